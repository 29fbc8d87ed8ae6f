package com.tuya.smart.activator.auto.ui.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.discover.presenter.AutoScanNewPresenter;
import com.tuya.smart.activator.ui.kit.data.model.AutoScanViewModel;

/** The entrance's auto-scan panel: its views, run by AutoScanNewPresenter over the entrance's view model. */
public class AutoscanFragmentNew extends Fragment {
    private AutoScanNewPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activator_fragment_auto_scan, container, false);
    }

    /** The presenter finds its views through the activity, so it starts once the panel is in the activity's tree. */
    @Override
    public void onStart() {
        super.onStart();
        if (presenter == null) {
            presenter = new AutoScanNewPresenter();
            presenter.init(this, new ViewModelProvider(requireActivity()).get(AutoScanViewModel.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }
}
