/*
 * Shows the devices found by a scan as grouped cards and starts pairing for whichever card the
 * user confirms. The scanned beans arrive as a serializable intent extra; initData splits them
 * into type-8 and type-9 groups in devList, and the adapter renders that list and reports
 * selection changes and confirm clicks back here. Pairing itself goes through
 * ScanConfigDevicePresenter. Each result is handed back through onActivityResult or
 * onResultByBindDeviceSuccessPage, which prune devList and close the page once it is empty.
 * onDestroy then asks the presenter to remove, reset or cancel whatever was not paired.
 */
package com.tuya.smart.activator.auto.ui.lightning.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.auto.ui.R;
import com.tuya.smart.activator.auto.ui.lightning.adapter.ScanConfigFindDeviceAdapter;
import com.tuya.smart.activator.auto.ui.lightning.presenter.ScanConfigDevicePresenter;
import com.tuya.smart.activator.auto.ui.lightning.view.IScanFindConfigView;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorImpl;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.ui.kit.activity.ConfigBaseActivity;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.smart.utils.ProgressUtil;
import com.tuyasmart.stencil.utils.BaseActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScanConfigFindDeviceActivity extends ConfigBaseActivity implements IScanFindConfigView {

    private ScanConfigFindDeviceAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private static final String TAG = "ScanConfigFindDeviceActivity";
    private ScanConfigDevicePresenter mPresenter;
    /**
     * Each inner list is one card in the adapter and is never empty when added, so code reading
     * item.get(0) to decide a whole group's device type does not go out of bounds.
     */
    private List<List<DeviceScanConfigBean>> devList = new ArrayList<>();
    private Map<String, DeviceScanConfigBean> mWifiDevices = new HashMap<>();
    /**
     * Type-9 beans keyed by config id whose status is cancelled in onDestroy; startConfig removes
     * entries once their pairing has started.
     */
    private Map<String, DeviceScanConfigBean> mCancelLightningDevices = new HashMap<>();

    public final static String SCANNED_DEVICES_JSON = "scanFindBeansJson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_config_find_device;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        hideTitleBarLine();
    }

    @Override
    public void initSystemBarColor() {
        CommonUtil.initSystemBarColor(this, TyTheme.INSTANCE.getB2(), true, TyTheme.INSTANCE.isLightColor(TyTheme.INSTANCE.getB2()));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ScanConfigDevicePresenter(this, this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();

        if(intent == null) {
            return;
        }

        // Unchecked cast of the list put in by openScanFindAction; a missing extra gives null and
        // nothing is shown.
        List<DeviceScanConfigBean> scanedDeviceBeans = (List<DeviceScanConfigBean>) intent.getSerializableExtra(SCANNED_DEVICES_JSON);

        L.d(TAG, String.valueOf(scanedDeviceBeans));


        if(scanedDeviceBeans != null) {

            mPresenter.setScanedDevBeans(scanedDeviceBeans);

            List<DeviceScanConfigBean> gwList = new ArrayList<>();
            List<DeviceScanConfigBean> lightningList = new ArrayList<>();

            // Only types 8 and 9 are kept, each marked selected; beans of any other type are
            // dropped here but were still passed to the presenter above.
            for(DeviceScanConfigBean bean : scanedDeviceBeans) {

                if (bean.getDeviceType() == 8) {

                    bean.setSelected(true);
                    gwList.add(bean);

                } else if(bean.getDeviceType() == 9) {

                    bean.setSelected(true);
                    lightningList.add(bean);
                    mCancelLightningDevices.put(bean.getDeviceConfigId(), bean);

                }
            }

            if(gwList.size() > 0) {
                // 这里网关进行区分一下
                Map<String, List<DeviceScanConfigBean>> gwMuliGroup = new HashMap<>();

                // Beans without a DeviceBean or mesh id are left out of the map but stay in
                // gwList. Example: mesh ids A, A, B give {A:[1,2], B:[3]}, so two cards are added.
                for(DeviceScanConfigBean scannedGwDevItem : gwList) {
                    DeviceBean gwDevBean = scannedGwDevItem.getDeviceBean();
                    if(gwDevBean == null) {
                        continue;
                    }

                    if(TextUtils.isEmpty(gwDevBean.getMeshId())) {
                        continue;
                    }

                    if(gwMuliGroup.containsKey(gwDevBean.getMeshId())) {
                        gwMuliGroup.get(gwDevBean.getMeshId()).add(scannedGwDevItem);
                    } else {
                        List<DeviceScanConfigBean> dataList = new ArrayList<>();
                        dataList.add(scannedGwDevItem);
                        gwMuliGroup.put(gwDevBean.getMeshId(), dataList);
                    }
                }

                // With one or zero mesh ids in the map, the whole gwList becomes a single card,
                // including skipped beans. With several, HashMap iteration sets the card order,
                // which is therefore unspecified.
                if(gwMuliGroup.size() > 1) {
                    for (Map.Entry<String, List<DeviceScanConfigBean>> entry : gwMuliGroup.entrySet()) {
                        devList.add(entry.getValue());
                    }
                    // 网关要区分
                } else {
                    devList.add(gwList);
                    // 不区分
                }
            }
            if(lightningList.size() > 0) {
                // 闪电设备将一条路都放在一个组里
                devList.add(lightningList);
            }

            L.d(TAG, "devList : " + devList.toString());

            mAdapter.setData(devList);
        }
    }

    @Override
    protected void initAdapter() {

        // mRecyclerView comes from initView, which must run before this.
        mAdapter = new ScanConfigFindDeviceAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        // 17 px on the left, right and bottom of every card, plus the top of the first card only,
        // so adjacent cards are 17 px apart.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(17));

        // 待配网列表
        mAdapter.setOnDeviceAddSelectedListener(new ScanConfigFindDeviceAdapter.OnDeviceAddSelectedListener() {
            @Override
            public void onItemSelected(DeviceScanConfigBean scanedDeviceBean) {

                updateData(scanedDeviceBean);
            }
        });

        // 确定配网操作
        mAdapter.setOnDeviceAddListener(new ScanConfigFindDeviceAdapter.OnDeviceAddListener() {
            @Override
            public void onItemClick(View view, int position) {

                startConfig(position);
            }
        });

    }
    /**
     * 开始配网操作
     */
    private void startConfig(int position) {

        // position is the adapter index, which matches devList because the adapter is always given
        // devList itself.
        List<DeviceScanConfigBean> bean = devList.get(position);

        if (bean == null || bean.size() == 0) return;

        // A type-8 card is sent whole, ignoring selection. A type-9 card sends only its selected
        // beans and sends nothing if none are selected.
        if(bean.get(0).getDeviceType() == 8) {

            if(mPresenter != null){
                mPresenter.startGatewaySubDevs(bean);
            }
        } else if(bean.get(0).getDeviceType() == 9) {

            if(mPresenter != null){
                List<DeviceScanConfigBean> selectedBeans = new ArrayList<>();
                for(DeviceScanConfigBean item : bean) {
                    if(item != null && item.isSelected()) {
                        selectedBeans.add(item);
                        // 已开始配网，退出时不再取消其闪电状态
                        mCancelLightningDevices.remove(item.getDeviceConfigId());
                    }
                }
                if(!selectedBeans.isEmpty()) {
                    mPresenter.startWifiLightningDeviceConfig(selectedBeans);
                }
            }
        }
    }

    /**
     * 更新设备选中态
     */
    private void updateData(DeviceScanConfigBean scanConfigBean){

        if(scanConfigBean == null) return;

        // Only cards whose first bean has the same type as the toggled bean are scanned, and the
        // bean with the same config id takes its selected flag. Beans of other types in those
        // cards are cleared, making them single-choice.
        for(List<DeviceScanConfigBean> item : devList) {
            if (item.get(0).getDeviceType() == scanConfigBean.getDeviceType()) {
                for(DeviceScanConfigBean configBean : item) {
                    if (TextUtils.equals(configBean.getDeviceConfigId(), scanConfigBean.getDeviceConfigId())) {
                        configBean.setSelected(scanConfigBean.isSelected());
                    } else {
                        if (configBean.getDeviceType() != 8
                                && configBean.getDeviceType() != 9) { //非网关 闪电设备将多选变成单选
                            configBean.setSelected(false);
                        }
                    }
                }
            }
        }

        mAdapter.setData(devList);
    }

    /**
     * Applies a bind result. configSuccessIds arrive as devIds; a devType of -1 or an empty
     * success list leaves everything unchanged.
     */
    private void updateData(boolean isOpen,int deviceType, ArrayList<String> devIds, String configId,  String meshId, ArrayList<String> configFailurIds){


        if(deviceType == -1 || devIds == null || devIds.size() == 0) return;

        Iterator<List<DeviceScanConfigBean>> it = devList.iterator();

        while (it.hasNext()) {
            List<DeviceScanConfigBean> item = it.next();

            // For the type-8 card on the same mesh, the devIds not reported as successful are sent
            // to the presenter for removal, and the card is dropped. Removal goes through the
            // iterator so the loop does not throw ConcurrentModificationException.
            if(item.get(0).getDeviceType() == 8) {
                if (item.get(0).getDeviceBean() != null
                        && TextUtils.equals(item.get(0).getDeviceBean().getMeshId(), meshId)) {
                    List<String> removeSubs = new ArrayList<>();
                    for (DeviceScanConfigBean bean : item) {
                        if (bean.getDeviceBean() != null && !devIds.contains(bean.getDeviceBean().getDevId())) {
                            removeSubs.add(bean.getDeviceBean().getDevId());
                        }
                    }
                    it.remove();
                    if (removeSubs.size() > 0) {
                        mPresenter.removeDevList(removeSubs);
                    }
                }
            } else if(item.get(0).getDeviceType() == 9) {
                if(item.get(0).getDeviceType() == deviceType) {
                    it.remove();
                }
            }
        }

        // With no cards left, other config pages are closed and this one finishes. A single
        // successful device opens its panel unless isOpen is false or it also appears among the
        // failures; for example devIds [d1], isOpen true and no failure list opens d1.
        if(devList.isEmpty()) {
            TuyaConfigEventSender.sentCloseAllPageEvent("close_all");
            finishActivity();
            if(devIds.size() == 1 && isOpen){
                if(configFailurIds != null && configFailurIds.contains(devIds.get(0))) return;
                TuyaDeviceActivatorImpl.getInstance().openDevicePanel(devIds.get(0));
            }
        }else {
            mAdapter.setData(devList);
        }

    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int mSpace) {
            this.mSpace = mSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            // Top spacing goes only to adapter position 0 so the bottom spacing of each card
            // provides the gap between cards.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_recycler_devs);
    }

    @Override
    protected void initTitle() {

        initToolbar();

        setTitle(R.string.ty_activator_scaned_devices);

        // Replaces the left title with plain cancel text and no icon; tapping it behaves like the
        // back key.
        TextView cancelTextView = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cancelTextView.setText(getResources().getString(R.string.cancel));
        cancelTextView.setTextColor(getResources().getColor(R.color.uispecs_text_color_title));
        cancelTextView.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the presenter's request code are handled; a missing config_status
        // counts as failure.
        if(requestCode == ScanConfigDevicePresenter.BACK_FROM_DEVICE_BIND_WIFI_LIGHTNING) {
            if(data != null) {
                String configId = data.getStringExtra("config_id");
                boolean isSuccess = data.getBooleanExtra("config_status", false);
                mPresenter.onWifiLightningConfigResult(configId, isSuccess);
            }
        }
    }

    @Override
    public void onResultByBindDeviceSuccessPage(Intent data) {

        if (data == null) {
            return;
        }

        // A missing devType defaults to -1, which makes updateData ignore the result, while a
        // missing isPanelOpen defaults to true.
        int devType = data.getIntExtra("devType", -1);
        String meshId = data.getStringExtra("meshId");
        ArrayList<String> configSuccessIds = data.getStringArrayListExtra("config_success_id_list");
        ArrayList<String> configFailIds = data.getStringArrayListExtra("config_failure_id_list");
        String configId = data.getStringExtra("configId");

        boolean isOpen = data.getBooleanExtra("isPanelOpen",true);
        updateData(isOpen, devType, configSuccessIds, configId, meshId, configFailIds);
    }

    @Override
    public void showLoading() {
        ProgressUtil.showLoading(this, R.string.loading);
    }

    @Override
    public void hideLoading() {
        ProgressUtil.hideLoading();
    }

    @Override
    public void onDestroy() {
        // The cleanup steps below all call the presenter, so it is destroyed last.
        super.onDestroy();
        removeHasBindDevs();
        // 重置WIFI配网的设备
        resetRemainWifiDevices();
        cancelLightningDeviceStatus();

        if(mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    private void cancelLightningDeviceStatus() {
        // Beans without a scan bean are skipped, and the presenter is not called when none remain.
        if(!mCancelLightningDevices.isEmpty() && mPresenter != null) {
            L.d(TAG, "cancelLightningDeviceStatus");
            List<TyActivatorScanDeviceBean> cancelList = new ArrayList<>();
            for(DeviceScanConfigBean bean : mCancelLightningDevices.values()) {
                if(bean.getScanDeviceBean() != null) {
                    cancelList.add(bean.getScanDeviceBean());
                }
            }
            if(!cancelList.isEmpty()) {
                mPresenter.cancelWifiLightningDeviceStatus(cancelList);
            }
        }
    }

    /**
     * Tokens are de-duplicated but device ids are not; for example two beans sharing token T give
     * tokens [T] and ids [id1, id2]. Beans without a DeviceBean add neither.
     */
    private void resetRemainWifiDevices() {
        if(!mWifiDevices.isEmpty()) {
            List<String> removeWifiDevs = new ArrayList<>();
            List<String> uuidList = new ArrayList<>();
            for (DeviceScanConfigBean wifiDevCon : mWifiDevices.values()) {

                if(wifiDevCon.getDeviceBean() != null) {
                    if(!removeWifiDevs.contains(wifiDevCon.getToken())) {
                        removeWifiDevs.add(wifiDevCon.getToken());
                    }
                    uuidList.add(wifiDevCon.getDeviceBean().getDevId());
                }
            }

            mPresenter.resetDevice(removeWifiDevs, uuidList);
        }
    }

    private void removeHasBindDevs() {

        if(devList == null || devList.size() == 0) {
            return;
        }

        Iterator<List<DeviceScanConfigBean>> it = devList.iterator();
        // bindDevIds is created once outside the loop, so each removeDevList call carries the ids
        // from every type-8 card reached so far.
        List<String> bindDevIds = new ArrayList<>();

        while (it.hasNext()) {
            List<DeviceScanConfigBean> item = it.next();

            if(item.get(0).getDeviceType() == 8) {

                for(DeviceScanConfigBean needBindDev : item) {
                    if(needBindDev.getDeviceBean() == null) {
                        continue;
                    }

                    bindDevIds.add(needBindDev.getDeviceBean().getDevId());
                }

                if(bindDevIds.size() > 0) {
                    mPresenter.removeDevList(bindDevIds);
                }
            }
        }
    }

    /**
     * context must be an Activity, because it is cast for BaseActivityUtils.startActivity with
     * request code 1; the list is stored as a Serializable extra read back in initData.
     */
    public static void openScanFindAction(Context context, List<DeviceScanConfigBean> scanConfigBean) {

        Intent intent = new Intent(context, ScanConfigFindDeviceActivity.class);
        intent.putExtra(SCANNED_DEVICES_JSON, (Serializable)scanConfigBean);
        BaseActivityUtils.startActivity((Activity) context, intent, 1, false);
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
