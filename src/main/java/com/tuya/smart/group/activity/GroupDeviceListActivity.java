package com.tuya.smart.group.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.group_usecase_api.builder.GroupBuilder;
import com.tuya.group_usecase_api.core.GroupCoreManager;
import com.tuya.group_usecase_api.core.GroupType;
import com.tuya.group_usecase_api.core.model.IGroupModel;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.group_usecase_api.core.result.MeshGroupResult;
import com.tuya.group_usecase_api.core.result.ProcessGroupResult;
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.group.R;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.mvp.presenter.StandardSigMeshPresenter;
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Create a group from a device (routes add_wifi_standard_group, add_sigmesh_standard and add_general_group): the
 * home's devices that may join it, the starting one checked; a name; save creates the group and puts the checked
 * devices in it. The device's kind picks the way: a standard Wi-Fi group through its model, a SIG mesh group through
 * its presenter (which asks the name itself), a beacon or common (Zigbee, other) group through the group core's model.
 */
public class GroupDeviceListActivity extends BaseActivity implements IGroupListView {
    private final GroupStandardWifiDeviceListModel model = new GroupStandardWifiDeviceListModel();
    private final List<CheckBox> rows = new ArrayList<>();
    private final List<GroupDeviceBean> devices = new ArrayList<>();
    private final List<GroupDeviceDetailBean> details = new ArrayList<>();
    private DeviceBean device;
    private long homeId;
    private EditText etName;
    private StandardSigMeshPresenter presenter;
    private GroupBuilder builder;
    private IGroupModel groupModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity_device_list);
        etName = findViewById(R.id.et_group_name);
        String devId = getIntent().getStringExtra("extra_dev_id");
        if (devId == null) devId = getIntent().getStringExtra("devId");
        device = TyGroupCoreKit.INSTANCE.getDeviceBean(devId);
        homeId = TyGroupCoreKit.INSTANCE.getCurrentHomeId();
        findViewById(R.id.btn_group_save).setOnClickListener(v -> save());
        if (device == null) {
            finish();
            return;
        }
        if (device.isBleMesh()) {
            etName.setVisibility(View.GONE);
            presenter = new StandardSigMeshPresenter(this, this);
            return;
        }
        if (device.isZigBeeSubDev() || device.getProductBean() == null || !device.getProductBean().isSupportSGroup()) {
            builder = new GroupBuilder.Builder().setDevId(devId).setProductId(device.getProductId()).build();
            groupModel = GroupCoreManager.INSTANCE.newGroupInstance(device.isBeacon() ? GroupType.BEACON : GroupType.COMMON, builder);
            groupModel.queryDevices(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
                @Override
                public void onSuccess(List<GroupDeviceDetailBean> result) {
                    for (GroupDeviceDetailBean bean : result) {
                        details.add(bean);
                        addRow(bean.getDeviceBean(), Boolean.TRUE.equals(bean.getIsOnline()), bean.isChecked() || starts(bean.getDeviceBean()));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        model.queryStandardGroupDeviceList(homeId, device.getProductId(), -1,
                device.getMeshId() == null ? "" : device.getMeshId(), new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        for (GroupDeviceBean bean : result) {
                            if (bean.getDeviceBean() == null) continue;
                            devices.add(bean);
                            addRow(bean.getDeviceBean(), bean.isOnline(), bean.isChecked() || starts(bean.getDeviceBean()));
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private boolean starts(DeviceBean bean) {
        return device.getDevId().equals(bean.getDevId());
    }

    /** A device's row; one that is offline can't be chosen. */
    private void addRow(DeviceBean bean, boolean online, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(online ? bean.getName() : getString(R.string.group_device_offline, bean.getName()));
        box.setEnabled(online);
        box.setChecked(checked);
        rows.add(box);
        ((LinearLayout) findViewById(R.id.ll_group_devices)).addView(box);
    }

    private void save() {
        if (presenter != null) {
            presenter.doConfirm();
            return;
        }
        String name = etName.getText().toString().trim();
        List<String> devIds = new ArrayList<>();
        List<DeviceBean> chosen = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isChecked()) continue;
            DeviceBean bean = groupModel != null ? details.get(i).getDeviceBean() : devices.get(i).getDeviceBean();
            devIds.add(bean.getDevId());
            chosen.add(bean);
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.group_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (devIds.isEmpty()) {
            Toast.makeText(this, R.string.group_choose_device, Toast.LENGTH_SHORT).show();
            return;
        }
        if (groupModel != null) {
            builder.setAllSelectedBeans(chosen);
            builder.setGroupName(name);
            groupModel.createGroup(new ITuyaDataCallback<IGroupResult>() {
                @Override
                public void onSuccess(IGroupResult result) {
                    if (!(result instanceof ProcessGroupResult)) created(chosen.size(), failed(result));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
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

    /** The devices a made group reports as not joined. */
    private static int failed(IGroupResult result) {
        if (result instanceof MeshGroupResult) {
            List<MeshGroupFailBean> fails = ((MeshGroupResult) result).getMeshGroupFailList();
            return fails == null ? 0 : fails.size();
        }
        return result instanceof ZigbeeGroupResult ? ((ZigbeeGroupResult) result).getAddFailList().size() : 0;
    }

    private void created(int total, int failed) {
        GroupServiceManager.INSTANCE.onGroupAdd(builder.getGroupId());
        if (failed == 0) Toast.makeText(this, R.string.group_created, Toast.LENGTH_SHORT).show();
        else Toast.makeText(this, getString(R.string.group_operate_fail, failed, total), Toast.LENGTH_SHORT).show();
        finish();
    }

    // ---- the SIG mesh presenter's view

    @Override
    public void setGroupTitle(String title) {
        ((TextView) findViewById(R.id.tv_group_title)).setText(title);
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void updateAddDeviceList(List<GroupDeviceDetailBean> added, List<GroupDeviceDetailBean> unAdded) {
        for (GroupDeviceDetailBean bean : added) {
            details.add(bean);
            addRow(bean.getDeviceBean(), Boolean.TRUE.equals(bean.getIsOnline()), true);
        }
        for (GroupDeviceDetailBean bean : unAdded) {
            details.add(bean);
            addRow(bean.getDeviceBean(), Boolean.TRUE.equals(bean.getIsOnline()), false);
        }
    }

    @Override
    public List<GroupDeviceDetailBean> getAddedDeviceList() {
        List<GroupDeviceDetailBean> added = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).isChecked()) added.add(details.get(i));
        return added;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        model.onDestroy();
        if (presenter != null) presenter.onDestroy();
        if (groupModel != null) groupModel.onDestroy();
        super.onDestroy();
    }
}
