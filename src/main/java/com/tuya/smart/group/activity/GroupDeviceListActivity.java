/*
 * Chooses one of three paths in onCreate, and the choice is kept by which field is set. The
 * presenter is set for SIG mesh devices. groupModel, together with its builder, is set for
 * group-core devices. Neither is set for standard Wi-Fi devices, which use model. Every path adds
 * one check box per device to rows and one bean at the same index to details or devices, and save
 * reads them back by position. save checks the form, renames an edited group, then creates or
 * saves the group through the chosen path. created posts the change, shows a result toast and
 * closes the page.
 */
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
import com.tuya.group_usecase_api.core.model.IProxyGroupModel;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.group_usecase_api.core.result.MeshGroupResult;
import com.tuya.group_usecase_api.core.result.ProcessGroupResult;
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.group.R;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.mvp.presenter.StandardSigMeshPresenter;
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Create a group from a device (routes add_wifi_standard_group, add_sigmesh_standard, add_general_group and meshGroupAdd): the
 * home's devices that may join it, the starting one checked; a name; save creates the group and puts the checked
 * devices in it. Edit a group (routes edit_wifi_standard_group, edit_sigmesh_standard, edit_general_group and
 * meshGroupEdit): its devices checked, its name to change; save renames it and saves the checked devices. The
 * device's kind picks the way: a standard Wi-Fi group through its model, a SIG mesh group through
 * its presenter (which asks the name itself), a beacon or common (Zigbee, other) group through the group core's model.
 */
public class GroupDeviceListActivity extends BaseActivity implements IGroupListView {
    /**
     * Built for every device kind, and onDestroy releases it whichever path ran.
     */
    private final GroupStandardWifiDeviceListModel model = new GroupStandardWifiDeviceListModel();
    /**
     * Check boxes in display order. Index i matches details.get(i) or devices.get(i), whichever
     * list the path fills.
     */
    private final List<CheckBox> rows = new ArrayList<>();
    private final List<GroupDeviceBean> devices = new ArrayList<>();
    private final List<GroupDeviceDetailBean> details = new ArrayList<>();
    /**
     * The device the page starts from. When a group with members is edited, it is the group's
     * first member.
     */
    private DeviceBean device;
    private long homeId;
    private EditText etName;
    private StandardSigMeshPresenter presenter;
    private GroupBuilder builder;
    private IGroupModel groupModel;
    /** The group being edited; -1 while one is being created. */
    private long groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity_device_list);
        etName = findViewById(R.id.et_group_name);
        // Each extra can come under two keys, and the first key is read first.
        String devId = getIntent().getStringExtra("extra_dev_id");
        if (devId == null) devId = getIntent().getStringExtra("devId");
        // Nested default: extra_group_id, else groupId, else -1, which means a new group.
        groupId = getIntent().getLongExtra("extra_group_id", getIntent().getLongExtra("groupId", -1));
        GroupBean group = TyGroupCoreKit.INSTANCE.getGroupBean(groupId);
        // A group with members replaces the passed device with its first member and fills in the
        // name field. An empty group keeps the passed device.
        if (group != null && !group.getDevIds().isEmpty()) {
            devId = group.getDevIds().get(0);
            etName.setText(group.getName());
        }
        device = TyGroupCoreKit.INSTANCE.getDeviceBean(devId);
        homeId = TyGroupCoreKit.INSTANCE.getCurrentHomeId();
        findViewById(R.id.btn_group_save).setOnClickListener(v -> save());
        // With no known device there is nothing to group, so the page closes at once.
        if (device == null) {
            finish();
            return;
        }
        // The presenter fills the rows later through updateAddDeviceList, and save hands over to
        // it.
        if (device.isBleMesh()) {
            if (groupId == -1) etName.setVisibility(View.GONE);
            presenter = new StandardSigMeshPresenter(this, this);
            return;
        }
        // Zigbee sub-devices, devices with no product data and products without standard-group
        // support go through the group core. Beacons get the beacon type and all others get the
        // common type.
        if (device.isZigBeeSubDev() || device.getProductBean() == null || !device.getProductBean().isSupportSGroup()) {
            builder = new GroupBuilder.Builder().setDevId(devId).setProductId(device.getProductId()).setGroupId(groupId).build();
            groupModel = GroupCoreManager.INSTANCE.newGroupInstance(device.isBeacon() ? GroupType.BEACON : GroupType.COMMON, builder);
            groupModel.queryDevices(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
                @Override
                public void onSuccess(List<GroupDeviceDetailBean> result) {
                    for (GroupDeviceDetailBean bean : result) {
                        details.add(bean);
                        // A row starts checked when the group already holds the device or the
                        // device is the starting one.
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
        model.queryStandardGroupDeviceList(homeId, device.getProductId(), groupId,
                device.getMeshId() == null ? "" : device.getMeshId(), new ITuyaResultCallback<List<GroupDeviceBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceBean> result) {
                        for (GroupDeviceBean bean : result) {
                            // Entries without a device bean are left out of both rows and devices,
                            // so the two lists keep matching indexes.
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

    /**
     * Compares device ids against the starting device.
     */
    private boolean starts(DeviceBean bean) {
        return device.getDevId().equals(bean.getDevId());
    }

    /** A device's row; one that is offline can't be chosen. */
    private void addRow(DeviceBean bean, boolean online, boolean checked) {
        CheckBox box = new CheckBox(this);
        // An offline row uses the offline format string and is disabled but keeps its checked
        // state. A member that is already in the group and offline therefore still counts as
        // chosen in save.
        box.setText(online ? bean.getName() : getString(R.string.group_device_offline, bean.getName()));
        box.setEnabled(online);
        box.setChecked(checked);
        rows.add(box);
        ((LinearLayout) findViewById(R.id.ll_group_devices)).addView(box);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (presenter != null) {
            // Renames first. The presenter then reads the checked rows back through
            // getAddedDeviceList.
            rename(name);
            presenter.doConfirm();
            return;
        }
        List<String> devIds = new ArrayList<>();
        List<DeviceBean> chosen = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isChecked()) continue;
            // Index i reads from details on the group-core path and from devices on the Wi-Fi
            // path.
            DeviceBean bean = groupModel != null ? details.get(i).getDeviceBean() : devices.get(i).getDeviceBean();
            devIds.add(bean.getDevId());
            chosen.add(bean);
        }
        // The name is checked before the devices, so an empty form shows only the name message.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.group_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (devIds.isEmpty()) {
            Toast.makeText(this, R.string.group_choose_device, Toast.LENGTH_SHORT).show();
            return;
        }
        rename(name);
        if (groupModel != null) {
            builder.setAllSelectedBeans(chosen);
            builder.setGroupName(name);
            ITuyaDataCallback<IGroupResult> callback = new ITuyaDataCallback<IGroupResult>() {
                @Override
                public void onSuccess(IGroupResult result) {
                    // A ProcessGroupResult is ignored. Any other result finishes the page with the
                    // number of devices that did not join.
                    if (!(result instanceof ProcessGroupResult)) created(chosen.size(), failed(result));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            };
            // New group: create it. Edited group whose proxy model has no data: finished as 0 of
            // 0. Otherwise the changes are saved.
            if (groupId == -1) groupModel.createGroup(callback);
            else if (((IProxyGroupModel) groupModel).isDataEmpty()) created(0, 0);
            else groupModel.saveGroup(callback);
            return;
        }
        // Editing a Wi-Fi group saves the checked devices into it directly. A new group is created
        // first and its id goes to the same save.
        if (groupId != -1) {
            saveWifiDevices(devIds, groupId);
            return;
        }
        // The new group's category list holds only the starting device's category.
        model.createWifiGroup(homeId, name, device.getProductId(), Collections.singletonList(device.getCategory()),
                new ITuyaResultCallback<Long>() {
                    @Override
                    public void onSuccess(Long groupId) {
                        saveWifiDevices(devIds, groupId);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** An edited group takes its new name. */
    private void rename(String name) {
        GroupBean group = TyGroupCoreKit.INSTANCE.getGroupBean(groupId);
        // Does nothing when the group is not found, the name is empty or the name is unchanged. A
        // successful rename needs no further step.
        if (group == null || TextUtils.isEmpty(name) || name.equals(group.getName())) return;
        TuyaHomeSdk.newGroupInstance(groupId).renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Toast.makeText(GroupDeviceListActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private void saveWifiDevices(List<String> devIds, long groupId) {
        model.saveDevicesToWifiGroup(homeId, devIds, groupId, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Always reports 0 failures; the Boolean result is not read.
                created(devIds.size(), 0);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(GroupDeviceListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The devices a made group reports as not joined. */
    private static int failed(IGroupResult result) {
        // A mesh result counts its fail list, treating null as none. A Zigbee result counts its
        // add-fail list. Any other kind counts as 0.
        if (result instanceof MeshGroupResult) {
            List<MeshGroupFailBean> fails = ((MeshGroupResult) result).getMeshGroupFailList();
            return fails == null ? 0 : fails.size();
        }
        return result instanceof ZigbeeGroupResult ? ((ZigbeeGroupResult) result).getAddFailList().size() : 0;
    }

    private void created(int total, int failed) {
        // An edit posts a data-change event. A new group-core group is announced with the
        // builder's group id. A new standard Wi-Fi group has no builder, so neither is posted.
        if (groupId != -1) TuyaSmartSdk.getEventBus().post(new GroupDataChangeEventModel());
        else if (builder != null) GroupServiceManager.INSTANCE.onGroupAdd(builder.getGroupId());
        // Example: 5 chosen with 2 not joined shows the failure string with 2 and 5. With 0
        // failed, an edit shows success and a new group shows created.
        if (failed == 0) Toast.makeText(this, groupId != -1 ? R.string.success : R.string.group_created, Toast.LENGTH_SHORT).show();
        else Toast.makeText(this, getString(R.string.group_operate_fail, failed, total), Toast.LENGTH_SHORT).show();
        finish();
    }

    // ---- the SIG mesh presenter's view

    @Override
    public void setGroupTitle(String title) {
        ((TextView) findViewById(R.id.tv_group_title)).setText(title);
    }

    /**
     * Loading hooks of the presenter's view. This page shows nothing for them.
     */
    @Override
    public void loadStart() {
    }

    @Override
    public void loadFinish() {
    }

    /**
     * Members are added first and checked, then the others unchecked. Each is appended to details,
     * so rows and details share indexes.
     */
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
        // Relies on rows and details sharing indexes, which updateAddDeviceList keeps.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).isChecked()) added.add(details.get(i));
        return added;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The standard model always exists. The presenter and the group model are released only
        // when their path ran.
        model.onDestroy();
        if (presenter != null) presenter.onDestroy();
        if (groupModel != null) groupModel.onDestroy();
        super.onDestroy();
    }
}
