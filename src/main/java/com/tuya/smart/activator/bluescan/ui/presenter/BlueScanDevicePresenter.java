/*
 * Runs a screen that scans for Bluetooth devices and activates them. Scan results arrive through
 * the TyActivatorScanCallback methods and are wrapped as TyDisplayActiveBean rows in the view.
 * Devices are then activated one at a time, or as a mesh group, through an ITyActiveManager. Its
 * ITyMeshDeviceActiveListener callbacks update row states and call goNextDeviceActivate, which
 * chains on to the next device. When a device needs Wi-Fi but the view has no credentials, the
 * presenter opens WifiChooseActivity, remembers the waiting device in needWifiDevice, and relies
 * on startActivateContinue to resume. The finish paths stop scanning, upload event counts and
 * close the configuration pages.
 */
package com.tuya.smart.activator.bluescan.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.R;
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView;
import com.tuya.smart.activator.core.api.TyActivatorBtConfig;
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager;
import com.tuya.smart.activator.core.api.TyDeviceActivator;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean;
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.callback.IbtConnectListener;
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode;
import com.tuya.smart.activator.core.api.inter.ITyActiveManager;
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback;
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener;
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.activator.scan.constant.ConfigInfoKt;
import com.tuya.smart.activator.ui.body.api.TyActivatorUiBodyManager;
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity;
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit;
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext;
import com.tuya.smart.activator.ui.kit.constant.ConstKt;
import com.tuya.smart.activator.ui.kit.data.manager.ScanDataManager;
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender;
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.StringUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuya.smart.widget.common.dialog.TYCommonDialog;
import com.tuyasmart.stencil.utils.BaseActivityUtils;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable state is shared between the public UI entry points and the scan and activation
 * callbacks. mCurrentActivatingDataList ties the callbacks back to rows. isAllActivate,
 * isAlreadySkip and isShowedWifiInput steer the Wi-Fi prompts.
 */
public class BlueScanDevicePresenter implements ITyMeshDeviceActiveListener, TyActivatorScanCallback {
    private static final String TAG = "BlueScanDevicePresenter";
    /**
     * Passed to every WifiChooseActivity.actionStart call in this class.
     */
    public static final int REQUESTCODE_WIFI_PWD = 388;
    private Context mContext;
    private IBlueScanDeviceView mView;
    private ITyActiveManager mITyActiveManager;
    /**
     * Handle returned by startBlueToothDeviceSearch that stopBlueScan hands back to stopScan. It
     * stays null until the first startBlueScan.
     */
    private TyActivatorScanKey scanKey;
    /**
     * Set when a SIGMESH_SUB activation starts and cleared in onFinish. While it is set,
     * deviceFound drops newly found sigmesh sub-devices, because realStartActivate has already
     * passed every known one to the manager as its mesh search list.
     */
    private boolean isSigmeshSubDevicesActivatingNow = false;
    /**
     * realStartActivate replaces this with the group it just started. The callbacks use it to map
     * a device id back to a row position.
     */
    private List<TyDisplayActiveBean> mCurrentActivatingDataList;//Currently processing data
    /**
     * Analytics parameters shared by every upload. The constructor sets LinkMode and category, and
     * fillingPointMap overwrites bt_type before each upload.
     */
    private Map<String, Object> fillingPointsMap = new HashMap<>();

    /**
     * Set whenever the Wi-Fi page is opened for one specific device. startActivateContinue reads
     * it to decide between retrying that device, cancelling it, or running the batch.
     */
    private TyDisplayActiveBean needWifiDevice;//The device requires wifi password, but doesn't have

    private String connectError;
    private String wifiError;
    /**
     * Mode used by the most recent realStartActivate. It is null until then, and fillingPointMap
     * reads its type.
     */
    private TyDeviceActiveModeEnum currentActivateMode;
    private String moreZigbeeGwError;//Wrong information of exceeding Zigbee sub-device limit

    /**
     * In batch mode this stops deviceFound from prompting a second time. The multi-device branch
     * of hasWifiInfoNew also proceeds once it is set. resetInputWifi clears it.
     */
    private boolean isShowedWifiInput = false;//Wifi input box is shown
    /**
     * Latched to true by startActivateContinue(true) and never cleared in this class. Once set,
     * MULT_MODE devices may proceed without Wi-Fi credentials and are then activated as MULT_BLE.
     */
    private boolean isAlreadySkip = false;
    /**
     * Set by startAllDeviceActivate. It is cleared when findFirstActivatableDevice finds nothing,
     * or when a batch finds nothing addable and nothing in progress.
     */
    private boolean isAllActivate;//Batch flag bit
    /**
     * True from startBlueScan until stopBlueScan or scanFinish. It blocks duplicate scan starts,
     * and deviceFound uses it to drop ZIGBEE_SUB results.
     */
    private boolean isSearch;

    private String mGatewayId; //Currently selected gateway, zigbee child device

    /**
     * 2 × 60 × 1000 = 120000 ms. The same value serves as the scan timeout and the activation
     * timeout.
     */
    private static final int ACTIVATE_DEVICE_TIME_OUT = 2 * 60 * 1000;

    /**
     * Seeds the analytics map and loads the error texts once. It also resets the shared
     * BindDeviceManager with onDestroy, the same call realFinishActivity makes after it uploads
     * counts from that manager.
     */
    public BlueScanDevicePresenter(Context context, IBlueScanDeviceView view) {
        this.mContext = context;
        this.mView = view;
        this.mCurrentActivatingDataList = new ArrayList<>();
        fillingPointsMap.put("LinkMode", 7);
        if (ActivatorContext.INSTANCE.getTargetActivatorCategory() != null) {
            fillingPointsMap.put("category", ActivatorContext.INSTANCE.getTargetActivatorCategory().getCategory());
        }
        wifiError = mContext.getString(R.string.ty_activator_add_device_failure_code_3);
        // Default failure text for most failure callbacks and for onFinish.
        connectError = mContext.getString(R.string.ty_activator_add_device_timeout);
        BindDeviceManager.getInstance().onDestroy();
    }

    /**
     * Bluescan
     * */
    public void startBlueScan() {
        // Repeated calls while a search is running do nothing. Only stopBlueScan or scanFinish
        // clear the flag so that a new search can start.
        if (!isSearch) {
            isSearch = true;
            // Passing this as the callback routes deviceFound and scanFinish back into this
            // presenter.
            scanKey = TyActivatorScanDeviceManager.INSTANCE.startBlueToothDeviceSearch(ACTIVATE_DEVICE_TIME_OUT,
                    ConstKt.getBlueScanDefaultTypeList(),this);
        }
    }

    public boolean isAlreadySkip() {
        return isAlreadySkip;
    }

    public void stopBlueScan() {
        // The flag is cleared before stopScan, so a later startBlueScan can start a fresh search.
        this.isSearch = false;
        TyActivatorScanDeviceManager.INSTANCE.stopScan(scanKey);
    }

    @Override
    public void deviceFound(TyActivatorScanDeviceBean tyActivatorScanDeviceBean) {
        // A blank name is replaced with a localized placeholder before wrapping, so every row has
        // display text.
        if (TextUtils.isEmpty(tyActivatorScanDeviceBean.getName())) {
            tyActivatorScanDeviceBean.setName(mContext.getString(R.string.config_new_device));
        }
        TyDisplayActiveBean bean = new TyDisplayActiveBean(tyActivatorScanDeviceBean);
        L.d(TAG, "deviceFound");
        // The sigmesh group already in flight received its search list when it started, so late
        // arrivals of that type are not shown.
        if (isSigmeshSubDevicesActivatingNow && bean.isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB)) {
            return;
        }
        // isSearch stays set for the whole Bluetooth search, so ZIGBEE_SUB results arriving
        // through it are dropped.
        if (isSearch && bean.isSupport(TyDeviceActiveModeEnum.ZIGBEE_SUB)) {
            return;
        }
        // In batch mode a found device goes straight into process state so that the chain can pick
        // it up. The exception is a device that needs Wi-Fi while both SSID and password are
        // empty. The first such device triggers the confirm dialog, and later ones are added in
        // add state for manual start.
        if (isAllActivate) {
            //May show wifi input dialog
            if ((bean.isNeedWifiDevice() || bean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) && isSsidAndPasswordEmptry()) {
                if (!isShowedWifiInput) {
                    isShowedWifiInput = true;
                    showAllAddDialog(bean);
                } else {
                    bean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                    // The position is the current row count, which is the index the bean takes
                    // once the view appends it. With 3 rows, the new bean gets position 3.
                    // Callbacks later address rows through this index.
                    bean.setPositionInList(mView.getAllData().size());
                    mView.isFindDevice(bean);
                }
            } else {
                bean.setDeviceState(TyDeviceStateEnum.DEVICE_PROCESS_STATE);
                bean.setPositionInList(mView.getAllData().size());
                mView.isFindDevice(bean);
            }
        } else {
            bean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
            bean.setPositionInList(mView.getAllData().size());
            mView.isFindDevice(bean);
        }
    }

    /**
     * Updates for a device already found are ignored, so a row keeps the data from its first
     * report.
     */
    @Override
    public void deviceUpdate(TyActivatorScanDeviceBean tyActivatorScanDeviceBean) {

    }

    /**
     * Scan failures are not handled here, and isSearch stays set until stopBlueScan or scanFinish.
     */
    @Override
    public void scanFailure(TyActivatorScanFailureBean tyActivatorScanFailureBean) {

    }

    @Override
    public void scanFinish() {
        // Clearing the flag lets startBlueScan start another search.
        this.isSearch = false;
    }

    /**
     * Gateway configuration
     * */
    public void setGatewayId(String gatewayId, String gatewayName) {
        // findFirstActivatableDevice and isHasActiviatingDevice skip ZIGBEE_SUB rows until this id
        // is non-empty. realStartActivate passes it to the builder for ZIGBEE_SUB devices.
        this.mGatewayId = gatewayId;
        // The gateway-limit message is formatted now with the gateway name, ready for
        // onActiveError to use with the matching error code.
        moreZigbeeGwError = StringUtils.format(mContext, R.string.ty_activator_zigbeesub_limit_tip, gatewayName);
    }

    /**
     * The device is not appended to the list until the user answers. Both buttons append it in add
     * state at the end of the list. Confirm also records it in needWifiDevice and opens the Wi-Fi
     * page, with the multi-mode flag set if any current row supports MULT_MODE.
     */
    private void showAllAddDialog(final TyDisplayActiveBean deviceBean) {
        FamilyDialogUtils.showConfirmAndCancelDialog(mContext, deviceBean.getDeviceName() + mContext.getString(R.string.ty_activator_comfirm_wifi), "",
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        deviceBean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                        deviceBean.setPositionInList(mView.getAllData().size());
                        mView.isFindDevice(deviceBean);
                        needWifiDevice = deviceBean;
                        WifiChooseActivity.actionStart(mContext, hasMultModeInCurrentData(mView.getAllData()), REQUESTCODE_WIFI_PWD);
                    }

                    @Override
                    public void onCancelClick() {
                        deviceBean.setDeviceState(TyDeviceStateEnum.DEVICE_ADD_STATE);
                        deviceBean.setPositionInList(mView.getAllData().size());
                        mView.isFindDevice(deviceBean);
                    }
                });
    }

    public void resetInputWifi() {
        // Lets the next batch, or the next device found in batch mode, show the Wi-Fi prompt
        // again.
        isShowedWifiInput = false;
    }

    /**
     * Start device activate
     * */
    public void startActivate(TyDisplayActiveBean data) {
        // goNextDeviceActivate passes null when nothing is left to activate, so this return is
        // where the chain stops.
        if (data == null) {
            return;
        }
        List<TyDisplayActiveBean> list = new ArrayList<>();

        // Sigmesh/mesh sub-devices are activated as a group
        if (data.isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB) || data.isSupport(TyDeviceActiveModeEnum.MESH_SUB)) {
            // Sigmesh and mesh sub-devices are gathered from every row that is addable or
            // activatable. In the mesh branch, the clicked device is appended if the filter left
            // it out.
            if (data.isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB)) {//If there is sigmesh type, add other sigmesh type default devices
                for (TyDisplayActiveBean item : mView.getAllData()) {
                    if (item.isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB) && (item.isAddible() || item.isActivatable())) {
                        list.add(item);
                    }
                }
            }
            if (data.isSupport(TyDeviceActiveModeEnum.MESH_SUB)) {
                for (TyDisplayActiveBean item : mView.getAllData()) {
                    if (item.isSupport(TyDeviceActiveModeEnum.MESH_SUB) && (item.isAddible() || item.isActivatable())) {
                        list.add(item);
                    }
                }
                if (!list.contains(data)) {
                    list.add(data);
                }
            }
        } else {
            list.add(data);
        }
        // Only the clicked device is checked, as a one-element list, so the single-device Wi-Fi
        // rules apply even to a group. A false result means the Wi-Fi page was opened and
        // activation waits for startActivateContinue.
        if (hasWifiInfoNew(Arrays.asList(data))) {
            // If another row is already mid-activation (process state with non-zero progress), the
            // group is handed to processDeviceStatus instead of starting a second activation.
            if (isHasActiviatingDevice() != null) {
                mView.processDeviceStatus(list);
                L.d(TAG, "isHasActiviatingDevice");
            } else {
                // Credentials are now sufficient for this device, so any pending Wi-Fi request is
                // dropped before starting.
                needWifiDevice = null;
                realStartActivate(list);
            }
        }
    }

    public void startActivateContinue(boolean isClickSkip) {
        // A skip click sets isAlreadySkip for the rest of the session, because nothing here resets
        // it.
        if (isClickSkip) {
            if (!isAlreadySkip) {
                isAlreadySkip = true;
            }
        }
        // With no device waiting for Wi-Fi, the batch is restarted. Otherwise the waiting device
        // is retried once credentials exist, or retried as BLE-only if the user skipped and it
        // supports MULT_MODE. Any other waiting device is cancelled.
        if (needWifiDevice == null) {
            startAllDeviceActivate();
        } else {
            if (!isSsidAndPasswordEmptry()) {
                startActivate(needWifiDevice);
            } else {
                if (isAlreadySkip && needWifiDevice.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) {
                    startActivate(needWifiDevice);
                } else {
                    cancelCurrentDeviceActivate(needWifiDevice);
                }
            }
        }
    }

    /**
     * Returns true when activation may proceed now. It returns false after opening
     * WifiChooseActivity, and then the caller must wait. The list must be non-empty, because
     * get(0) is read first.
     */
    private boolean hasWifiInfoNew(List<TyDisplayActiveBean> list) {
        TyDisplayActiveBean currentActivatingBean = list.get(0);
        // A pending Wi-Fi request that belongs to a different device is discarded.
        if (needWifiDevice != currentActivatingBean) {
            needWifiDevice = null;
        }
        // Single device
        if (list.size() == 1) {
            // This is the second pass, where the device was waiting for Wi-Fi or the prompt was
            // already shown. The pending state is cleared and checked again, and the page reopens
            // only if credentials are still empty and the device is not a skipped MULT_MODE one.
            // For example, returning without entering anything for a plain Wi-Fi device reopens
            // the page.
            if (needWifiDevice != null || isShowedWifiInput) {
                needWifiDevice = null;
                if (currentActivatingBean.isNeedWifiDevice() || currentActivatingBean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) {//Single configuration of devices with wifi required
                    if (isSsidAndPasswordEmptry()) {
                        if (isAlreadySkip && currentActivatingBean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) {
                            return true;
                        } else {
                            needWifiDevice = currentActivatingBean;
                            WifiChooseActivity.actionStart(mContext, hasMultModeInCurrentData(list), REQUESTCODE_WIFI_PWD);
                            return false;
                        }
                    }
                    return true;
                } else {
                    return true;
                }
            } else {
                // This is the first pass. A device that needs no Wi-Fi passes, and so does a
                // MULT_MODE device once the user has skipped. Every other device needs
                // credentials, or the Wi-Fi page is opened.
                if (!currentActivatingBean.isNeedWifiDevice() && (!currentActivatingBean.isSupport(TyDeviceActiveModeEnum.MULT_MODE) || isAlreadySkip)) {
                    return true;
                } else {
                    if (isSsidAndPasswordEmptry()) {
                        needWifiDevice = currentActivatingBean;
                        WifiChooseActivity.actionStart(mContext, hasMultModeInCurrentData(list), REQUESTCODE_WIFI_PWD);
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {// Multiple devices
            // In a batch the prompt is shown at most once, after which it proceeds regardless of
            // credentials. needWifiDevice is not set here, so startActivateContinue later takes
            // the batch path.
            if (isShowedWifiInput) {
                return true;
            } else {
                for (TyDisplayActiveBean d : list) {
                    // LIGHTNING and WN rows never trigger the prompt, and only an addable row that
                    // needs Wi-Fi does.
                    if (!d.isSupport(TyDeviceActiveModeEnum.LIGHTNING) && !d.isSupport(TyDeviceActiveModeEnum.WN)
                            && (d.isNeedWifiDevice() || d.isSupport(TyDeviceActiveModeEnum.MULT_MODE))) {
                        if (isSsidAndPasswordEmptry() && d.isAddible()) {
                            isShowedWifiInput = true;
                            WifiChooseActivity.actionStart(mContext, hasMultModeInCurrentData(list), REQUESTCODE_WIFI_PWD);
                            return false;
                        }
                    }
                }
                return true;
            }
        }
    }

    private boolean isSsidAndPasswordEmptry() {
        // Counts as empty only when both fields are empty. For example, SSID "x" with an empty
        // password returns false.
        return TextUtils.isEmpty(mView.getWifiName()) && TextUtils.isEmpty(mView.getWifiPwd());
    }

    /**
     * Used only to decide whether the "all finished" toast is shown when a batch finds nothing to
     * add.
     */
    private boolean hasBlueToothTypeDevice() {
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (item.isBlueToothTypeDevice())
                return true;
        }
        return false;
    }

    /**
     * Enters batch mode and collects addable rows. If there are none, it leaves batch mode unless
     * a row is still in process. Otherwise it checks Wi-Fi for the whole list, then starts the
     * chain if any row is in add or retry state, or shows a toast.
     */
    public void startAllDeviceActivate() {
        needWifiDevice = null;
        isAllActivate = true;
        List<TyDisplayActiveBean> list = new ArrayList<>();
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (item.isAddible()) {
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            if (!hasDeviceInStatus(TyDeviceStateEnum.DEVICE_PROCESS_STATE)) {
                isAllActivate = false;
            }
            if (hasBlueToothTypeDevice()) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.ty_activator_add_all_finish));
            }
        } else {
            if (hasWifiInfoNew(list)) {
                if (hasDeviceInStatus(TyDeviceStateEnum.DEVICE_ADD_STATE) || hasDeviceInStatus(TyDeviceStateEnum.DEVICE_RETRY_STATE)) {
                    // The view is told about the batch before goNextDeviceActivate picks the first
                    // activatable row.
                    mView.startAllDeviceActivate();
                    goNextDeviceActivate();
                } else if (hasDeviceInStatus(TyDeviceStateEnum.DEVICE_PROCESS_STATE)) {
                    ToastUtil.showToast(mContext, R.string.ty_activator_has_clicked_add_all);
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.ty_activator_add_all_finish));
                }
            }
        }
    }

    private boolean hasDeviceInStatus(TyDeviceStateEnum deviceState) {
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (item.getDeviceState() == deviceState) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag WifiChooseActivity receives about whether any row in the given list supports
     * MULT_MODE.
     */
    private boolean hasMultModeInCurrentData(List<TyDisplayActiveBean> list) {
        for (TyDisplayActiveBean data : list) {
            if (data.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) {
                return true;
            }
        }
        return false;
    }

    // Determine if we've already started adding one.
    private TyDisplayActiveBean isHasActiviatingDevice() {
        TyDisplayActiveBean activatingBean = null;
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (TextUtils.isEmpty(mGatewayId) && item.isSupport(TyDeviceActiveModeEnum.ZIGBEE_SUB)) {
                continue;
            }
            if (item.isSupport(TyDeviceActiveModeEnum.LIGHTNING) || item.isSupport(TyDeviceActiveModeEnum.WN)) {
                continue;
            }
            if (TyDeviceStateEnum.DEVICE_PROCESS_STATE.equals(item.getDeviceState())) {
                if (item.getProcess() != 0) {
                    activatingBean = item;
                    break;
                }
            }
        }
        return activatingBean;
    }

    /**
     * The head of the current group takes priority, so a mesh group keeps going before other rows
     * are considered. Otherwise the first activatable row in list order is returned.
     */
    private synchronized TyDisplayActiveBean findFirstActivatableDevice() {

        L.d(TAG, "findFirstActivatableDevice");

        TyDisplayActiveBean firstAddBean = null;
        // Continue with the current group if its first device can still be activated
        if (mCurrentActivatingDataList != null && !mCurrentActivatingDataList.isEmpty()
                && mCurrentActivatingDataList.get(0).isActivatable()) {
            firstAddBean = mCurrentActivatingDataList.get(0);
        } else {
            for (TyDisplayActiveBean item : mView.getAllData()) {
                // Lightning provisioning does not automatically configure the pair
                if (item.isSupport(TyDeviceActiveModeEnum.LIGHTNING) || item.isSupport(TyDeviceActiveModeEnum.WN)) {
                    continue;
                }
                // Zigbee sub-devices need a selected gateway
                if (TextUtils.isEmpty(mGatewayId) && item.isSupport(TyDeviceActiveModeEnum.ZIGBEE_SUB)) {
                    continue;
                }
                if (item.isActivatable()) {
                    firstAddBean = item;
                    break;
                }
            }
        }
        // Nothing left to activate: leave batch mode
        if (firstAddBean == null) {
            isAllActivate = false;
        }
        return firstAddBean;
    }

    /**
     * This is the chain step that success, failure, cancel and finish callbacks call. When nothing
     * is found, startActivate receives null and returns, and isAllActivate has already been
     * cleared.
     */
    public void goNextDeviceActivate() {
        TyDisplayActiveBean nextBean = findFirstActivatableDevice();
        startActivate(nextBean);
    }

    public void stopActivate() {
        // Does nothing before the first realStartActivate has created a manager.
        if (mITyActiveManager == null) return;
        mITyActiveManager.stopActive();
    }

    public void cancelCurrentDeviceActivate(TyDisplayActiveBean bean) {
        L.d(TAG, "cancelCurrentDeviceActivate");
        if (bean == null) {
            return;
        }
        int position = bean.getPositionInList();
        // An out-of-range stored position is ignored. This includes -1 and any index beyond the
        // current rows.
        if (position >= mView.getAllData().size() || position < 0) {
            return;
        }
        // Is the device part of the group currently being activated
        boolean isSigMesDevice = false;
        // Rows outside the group in flight are only marked cancelled in the view, and the running
        // activation is left alone.
        for (TyDisplayActiveBean item : mCurrentActivatingDataList) {
            if (item.getPositionInList() == bean.getPositionInList()) {
                isSigMesDevice = true;
                break;
            }
        }
        if (!isSigMesDevice) {
            mView.activateCancel(position);
            return;
        }
        int count = 0;
        // Stopping the manager stops the whole group, so when more than one member is still in
        // process the user is asked first. The named successor is the group head, or the second
        // member if the head has the same name. For [A, B, C] all in process, cancelling A names B
        // with count 2.
        for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
            if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
                count++;
            }
        }
        if (count > 1) {
            TyDisplayActiveBean nextActivateBean = mCurrentActivatingDataList.get(0).getDeviceName().equals(bean.getDeviceName())
                    ? mCurrentActivatingDataList.get(1) : mCurrentActivatingDataList.get(0);
            showMeshGrounpCancelDialog(bean.getDeviceName(), nextActivateBean.getDeviceName(), count - 1);
            return;
        }
        // For a lone device, the typed Wi-Fi fields are restored, a pending MULT_MODE request is
        // dropped, and the manager is stopped. The row is then marked cancelled and the chain
        // moves on.
        resetPwd(bean);
        if (bean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)) {
            needWifiDevice = null;
        }
        stopActivate();
        mView.activateCancel(position);
        goNextDeviceActivate();
    }

    /**
     * The content uses the multi-device text with name and count when groupDeviceCount is at least
     * 2, and the single-device text otherwise.
     */
    private void showMeshGrounpCancelDialog(String deviceName, String nextDeviceName, int groupDeviceCount) {
        FamilyDialogUtils.showConfirmAndCancelDialog(mContext,
                String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_title), deviceName),
                groupDeviceCount >= 2 ? String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_content_muti_device),
                        nextDeviceName, groupDeviceCount)
                        : String.format(mContext.getString(R.string.ty_activator_activate_stop_dialog_content_one_device), nextDeviceName),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirm stops the manager and marks every group member cancelled unless
                        // it is complete or failed. It then moves on. Cancel leaves the activation
                        // running.
                        stopActivate();

                        // Clear the current item that you are adding.
                        for (TyDisplayActiveBean item : mCurrentActivatingDataList) {
                            if (!(item.getDeviceState() == TyDeviceStateEnum.DEVICE_COMPLETE_STATE
                                    || item.getDeviceState() == TyDeviceStateEnum.DEVICE_FAIL_STATE)) {
                                int position = item.getPositionInList();
                                mView.activateCancel(position);
                            }
                        }
                        goNextDeviceActivate();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    private void realStartActivate(List<TyDisplayActiveBean> mDataList) {

        L.d(TAG, "realStartActivate");

        // Stores the group before starting, so every callback can map ids back to these rows.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        mCurrentActivatingDataList = mDataList;
        mView.startDeviceActivate(mDataList);
        TyDisplayActiveBean firstBean = mDataList.get(0);
        // The mode is the first entry in the first bean's supported type list, so the order of
        // that list decides how the device is activated.
        TyDeviceActiveModeEnum currentMode = firstBean.getScanDeviceBean().getSupprotActivatorTypeList().get(0);
        // Without Wi-Fi info a multi-mode device is activated over BLE only
        if (isSsidAndPasswordEmptry() && currentMode == TyDeviceActiveModeEnum.MULT_MODE) {
            currentMode = TyDeviceActiveModeEnum.MULT_BLE;
        }

        currentActivateMode = currentMode;

        TyDeviceActiveBuilder builder = new TyDeviceActiveBuilder()
                .setContext(mContext)
                .setSsid(mView.getWifiName())
                .setPassword(mView.getWifiPwd())
                .setActivatorScanDeviceBean(mDataList.get(0).getScanDeviceBean())
                .setTimeOut(ACTIVATE_DEVICE_TIME_OUT) // two minutes
                .setActiveModel(currentMode);

        ConfigInfoKt.loge("realStartActivate : " + currentMode, "ui_");

        // The mesh search list is built from every row supporting the mode, not just the group.
        // For sigmesh, the flag is also set so that deviceFound ignores newcomers until onFinish.
        if (currentMode == TyDeviceActiveModeEnum.SIGMESH_SUB) {
            List<TyActivatorScanDeviceBean> subList = new ArrayList<>();

            for (TyDisplayActiveBean item : mView.getAllData()) {
                if (item.isSupport(currentMode)) {
                    subList.add(item.getScanDeviceBean());
                }
            }

            isSigmeshSubDevicesActivatingNow = true;
            builder.setMeshSearchBeans(subList);
        } else if (currentMode == TyDeviceActiveModeEnum.MESH_SUB) {
            List<TyActivatorScanDeviceBean> subList = new ArrayList<>();

            for (TyDisplayActiveBean item : mView.getAllData()) {
                if (item.isSupport(currentMode)) {
                    subList.add(item.getScanDeviceBean());
                }
            }

            builder.setMeshSearchBeans(subList);
        }

        if (firstBean.isSupport(TyDeviceActiveModeEnum.ZIGBEE_SUB)) {
            builder.setGwId(mGatewayId);
        }

        builder.setListener(this);
        // A new manager is created for each start and replaces the previous reference, so
        // stopActivate only reaches the latest one.
        mITyActiveManager = TyDeviceActivator.INSTANCE.newTyActiveManager();
        mITyActiveManager.startActive(builder);
    }

    private Map<String, Object> fillingPointMap() {
        // Relies on currentActivateMode having been set by realStartActivate, and mutates the
        // shared map in place.
        fillingPointsMap.put("bt_type", currentActivateMode.getType());

        return fillingPointsMap;
    }

    public void finishActivityLogicNextStep() {
        // A confirm is needed only while some row is mid-activation (process state with non-zero
        // progress). Otherwise the result page opens directly.
        if (hasAllActivateDeviceAll()) {
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, mContext.getString(R.string.ty_activator_pairing_comfirm_adding), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {
                    finishGoNext();
                }

                @Override
                public void onCancelClick() {

                }
            });
        } else {
            finishGoNext();
        }
    }


    /**
     * An in-progress activation is checked first, so its warning wins over the "not added"
     * warning. With neither present, the screen closes immediately.
     */
    public void finishActivityLogic() {
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (TyDeviceStateEnum.DEVICE_PROCESS_STATE.equals(item.getDeviceState())) {
                if (item.getProcess() != 0) {
                    showFinishTipDialog(mContext.getString(R.string.ty_activator_pairing_comfirm_adding));
                    return;
                }
            }
        }
        for (TyDisplayActiveBean item : mView.getAllData()) {
            // Rows still in add or retry state were never completed, so leaving asks for
            // confirmation.
            if (item.getDeviceState().equals(TyDeviceStateEnum.DEVICE_ADD_STATE) || item.getDeviceState().equals(TyDeviceStateEnum.DEVICE_RETRY_STATE)) {
                showFinishTipDialog(mContext.getString(R.string.ty_activator_pairing_comfirm_not_add));
                return;
            }

        }
        realFinishActivity();
    }



    /**
     * Same test as isHasActiviatingDevice but without its exclusions. Any row in process state
     * with non-zero progress counts.
     */
    private boolean hasAllActivateDeviceAll() {
        for (TyDisplayActiveBean item : mView.getAllData()) {
            if (TyDeviceStateEnum.DEVICE_PROCESS_STATE.equals(item.getDeviceState())) {
                if (item.getProcess() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void failureJump(final TyDisplayActiveBean bean) {

        L.d(TAG, "failureJump");

        // Bluetooth-type rows get an inline troubleshooting dialog. Other rows open the failure
        // page, and because that path also closes this screen, it asks first while an activation
        // is running.
        if (bean.isBlueToothTypeDevice()) {
            showBluetoothErrorDialog(bean);
        } else {
            if (hasAllActivateDeviceAll()) {
                FamilyDialogUtils.showConfirmAndCancelDialog(mContext, mContext.getString(R.string.ty_activator_feedback_alert_title),
                        mContext.getString(R.string.ty_activator_feedback_alert_message),
                        mContext.getString(R.string.ty_activator_feedback_alert_sure), mContext.getString(R.string.ty_activator_feedback_alert_cancel),
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object result) {
                                realJumpFailure(bean);
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object result) {
                                return true;
                            }
                        });
            } else {
                realJumpFailure(bean);
            }
        }
    }

    private void showBluetoothErrorDialog(TyDisplayActiveBean bean) {
        String title = bean.getErrorMsg();
        StringBuilder builder = new StringBuilder();
        // The hint is chosen by comparing the row's error text with the strings getMultBleErrorMsg
        // produces, so these comparisons must stay in step with that mapping. Any other text falls
        // back to a SINGLE_BLE hint or to the general Wi-Fi hints.
        if (mContext.getString(R.string.ty_activator_wifi_password_error).equals(title)) {
            builder.append(mContext.getString(R.string.ty_activator_add_after_reset_device));
        } else if (mContext.getString(R.string.ty_activator_not_find_wifi).equals(title)) {
            builder.append(mContext.getString(R.string.ty_activator_add_after_troubleshotting));
            builder.append(":\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_wifi_name_correct)).append("\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_wifi_signal_strength));
        } else if (mContext.getString(R.string.config_ble_wifi_connot_connect_router).equals(title)) {
            builder.append(mContext.getString(R.string.ty_activator_add_after_troubleshotting));
            builder.append(":\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_connect_external_network)).append("\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_wifi_unobstructed));
        } else if (bean.isSupport(TyDeviceActiveModeEnum.SINGLE_BLE)) {
            builder.append(mContext.getString(R.string.ty_activator_add_after_troubleshotting));
            builder.append(":\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_device_powered_on)).append("\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_device_nearby));
        } else {
            builder.append(mContext.getString(R.string.ty_activator_add_after_troubleshotting));
            builder.append(":\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_network_used_normally)).append("\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_confirm_wifi_low_grequency)).append("\n");
            builder.append("·").append(mContext.getString(R.string.ty_activator_check_wifi_name_password_correct));
        }
        new TYCommonDialog.Builder(mContext)
                .setTitle(title)
                .setMessageGravity(Gravity.START)
                .setMessage(builder.toString())
                .setPositiveButton(mContext.getString(R.string.ty_alert_confirm))
                .setDismissOnTouchOutside(true)
                .show();

    }

    private void realJumpFailure(TyDisplayActiveBean bean) {
        // BLE_WIFI is the default failure mode and ZIGSUB is used for Zigbee sub-devices. mContext
        // must be an Activity because of the cast.
        int mode = ConfigModeEnum.BLE_WIFI.getType();
        if (bean.isSupport(TyDeviceActiveModeEnum.ZIGBEE_SUB)) {
            mode = ConfigModeEnum.ZIGSUB.getType();
        }
        TyActivatorUiBodyManager.INSTANCE.openFailurePage((Activity) mContext, mode, bean.getScanDeviceBean().getPid());
        realFinishActivity();
    }

    private void showFinishTipDialog(String title) {
        FamilyDialogUtils.showConfirmAndCancelDialog(mContext, title, "", new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                realFinishActivity();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void realFinishActivity() {
        // Order matters here. Counts are uploaded while BindDeviceManager still holds its lists,
        // and only then is the manager reset and the activity closed.
        ScanDataManager.getInstance().stopBleWifiScan();
        List<String> result = new ArrayList<>();
        result.add("activity_device_config");
        TuyaConfigEventSender.sentCloseOtherPageEvent(result);
        TyActivatorUiBodyManager.INSTANCE.close();
        mView.stopAllActivate();
        eventPointsUpload();
        BindDeviceManager.getInstance().onDestroy();
        BaseActivityUtils.back((Activity) mContext, 1);
    }

    private void eventPointsUpload() {
        // The total is the number of bound devices plus the number of failure entries, and nothing
        // is uploaded when it is zero. For example, 2 bound, 1 failure entry and 1 row in fail or
        // retry state upload (3, 1).
        if (BindDeviceManager.getInstance().getDevList().size() + BindDeviceManager.getInstance().getFailureList().size() > 0) {
            TyActivatorEventPointsUploadKit.getInstance().eventFinishBusinessFlow(
                    BindDeviceManager.getInstance().getDevList().size() + BindDeviceManager.getInstance().getFailureList().size(), getFailureDeviceNum());
        }
    }

    private int getFailureDeviceNum() {
        int failureCount = 0;
        for (TyDisplayActiveBean item : mView.getAllData()) {
            // Retry-state rows are counted as failures together with failed rows.
            if (item.getDeviceState() == TyDeviceStateEnum.DEVICE_FAIL_STATE || item.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE) {
                failureCount++;
            }
        }
        return failureCount;
    }

    /**
     * Hands the bound devices to the success page before opening the result page. Unlike
     * realFinishActivity, it neither resets BindDeviceManager nor calls BaseActivityUtils.back.
     */
    private void finishGoNext() {
        mView.stopAllActivate();
        BindDeviceManager.getInstance().setDataToBindDeviceSuccessPage();
        eventPointsUpload();
        TyActivatorResultManager.INSTANCE.actionStartPage((Activity) mContext, 3, true);
        ScanDataManager.getInstance().stopBleWifiScan();
        List<String> result = new ArrayList<>();
        result.add("activity_device_config");
        TuyaConfigEventSender.sentCloseOtherPageEvent(result);
        TyActivatorUiBodyManager.INSTANCE.close();
    }

    /**
     * Because && binds tighter than ||, the first branch covers non-Wi-Fi Bluetooth mesh or
     * non-Wi-Fi sigmesh devices, matched by MAC against the scan unique id. Zigbee sub-devices
     * match on node id, and all others on uuid. Returns -1 for null or no match.
     */
    private int getCurrentPosition(DeviceBean deviceBean) {
        if (deviceBean == null) return -1;
        if (deviceBean.isBlueMesh() && !deviceBean.isBlueMeshWifi() || deviceBean.isSigMesh() && !deviceBean.isSigMeshWifi() ) {
            String scanUniqueId = deviceBean.getMac();
            for (TyDisplayActiveBean item : mView.getAllData()) {
                if (TextUtils.equals(item.getScanDeviceBean().getUniqueId(), scanUniqueId)) {
                    return item.getPositionInList();
                }
            }
        } else if (deviceBean.isZigBeeSubDev()) {
            for (TyDisplayActiveBean item : mView.getAllData()) {
                if (TextUtils.equals(deviceBean.getNodeId(), item.getUniqueId())) {
                    return item.getPositionInList();
                }
            }
        } else {
            for (TyDisplayActiveBean item : mView.getAllData()) {
                if (TextUtils.equals(deviceBean.getUuid(), item.getUniqueId())) {
                    return item.getPositionInList();
                }
            }
        }
        return -1;
    }

    /*----------------------------------Binding and unbinding device callbacks--------------------*/

    @Override
    public void onFinish() {
        L.d(TAG, "onFinish: ");
        // Every member of the group in flight is marked failed with connectError. The sigmesh flag
        // is cleared so that new sigmesh devices show again, and the chain moves on.
        for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
            mView.activateFailure(data.getPositionInList(), connectError);
        }
        if (mCurrentActivatingDataList.get(0).isSupport(TyDeviceActiveModeEnum.SIGMESH_SUB)) {
            isSigmeshSubDevicesActivatingNow = false;
        }
        goNextDeviceActivate();
    }

    @Override
    public void onFind(String id) {
        // onFind and onBind only log, and row states change only through the success and error
        // callbacks.
        L.d(TAG, "onFind: " + id);
    }

    @Override
    public void onBind(String id) {
        L.d(TAG, "onBind: " + id);
    }

    /**
     * Binding success
     * */
    private void doActivatorSuccess(DeviceBean deviceBean) {
        TyActivatorEventPointsUploadKit.getInstance().eventUpload("ble_manual_pairing_success", fillingPointMap());
        int position;
        // For a Wi-Fi mesh device whose group head supports MESH_GW, the head's position is used
        // instead of a lookup.
        if (deviceBean.isBlueMeshWifi() && !mCurrentActivatingDataList.isEmpty() &&
                mCurrentActivatingDataList.get(0).isSupport(TyDeviceActiveModeEnum.MESH_GW)) {
            // Mesh gateway: use the device currently being activated
            position = mCurrentActivatingDataList.get(0).getPositionInList();
        } else {
            // Otherwise match the bound device against the list
            position = getCurrentPosition(deviceBean);
        }

        // With no matching row, nothing is recorded and the chain is not advanced.
        if (position == -1) {
            return;
        }
        BindDeviceManager.getInstance().configDevSuccess(deviceBean);
        mView.activateSuccess(position);
        savePwd(position, deviceBean);

        // Members of a mesh or sigmesh group do not advance the chain on each success, because the
        // group is still being handled by the same manager.
        if (position >= mView.getAllData().size() || !mView.getAllData().get(position).isSigMeshSubOrMeshSubOrMeshGW()) {
            goNextDeviceActivate();
        }
    }

    @Override
    public void onActiveSuccess(final DeviceBean deviceBean) {
        L.d(TAG, "onActiveSuccess: " + deviceBean.name);

        // for bluetooth device
        TyActivatorBtConfig.getInstance().doBTConnect(deviceBean, new IbtConnectListener() {
            @Override
            public void error(String errorCode, String errorMsg) {
                doActivatorSuccess(deviceBean);
            }

            @Override
            public void success() {
                doActivatorSuccess(deviceBean);
            }
        });
    }

    /**
     * Saves the view's password under "TY_WIFI_PASSWD" plus the SSID, for rows that need Wi-Fi or
     * support MULT_MODE. For SSID "Home" the key is "TY_WIFI_PASSWD" + "Home". It skips MULT_MODE
     * devices reporting Wi-Fi enable state 1, and LIGHTNING devices.
     */
    private void savePwd(int position, DeviceBean deviceBean) {
        TyDisplayActiveBean bean = mView.getAllData().get(position);
        if (bean == null || deviceBean == null) return;
        if (!(bean.isNeedWifiDevice() || bean.isSupport(TyDeviceActiveModeEnum.MULT_MODE))) return;
        L.d(TAG, "savePwd" + bean.getDeviceName() + " wifi isEnable : " + deviceBean.getWifiEnableState());
        if (bean.isSupport(TyDeviceActiveModeEnum.MULT_MODE) && deviceBean.getWifiEnableState() == 1) {
            return;
        }
        if (bean.isSupport(TyDeviceActiveModeEnum.LIGHTNING)) {
            return;
        }
        PreferencesGlobalUtil.set("TY_WIFI_PASSWD" + mView.getWifiName(), mView.getWifiPwd());
    }

    /**
     * If nothing is stored for this SSID but a password is typed, the view fields are cleared, so
     * credentials never confirmed by a success are dropped on cancel. Otherwise it only logs.
     */
    private void resetPwd(TyDisplayActiveBean bean) {
        if (bean.isSupport(TyDeviceActiveModeEnum.MULT_MODE)
                || bean.isNeedWifiDevice()) {
            String savedPwd = PreferencesGlobalUtil.getString("TY_WIFI_PASSWD" + mView.getWifiName());
            if (TextUtils.isEmpty(savedPwd) && !TextUtils.isEmpty(mView.getWifiPwd())) {
                ConfigInfoKt.logd("resetPwd by " + bean.getDeviceName(), "BlueScanDevicePresenter");
                mView.resetWifiNamePwd();
            } else {
                ConfigInfoKt.logd("之前密码已经被存储过了，ssid为：" + mView.getWifiName(),
                        "BlueScanDevicePresenter");
            }
        }
    }

    /**
     * Binding failure
     * */
    @Override
    public void onActiveLimited(TyDeviceActiveLimitBean iTuyaDeviceActiveLimit) {
        // Records the failure and marks the row whose id matches the uuid. The chain advances even
        // if no row matched.
        L.d(TAG, "onActiveLimited: " + iTuyaDeviceActiveLimit.getErrorCode());
        TyActivatorEventPointsUploadKit.getInstance().eventUpload("ble_manual_pairing_failed", fillingPointMap());
        BindDeviceManager.getInstance().configDevFailure(iTuyaDeviceActiveLimit);
        String uuid = iTuyaDeviceActiveLimit.getUuid();
        for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
            if (data.getUniqueId().equals(uuid)) {
                mView.activateFailure(data.getPositionInList(), connectError);
                mView.showNextBtn();
                break;
            }
        }
        goNextDeviceActivate();
    }

    @Override
    public void onActiveError(TyDeviceActiveErrorBean errorBean) {

        L.d(TAG, "onActiveError: " + errorBean.getErrCode());

        // This code is logged and ignored. The row is not changed, nothing is uploaded and the
        // chain does not advance.
        if (TextUtils.equals(errorBean.getErrCode(), "207006")) {
            Log.e(TAG, "errCode = 207006");
            return;
        }

        if (errorBean.getMode().equals(TyDeviceActiveModeEnum.SIGMESH_SUB)
                || errorBean.getMode().equals(TyDeviceActiveModeEnum.MESH_SUB)) {
            String id = errorBean.getId();
            // For mesh modes, a retryable error puts only the matching row into retry. A network
            // error fails the whole group, and any other error fails only the matching row.
            if (errorBean.isCanRetry()) {
                for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                    if (data.getUniqueId().equals(id)) {
                        mView.activateCanRetry(data.getPositionInList(), connectError);
                        break;
                    }
                }
            } else {
                // network exception
                if (TyDeviceActiveErrorCode.BUSINESS_NETWORK_ERROR.getErrorCode().equals(errorBean.getErrCode())) {
                    for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                        mView.activateFailure(data.getPositionInList(), connectError);
                    }
                } else {
                    for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                        if (data.getUniqueId().equals(id)) {
                            mView.activateFailure(data.getPositionInList(), connectError);
                            break;
                        }
                    }
                }
            }
        } else if (errorBean.getMode() == TyDeviceActiveModeEnum.BLE_WIFI
                || errorBean.getMode() == TyDeviceActiveModeEnum.MULT_MODE
                || errorBean.getMode() == TyDeviceActiveModeEnum.MULT_BLE) {
            String id = errorBean.getId();
            // In single mode only the matching row becomes retryable. In batch mode every
            // in-process Wi-Fi row does, since all of them use the same view credentials. The
            // stored password is then removed and the view fields cleared, so the next attempt
            // asks again.
            if (errorBean.isCanRetry()) {
                if (!isAllActivate) {
                    for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                        if (TextUtils.equals(data.getUniqueId(), id)) {
                            mView.activateCanRetry(data.getPositionInList(), getMultBleErrorMsg(errorBean.getErrCode()));
                            break;
                        }
                    }
                }else {
                    for (TyDisplayActiveBean data : mView.getAllData()) {
                        if (data.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE &&
                                (data.isNeedWifiDevice() || data.isSupport(TyDeviceActiveModeEnum.MULT_MODE))) {
                            mView.activateCanRetry(data.getPositionInList(), getMultBleErrorMsg(errorBean.getErrCode()));
                        }
                    }
                }
                PreferencesGlobalUtil.remove("TY_WIFI_PASSWD" + mView.getWifiName());
                TYSecurityPreferenceGlobalUtil.set("TY_WIFI_PASSWD" + mView.getWifiName(), "");
                mView.resetWifiNamePwd();
            } else {
                // Non-retryable Wi-Fi errors search every row, not just the group, for the
                // matching id.
                for (TyDisplayActiveBean data : mView.getAllData()) {
                    if (TextUtils.equals(data.getUniqueId(), id)) {
                        mView.activateFailure(data.getPositionInList(), getMultBleErrorMsg(errorBean.getErrCode()));
                        break;
                    }
                }
            }
        } else if (errorBean.getMode() == TyDeviceActiveModeEnum.ZIGBEE_SUB) {
            String msg = connectError;
            // This code switches the message to the gateway-limit text built in setGatewayId.
            // Every member of the group is failed.
            if (TextUtils.equals(errorBean.getErrCode(), "207026")) {
                msg = moreZigbeeGwError;
            }
            for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                mView.activateFailure(data.getPositionInList(), msg);
            }
        } else {
            // other modes
            for (TyDisplayActiveBean data : mCurrentActivatingDataList) {
                mView.activateFailure(data.getPositionInList(), connectError);
            }
        }

        TyActivatorEventPointsUploadKit.getInstance().eventUpload("ble_manual_pairing_failed", fillingPointMap());
        // Mesh and gateway errors do not advance the chain here. That is left to onFinish or to
        // later group callbacks.
        if (errorBean.getMode().equals(TyDeviceActiveModeEnum.SIGMESH_SUB) ||
                errorBean.getMode().equals(TyDeviceActiveModeEnum.MESH_SUB) ||
                errorBean.getMode().equals(TyDeviceActiveModeEnum.MESH_GW)) {
            return;
        }
        // The log treats this code as a manual cancel. The cancel paths already call
        // goNextDeviceActivate after stopActivate, so advancing here as well would start twice.
        if (TextUtils.equals(errorBean.getErrCode(), "114")) {
            ConfigInfoKt.logd("is manual cancel,dont auto goNextDeviceActivate" + errorBean.getId(), "BlueScanDevicePresenter");
            return;
        }
        goNextDeviceActivate();
    }

    /**
     * Three known error codes map to specific strings and anything else maps to connectError.
     * showBluetoothErrorDialog matches on exactly these strings.
     */
    private String getMultBleErrorMsg(String errorCode) {
        if (errorCode.equals(TyDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.getErrorCode())) {
            return mContext.getString(R.string.ty_activator_wifi_password_error);
        } else if (errorCode.equals(TyDeviceActiveErrorCode.NOT_FOUND_ROUTER.getErrorCode())) {
            return mContext.getString(R.string.ty_activator_not_find_wifi);
        } else if (errorCode.equals(TyDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.getErrorCode())) {
            return mContext.getString(R.string.config_ble_wifi_connot_connect_router);
        } else {
            return connectError;
        }
    }
}
