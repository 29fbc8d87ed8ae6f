/*
 * Turns the pairing outcome held by TyActivatorResultManager into the rows of one list: a title
 * row when any device was added, then one row per added device, then one row per failed device.
 * The adapter's callbacks carry the page's actions: a room tap moves the device into that room and
 * then reloads the rooms, a name tap opens the rename dialog, and the feedback action opens the
 * help route. Room data comes only from loadRooms, which runs once at start when devices were
 * added and again after each successful room move. The done button reports to the listener
 * registered for this run, if any, and closes the page.
 */
package com.tuya.smart.activator.result.success.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.reslut.R;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.result.success.adapter.DevConfigSuccessNewStyleAdapter;
import com.tuya.smart.activator.result.success.bean.DevConfigFacadeBean;
import com.tuya.smart.activator.result.success.bean.RoomBaseBean;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a pairing run: the devices added, each with the home's rooms to put it in and its name to
 * change, and the ones that failed with their reason.
 */
public class DeviceConfigResultActivity extends BaseActivity {
    /**
     * Created once in onCreate; the loadRooms callbacks push room data into this same adapter.
     */
    private DevConfigSuccessNewStyleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activator_activity_result);
        List<DevConfigFacadeBean> rows = new ArrayList<>();
        // With only failures the list has no title row and starts directly with the failure rows.
        if (!TyActivatorResultManager.INSTANCE.getSuccessDevices().isEmpty()) {
            DevConfigFacadeBean title = new DevConfigFacadeBean();
            title.setType(DevConfigSuccessNewStyleAdapter.ITEM_SUCCESS_TEXT);
            rows.add(title);
        }
        for (DeviceBean bean : TyActivatorResultManager.INSTANCE.getSuccessDevices()) {
            DevConfigFacadeBean row = new DevConfigFacadeBean();
            row.setDevId(bean.getDevId());
            row.setName(bean.getName());
            row.setIconUrl(bean.getIconUrl());
            rows.add(row);
        }
        // Failure rows carry the device's uuid rather than a devId, and failStatus always gets a
        // text: an empty or null errorMsg falls back to the generic failure tip.
        for (TyDeviceActiveLimitBean bean : TyActivatorResultManager.INSTANCE.getFailDevices()) {
            DevConfigFacadeBean row = new DevConfigFacadeBean();
            row.setDevUUID(bean.getUuid());
            row.setName(bean.getName());
            row.setErrorCode(bean.getErrorCode());
            row.setFailStatus(TextUtils.isEmpty(bean.getErrorMsg()) ? getString(R.string.activator_failure_tip) : bean.getErrorMsg());
            rows.add(row);
        }
        adapter = new DevConfigSuccessNewStyleAdapter(this, rows, new ArrayList<>());
        adapter.setmOnItemClickListener((view, bean) -> rename(view, bean));
        // The room id comes from the tapped device bean and the device is added to that room in
        // the cloud; on success the rooms are fetched again so every row's room chips show the new
        // membership, while on error only the message is shown and the chips stay as they were.
        adapter.setmOnConfigRoomClickListener(device -> TuyaHomeSdk.newRoomInstance(device.getRoomId())
                .addDevice(device.getDevId(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(DeviceConfigResultActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        loadRooms();
                    }
                }));
        // The device's id, code and name are not passed on; every row opens the same
        // "helpAndFeedBack" route.
        adapter.setGotoFeedBackListener((devId, devCode, devName) -> UrlRouter.execute(this, "helpAndFeedBack"));
        RecyclerView list = findViewById(R.id.rv_result_devices);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_result_title)).setText(getString(R.string.activator_result_title,
                TyActivatorResultManager.INSTANCE.getSuccessDevices().size(),
                TyActivatorResultManager.INSTANCE.getFailDevices().size()));
        // The listener gets true and an empty list, so no id is left out. It is null when nothing
        // registered since the last setDeviceList, and the page finishes in both cases.
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            if (TyActivatorResultManager.INSTANCE.getResultListener() != null) {
                TyActivatorResultManager.INSTANCE.getResultListener().finishAndBackActivity(true, new ArrayList<>());
            }
            finish();
        });
        // With no added devices there is nothing to place in a room, so no home request is made.
        if (!TyActivatorResultManager.INSTANCE.getSuccessDevices().isEmpty()) {
            loadRooms();
        }
    }

    /** The home's rooms, with the devices in each, for the added devices' room chips. */
    private void loadRooms() {
        // Fetches the current home's details each time; every success replaces the adapter's whole
        // room list and redraws all rows, not only the moved one.
        TuyaHomeSdk.newHomeInstance(ActivatorContext.INSTANCE.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                List<RoomBaseBean> rooms = new ArrayList<>();
                // Each room keeps its device ids, which is the membership a room move changes.
                for (RoomBean room : bean.getRooms()) rooms.add(new RoomBaseBean(room.getRoomId(), room.getName(), room.getDevIds()));
                adapter.updateRoomData(rooms);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure the rooms shown before, if any, stay on screen.
                Toast.makeText(DeviceConfigResultActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Asks for the added device's new name and gives it to the device. */
    private void rename(TextView view, DevConfigFacadeBean bean) {
        // The field starts with the row's current name, and the text is trimmed before it is sent.
        EditText input = new EditText(this);
        input.setText(bean.getName());
        new AlertDialog.Builder(this).setTitle(R.string.config_rename_device).setView(input)
                .setNegativeButton(R.string.ty_cancel, null)
                .setPositiveButton(R.string.activator_done, (d, w) -> {
                    String name = input.getText().toString().trim();
                    TuyaHomeSdk.newDeviceInstance(bean.getDevId()).renameDevice(name, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(DeviceConfigResultActivity.this, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            // The bean and the label change only after the cloud accepts the name,
                            // so a failed rename leaves the old name everywhere; updating the bean
                            // makes the next dialog start from the new name.
                            bean.setName(name);
                            view.setText(name);
                        }
                    });
                }).show();
    }
}
