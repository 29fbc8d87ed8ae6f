package com.tuya.smart.activator.auto.ui.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity;
import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.discover.presenter.TyDeviceDiscoverManager;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;

import java.util.ArrayList;

/** The entrance's auto-scan panel: searches while shown, lists what it finds, and adds it all on "add". */
public class AutoscanFragmentNew extends Fragment {
    private final ArrayList<TyActivatorScanDeviceBean> found = new ArrayList<>();
    private AutoScanViewModel viewModel;
    private TextView tvState;
    private LinearLayout llDevices;
    private View btnAdd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activator_fragment_auto_scan, container, false);
        tvState = view.findViewById(R.id.tv_search_state);
        llDevices = view.findViewById(R.id.ll_found_devices);
        btnAdd = view.findViewById(R.id.btn_add_found);
        btnAdd.setOnClickListener(v -> addFound());
        viewModel = new ViewModelProvider(requireActivity()).get(AutoScanViewModel.class);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        found.clear();
        found.addAll(TyDeviceDiscoverManager.getInstance().getCurrentData());
        TyDeviceDiscoverManager.getInstance().registerDataChangedListener(new TyActivatorScanCallback() {
            @Override
            public void deviceFound(TyActivatorScanDeviceBean deviceBean) {
                for (int i = 0; i < found.size(); i++) {
                    if (found.get(i).getUniqueId().equals(deviceBean.getUniqueId())) {
                        found.set(i, deviceBean);
                        show();
                        return;
                    }
                }
                found.add(deviceBean);
                show();
            }

            @Override
            public void deviceUpdate(TyActivatorScanDeviceBean deviceBean) {
                deviceFound(deviceBean);
            }

            @Override
            public void scanFailure(TyActivatorScanFailureBean errorBean) {
            }

            @Override
            public void scanFinish() {
            }
        });
        TyDeviceDiscoverManager.getInstance().startScan(() -> { });
        show();
    }

    @Override
    public void onStop() {
        super.onStop();
        TyDeviceDiscoverManager.getInstance().removeDataChangedListener();
    }

    private void show() {
        viewModel.getScanDevList().postValue(new ArrayList<>(found));
        tvState.setText(found.isEmpty() ? getString(R.string.activator_searching)
                : getString(R.string.activator_found_devices, found.size()));
        llDevices.removeAllViews();
        for (TyActivatorScanDeviceBean bean : found) {
            View row = getLayoutInflater().inflate(R.layout.activator_item_found_device, llDevices, false);
            ((TextView) row.findViewById(R.id.tv_device_name)).setText(bean.getName());
            llDevices.addView(row);
        }
        btnAdd.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Hands the found devices to the activation page; the search stops while they pair. */
    private void addFound() {
        ActivatorContext.INSTANCE.getChosenDevices().clear();
        ActivatorContext.INSTANCE.getChosenDevices().addAll(found);
        TyDeviceDiscoverManager.getInstance().operateAdd();
        found.clear();
        show();
        DeviceActivationActivity.start(requireActivity());
    }
}
