/*
 * Drives lightning-mode activation for the rows a scan view shows. It collects rows that support
 * LIGHTNING and are still in the add state, starts one batch manager for all of them, and maps
 * activator callbacks back onto rows by unique id. Each start adds its manager to
 * mITyActiveManagers, and stopActivate stops and forgets all of them, so a cancel covers every
 * batch started so far. Cancelling one row may first show a confirmation dialog naming another
 * active device. Confirming stops everything and marks unfinished lightning rows cancelled.
 */
package com.tuya.smart.activator.bluescan.ui.presenter;

import android.content.Context;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.inter.ITyActiveManager;
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class LightningScanDevicePresenter implements ITyDeviceActiveListener {

    private static final int ACTIVATE_DEVICE_TIME_OUT = 120;
    private static final String TAG = "LightningScanDevicePresenter";
    private Context mContext;
    /**
     * Failure text resolved once in the constructor and shown on rows that fail.
     */
    private String connectError;
    /**
     * 多模设备闪电配网失败后改用蓝牙激活时显示的提示
     */
    private String byBleTipMsg;
    private IBlueScanDeviceView mView;
    /**
     * The managers of the batches started; a later batch runs beside the earlier ones, and
     * stopActivate stops them all.
     */
    private final List<ITyActiveManager> mITyActiveManagers = new ArrayList<>();

    /**
     * Both messages are resolved here, so the context must already be able to load resources.
     */
    public LightningScanDevicePresenter(Context context, IBlueScanDeviceView view){
        this.mView = view;
        this.mContext = context;
        connectError = mContext.getString(R.string.ty_activator_add_device_failure);
        byBleTipMsg = mContext.getString(R.string.ty_bluetooth_activate_waiting);
    }

    /**
     * Both public entry points run the same start routine.
     */
    public void startActivate(){
        realStartActivate();
    }

    public void startAllActivate() {
        realStartActivate();
    }

    /**
     * Unlike the start routine, this filter ignores row state. It is used to decide which rows
     * cancels and callbacks may touch.
     */
    private List<TyDisplayActiveBean> getLightningDeviceList(){
        List<TyDisplayActiveBean> list = new ArrayList<>();
        for(TyDisplayActiveBean displayActiveBean : mView.getAllData()) {
            if(displayActiveBean.isSupport(TyDeviceActiveModeEnum.LIGHTNING)){
                list.add(displayActiveBean);
            }
        }
        return list;
    }

    /**
     * Clearing after stopping means a later stop reaches only batches started after this one.
     */
    public void stopActivate(){
        for (ITyActiveManager manager : mITyActiveManagers) {
            manager.stopActive();
        }
        mITyActiveManagers.clear();
    }

    /**
     * Two parallel lists are built: display rows for the view and scan beans for the builder. For
     * example, with rows A (lightning, add state), B (lightning, in progress) and C (no
     * lightning), only A is started.
     */
    private void realStartActivate(){
        List<TyDisplayActiveBean> lightningDeviceBeanList = new ArrayList<>();
        List<TyActivatorScanDeviceBean> startScanDeviceBeans = new ArrayList<>();
        List<TyDisplayActiveBean> displayActiveBeans = mView.getAllData();
        for(TyDisplayActiveBean displayActiveBean : displayActiveBeans) {
            if (displayActiveBean.isSupport(TyDeviceActiveModeEnum.LIGHTNING) &&
                    displayActiveBean.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE) {
                lightningDeviceBeanList.add(displayActiveBean);
                startScanDeviceBeans.add(displayActiveBean.getScanDeviceBean());
            }
        }

        // With nothing to start no manager is created.
        if(lightningDeviceBeanList.isEmpty()){
            return;
        }

        TyDeviceActiveBuilder activeBuilder = new TyDeviceActiveBuilder()
                .setTimeOut(ACTIVATE_DEVICE_TIME_OUT)
                .setLightningSearchBeans(startScanDeviceBeans)
                .setActiveModel(TyDeviceActiveModeEnum.LIGHTNING)
                .setListener(this);

        // get(0) relies on the empty check above.
        L.d(TAG, "lightning device = " + lightningDeviceBeanList.get(0).getDeviceName() +  lightningDeviceBeanList.size());

        // The view is told before the manager starts.
        mView.startDeviceActivate(lightningDeviceBeanList);
        // The manager is stored before startActive, so stopActivate can reach it as soon as the
        // start is under way.
        ITyActiveManager manager = TyDeviceActivator.INSTANCE.newTyActiveManager();
        mITyActiveManagers.add(manager);
        manager.startActive(activeBuilder);
    }

    /**
     * A null row or an out-of-range position does nothing. A row outside the lightning list, or
     * one whose cancel would leave no other device in progress, stops everything at once.
     * Otherwise the dialog asks first.
     */
    public void cancelCurrentDeviceActivate(TyDisplayActiveBean currentDisplayActive){
        if (currentDisplayActive == null) {
            return;
        }
        int positionInList = currentDisplayActive.getPositionInList();
        if (!(positionInList >= mView.getAllData().size() || positionInList < 0)) {
            // 查找是否在闪电名单内
            boolean isCanceled = false;
            // Membership is decided by list position, not by id.
            for (TyDisplayActiveBean displayActiveBean : getLightningDeviceList()) {
                if (displayActiveBean.getPositionInList() == currentDisplayActive.getPositionInList()) {
                    isCanceled = true;
                    break;
                }
            }

            if (isCanceled){
                // 查找所有激活的闪电设备的数量
                int numOfActivateDevices = 0;
                for(TyDisplayActiveBean displayActiveBean : getLightningDeviceList()) {
                    // Only rows in the in-progress state count. This count may include the current
                    // row.
                    if (displayActiveBean.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
                        numOfActivateDevices++;
                    }
                }

                // 弹窗中显示除当前设备外正在激活的数量，所以减一
                if (numOfActivateDevices > 1) {
                    // The partner name is the first lightning row's, unless that row has the
                    // current name, in which case it is the second's. A count above 1 means at
                    // least two lightning rows exist, so index 1 is present. Example: "Lamp",
                    // "Plug" and "Fan" all in progress and "Lamp" cancelled gives "Plug" with a
                    // count of 2.
                    TyDisplayActiveBean nextIdxDev = getLightningDeviceList().get(0)
                            .getDeviceName().equals(currentDisplayActive.getDeviceName())? getLightningDeviceList().get(1) : getLightningDeviceList().get(0);
                    showLightningCancelDialog(currentDisplayActive.getDeviceName(), nextIdxDev.getDeviceName(), numOfActivateDevices-1);
                } else {
                    cancelLightningAllDevice();
                }
            } else {
                cancelLightningAllDevice();
            }
        }
    }

    /**
     * All managers are stopped first. Then every lightning row that is neither complete nor failed
     * is marked cancelled, which includes rows still in the add state.
     */
    private void cancelLightningAllDevice(){
        stopActivate();
        for (TyDisplayActiveBean displayActiveBean : getLightningDeviceList()) {
            if(displayActiveBean.getDeviceState() != TyDeviceStateEnum.DEVICE_COMPLETE_STATE &&
            displayActiveBean.getDeviceState() != TyDeviceStateEnum.DEVICE_FAIL_STATE) {
                mView.activateCancel(displayActiveBean.getPositionInList());
            }
        }
    }

    /**
     * numOfActivateDevices already excludes the current device. At 2 or more, the multi-device
     * text gets the partner name and the count; at 1, the single-device text gets only the name.
     * Cancel leaves activation running.
     */
    private void showLightningCancelDialog(String deviceName, String nextDevice, int numOfActivateDevices){
        FamilyDialogUtils.showConfirmAndCancelDialog(
                mContext,
                String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_title), deviceName),
                (numOfActivateDevices >= 2)?
                        String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_content_muti_device), nextDevice, numOfActivateDevices) :
                        String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_content_one_device), nextDevice),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        cancelLightningAllDevice();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public void onFind(String deviceId) {

    }

    @Override
    public void onBind(String deviceId) {

    }

    @Override
    public void onActiveLimited(TyDeviceActiveLimitBean bean) {
        L.d(TAG, "onActiveLimited: " + bean.getErrorCode());
        // The failure is recorded before the row lookup. Only the first row with a matching uuid
        // is failed, and the next button is then shown.
        BindDeviceManager.getInstance().configDevFailure(bean);
        String activeUuid = bean.getUuid();
        List<TyDisplayActiveBean> lightningDeviceBeanList = getLightningDeviceList();
        for(TyDisplayActiveBean displayActiveBean : lightningDeviceBeanList){
            if(displayActiveBean.getUniqueId().equals(activeUuid)){
                mView.activateFailure(displayActiveBean.getPositionInList(), connectError);
                mView.showNextBtn();
                break;
            }
        }
    }

    @Override
    public void onActiveError(TyDeviceActiveErrorBean bean) {
        // The error carries no uuid, so it applies to every lightning row not yet complete. MULT_MODE
        // rows switch to Bluetooth with a waiting tip; the rest fail.
        L.d(TAG, "onActiveError: " + bean.getErrCode());
        List<TyDisplayActiveBean> lightningDeviceBeanList = getLightningDeviceList();
        for(TyDisplayActiveBean displayActiveBean : lightningDeviceBeanList) {
            // Only completed rows are skipped. Rows in every other state are updated.
            if(displayActiveBean.getDeviceState() == TyDeviceStateEnum.DEVICE_COMPLETE_STATE){
                continue;
            }
            if(displayActiveBean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)){
                mView.activateByMultBle(displayActiveBean.getPositionInList(), byBleTipMsg);
            }else {
                mView.activateFailure(displayActiveBean.getPositionInList(), connectError);
            }
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        L.d(TAG, "onActiveSuccess: ");

        // -1 marks "no lightning row has this uuid". In that case the method returns before
        // BindDeviceManager is told, so devices outside this list are not recorded here.
        int position = -1;
        List<TyDisplayActiveBean> lightningDeviceBeanList = getLightningDeviceList();
        for(TyDisplayActiveBean displayActiveBean : lightningDeviceBeanList) {
            if(displayActiveBean.getUniqueId().equals(deviceBean.getUuid())) {
                position = displayActiveBean.getPositionInList();
                break;
            }
        }

        if(position == -1) {
            return;
        }

        BindDeviceManager.getInstance().configDevSuccess(deviceBean);
        mView.activateSuccess(position);
    }
}
