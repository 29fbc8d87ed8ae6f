package com.tuya.smart.activator.result.success.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.reslut.R;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.result.success.view.ChooseFamilyView;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The outcome of a pairing run: the devices added and the ones that failed; the room to put the added ones in. */
public class DeviceConfigResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_result);
        LinearLayout list = findViewById(R.id.ll_result_devices);
        for (DeviceBean bean : TyActivatorResultManager.INSTANCE.getSuccessDevices()) {
            addRow(list, bean.getName(), getString(R.string.activator_added));
        }
        for (TyDeviceActiveLimitBean bean : TyActivatorResultManager.INSTANCE.getFailDevices()) {
            addRow(list, bean.getName(), bean.getErrorMsg());
        }
        ((TextView) findViewById(R.id.tv_result_title)).setText(getString(R.string.activator_result_title,
                TyActivatorResultManager.INSTANCE.getSuccessDevices().size(),
                TyActivatorResultManager.INSTANCE.getFailDevices().size()));
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
        if (!TyActivatorResultManager.INSTANCE.getSuccessDevices().isEmpty()) {
            showRooms();
        }
    }

    /** The home's rooms as chips; choosing one puts the paired devices in it. */
    private void showRooms() {
        ChooseFamilyView rooms = findViewById(R.id.cfv_rooms);
        TuyaHomeSdk.newHomeInstance(ActivatorContext.INSTANCE.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                List<ChooseFamilyView.Entry> entries = new ArrayList<>();
                for (RoomBean room : bean.getRooms()) entries.add(new ChooseFamilyView.Entry(room.getName(), false));
                rooms.setDataSource(entries);
                findViewById(R.id.tv_choose_room).setVisibility(View.VISIBLE);
                rooms.setOnClickListener((kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) index -> {
                    RoomBean room = bean.getRooms().get(index);
                    for (DeviceBean device : TyActivatorResultManager.INSTANCE.getSuccessDevices()) {
                        TuyaHomeSdk.newRoomInstance(room.getRoomId()).addDevice(device.getDevId(), new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                Toast.makeText(DeviceConfigResultActivity.this, error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(DeviceConfigResultActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addRow(LinearLayout list, String name, String state) {
        View row = getLayoutInflater().inflate(R.layout.activator_item_result_device, list, false);
        ((TextView) row.findViewById(R.id.tv_dev_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_dev_status)).setText(state);
        list.addView(row);
    }
}
