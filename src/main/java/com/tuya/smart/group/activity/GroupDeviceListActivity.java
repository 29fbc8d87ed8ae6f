package com.tuya.smart.group.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.group.R;
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Create a standard Wi-Fi group (route add_wifi_standard_group): the home's devices of the same
 * product, the starting one checked; a name; save creates the group and puts the checked devices in it.
 */
public class GroupDeviceListActivity extends BaseActivity {
    private final GroupStandardWifiDeviceListModel model = new GroupStandardWifiDeviceListModel();
    private final List<CheckBox> rows = new ArrayList<>();
    private final List<GroupDeviceBean> devices = new ArrayList<>();
    private DeviceBean device;
    private long homeId;
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity_device_list);
        etName = findViewById(R.id.et_group_name);
        String devId = getIntent().getStringExtra("extra_dev_id");
        device = TyGroupCoreKit.INSTANCE.getDeviceBean(devId);
        homeId = TyGroupCoreKit.INSTANCE.getCurrentHomeId();
        findViewById(R.id.btn_group_save).setOnClickListener(v -> save());
        if (device == null) {
            finish();
            return;
        }
        LinearLayout list = findViewById(R.id.ll_group_devices);
        model.queryStandardGroupDeviceList(homeId, device.getProductId(), -1,
                device.getMeshId() == null ? "" : device.getMeshId(), new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        for (GroupDeviceBean bean : result) {
                            if (bean.getDeviceBean() == null) continue;
                            CheckBox box = new CheckBox(GroupDeviceListActivity.this);
                            box.setText(bean.isOnline() ? bean.getDeviceBean().getName()
                                    : getString(R.string.group_device_offline, bean.getDeviceBean().getName()));
                            box.setEnabled(bean.isOnline());
                            box.setChecked(bean.isChecked() || device.getDevId().equals(bean.getDeviceBean().getDevId()));
                            devices.add(bean);
                            rows.add(box);
                            list.addView(box);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        List<String> devIds = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isChecked()) devIds.add(devices.get(i).getDeviceBean().getDevId());
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.group_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (devIds.isEmpty()) {
            Toast.makeText(this, R.string.group_choose_device, Toast.LENGTH_SHORT).show();
            return;
        }
        model.createWifiGroup(homeId, name, device.getProductId(), Collections.singletonList(device.getCategory()),
                new ITuyaResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long groupId) {
                        model.saveDevicesToWifiGroup(homeId, devIds, groupId, new ITuyaResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                Toast.makeText(GroupDeviceListActivity.this, R.string.group_created, Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
