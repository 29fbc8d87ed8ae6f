/*
 * Runs one device-activation session. startConfig checks that the fields the chosen ConfigModeEnum
 * needs are present, then calls start, which builds a TyDeviceActiveBuilder, maps the mode to a
 * TyDeviceActiveModeEnum and starts a new ITyActiveManager. The SDK listener does not touch the
 * view: each callback wraps its data in an ActivatorDeviceLiveDataBean with an activeState code
 * from 1 to 5 and posts it to EzDeviceBeanLiveData, and an observer turns those codes into view
 * step updates or mode-specific failure handling. One-shot flags stop steps and failure pages from
 * firing twice, while a one-thread scheduler counts time down once a second; stopConfig and
 * onDestroy tear the session down.
 */
package com.tuya.smart.activator.ui.body.ui.contract.presenter

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.activator.core.api.TyDeviceActivator
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.inter.ITyActiveManager
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.api.constant.RestartWifiChooseType
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity
import com.tuya.smart.activator.ui.body.ui.contract.view.IActivatorView
import com.tuya.smart.activator.ui.body.util.ModuleBridge
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.activator.ui.kit.data.model.ActivatorDeviceLiveDataBean
import com.tuya.smart.activator.ui.kit.data.model.EzDeviceBeanLiveData
import com.tuya.smart.activator.ui.kit.extension.finishActivity
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager
import com.tuya.smart.activator.ui.kit.utils.getString
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * mContext is used in several ways: as the LifecycleOwner for the LiveData observer (only when it
 * is a FragmentActivity), as the builder's Context, as the target of finishActivity, and as the
 * Context for restarting WifiChooseActivity.
 */
class DeviceActivatorPresenter(
    val mContext: Context,
    val mView: IActivatorView
) : BaseActivatorPresenter() {

    private var TAG = "DeviceActivator"

    /**
     * Set the first time stopConfig stops the manager, so a second stopConfig (for example,
     * stopConfig followed by onDestroy) skips stopActive.
     */
    private var hasStop = false

    /**
     * The caller sets ssid, pass, token, uuid, gwid, meshInfo, gwinfo, tyActivatorScanDeviceBean
     * and mode before calling startConfig, which reads them to decide whether start runs at all.
     */
    var ssid: String? = null

    var pass: String? = null

    var token: String? = null

    var uuid: String? = null

    var gwid: String? = null
    var meshInfo: String? = null

    /**
     * If mode is null, startConfig's when falls to the empty else branch and no activation starts.
     */
    var mode: ConfigModeEnum? = null

    var gwinfo: HgwBean? = null

    var tyActivatorScanDeviceBean: TyActivatorScanDeviceBean? = null

    /**
     * Replaced by a fresh manager on every start call; stopConfig stops only the one held here.
     */
    private var mITyActiveManager: ITyActiveManager? = null

    /**
     * Read by the countdown task on the executor thread so it can stop itself once the presenter
     * is destroyed.
     */
    private var mIsDestroy: Boolean = false

    /**
     * Single thread for the countdown. It is shut down when the countdown ends, in onDestroy, and
     * on every onDeviceInitSuccess; after that, no new task can be scheduled on it.
     */
    private val mExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Together with the three flags below, this makes each view transition happen at most once per
     * presenter. handAPConfigFailure deliberately clears this flag again before handing off to the
     * BLE_WIFI path.
     */
    private var mHasFailDevice = false
    private var mHasRegisterDevice = false
    private var mHasFindDevice = false
    private var mHasInitDevice = false

    /**
     * Copy of the mode last passed to start; the success and failure handlers switch on this field
     * rather than on mode. It is EZ until start runs.
     */
    private var mConfigMode = ConfigModeEnum.EZ
    /**
     * Seconds left in the countdown, starting at TIMEOUT (120). onDestroy forces it to 0 so any
     * running tick shuts the executor down.
     */
    var time: Long = TIMEOUT

    fun start(
        ssid: String?,
        pass: String?,
        token: String?,
        uuid: String?,
        gwId: String?,
        meshInfo: String?,
        gwInfo: HgwBean?,
        tyActivatorScanDeviceBean: TyActivatorScanDeviceBean?,
        mode: ConfigModeEnum
    ) {
        mConfigMode = mode
        // The observer is registered only for a FragmentActivity context. With any other Context,
        // the listener still posts beans, but nothing in this class reacts to them.
        if (mContext is FragmentActivity) {
            EzDeviceBeanLiveData.get().observe(
                mContext,
                object : Observer<ActivatorDeviceLiveDataBean?> {
                    override fun onChanged(bean: ActivatorDeviceLiveDataBean?) {
                        // stopConfig posts null to clear the LiveData, and the null check makes
                        // the observer ignore that value.
                        bean?.let {
                            Log.d(TAG, "observe ez device")
                            // activeState codes set by the listener below: 1 device found, 2
                            // bound, 3 activated, 4 error, 5 limited. Any other value is ignored.
                            if (bean.activeState == 1) {
                                onDeviceFindSuccess()
                            } else if (bean.activeState == 2) {
                                onRegisterSuccess()
                            } else if (bean.activeState == 3) {
                                // The activated DeviceBean is recorded in BindDeviceManager before
                                // step three, so the device lists sent on a later
                                // onDeviceInitSuccess include it.
                                BindDeviceManager.getInstance().configDevSuccess(bean.deviceBean)
                                onDeviceInitSuccess()
                            } else if (bean.activeState == 4) {
                                onConfigFailure(bean.errorBean.errCode)
                            } else if (bean.activeState == 5) {
                                // A limited result is recorded as a failure, but it still goes
                                // through onDeviceInitSuccess, so the first such report also
                                // advances the view to step three.
                                BindDeviceManager.getInstance().configDevFailure(bean.limitBean)
                                onDeviceInitSuccess()
                            }
                        }
                    }
                })
        }
        // The builder always gets the constant TIMEOUT, not the current countdown value held in
        // time.
        val builder =
            TyDeviceActiveBuilder().setContext(mContext).setSsid(ssid).setPassword(pass).setToken(token)
                .setUuid(uuid).setGwId(gwId).setActivatorScanDeviceBean(tyActivatorScanDeviceBean).setHgwBean(gwInfo)
                .setTimeOut(TIMEOUT).setListener(object : ITyDeviceActiveListener {

                    // Each callback builds a new bean with only its own fields filled in, so the
                    // observer can read activeState and one matching payload.
                    override fun onFind(devId: String) {
                        Log.d(TAG, "task ez onfind")
                        val bean: ActivatorDeviceLiveDataBean = ActivatorDeviceLiveDataBean()
                        bean.activeState = 1
                        bean.devId = devId
                        EzDeviceBeanLiveData.get().updateValue(bean)
                    }

                    override fun onBind(devId: String) {
                        Log.d(TAG, "task ez onfind")
                        val bean: ActivatorDeviceLiveDataBean = ActivatorDeviceLiveDataBean()
                        bean.activeState = 2
                        bean.devId = devId
                        EzDeviceBeanLiveData.get().updateValue(bean)
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        Log.d(TAG, "task ez onActiveSuccess")
                        val bean: ActivatorDeviceLiveDataBean = ActivatorDeviceLiveDataBean()
                        bean.activeState = 3
                        bean.deviceBean = deviceBean
                        EzDeviceBeanLiveData.get().updateValue(bean)
                    }

                    override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                        Log.d(TAG, "task ez onActiveError")
                        val bean: ActivatorDeviceLiveDataBean = ActivatorDeviceLiveDataBean()
                        bean.activeState = 4
                        bean.errorBean = errorBean
                        EzDeviceBeanLiveData.get().updateValue(bean)
                    }

                    override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
                        Log.d(TAG, "task ez onActiveLimited")
                        val bean: ActivatorDeviceLiveDataBean = ActivatorDeviceLiveDataBean()
                        bean.activeState = 5
                        bean.limitBean = limitBean
                        EzDeviceBeanLiveData.get().updateValue(bean)
                    }
                })
        // ZIGSUB and SUB433 both map to SUB. Modes without a branch here (such as BLE, BLE_WIFI
        // and MESH_GW) reach startActive with no active model set by this code.
        when (mode) {
            ConfigModeEnum.EZ -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.EZ)
            }
            ConfigModeEnum.AP -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.AP)
            }
            ConfigModeEnum.QC -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.QC)
            }
            ConfigModeEnum.QRCODE -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.QR)
            }
            ConfigModeEnum.ZIGSUB, ConfigModeEnum.SUB433 -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.SUB)
            }
            ConfigModeEnum.QC_NO_WIFI -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.QC_NO_WIFI)
            }
            ConfigModeEnum.WN -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.WN)
            }
            ConfigModeEnum.BT_QRCODE -> {
                builder.setActiveModel(TyDeviceActiveModeEnum.BT_QRCODE)
            }
            else -> {}
        }
        // A new manager is created on every start, and the previous reference is dropped without
        // being stopped.
        mITyActiveManager = TyDeviceActivator.newTyActiveManager()
        mITyActiveManager?.startActive(builder)
        // The countdown begins only after startActive has been called.
        startProgressMonitor()
    }

    /**
     * Each branch starts activation only when that mode's required fields are non-empty; otherwise
     * it returns silently and shows no error. Example: in EZ mode with ssid "Home" and a null
     * token, start is never called.
     */
    override fun startConfig() {
        when (mode) {
            // EZ, AP and QC need both ssid and token. pass is not checked, so an empty password
            // still starts.
            ConfigModeEnum.EZ, ConfigModeEnum.AP, ConfigModeEnum.QC -> {
                if (!ssid.isNullOrEmpty()) {
                    if (!token.isNullOrEmpty()) {
                        start(
                            ssid,
                            pass,
                            token,
                            uuid,
                            gwid,
                            meshInfo,
                            gwinfo,
                            tyActivatorScanDeviceBean,
                            mode!!
                        )
                    }
                }
            }
            // QC_NO_WIFI starts without any field check, and so does WN below.
            ConfigModeEnum.QC_NO_WIFI -> {
                start(
                    ssid,
                    pass,
                    token,
                    uuid,
                    gwid,
                    meshInfo,
                    gwinfo,
                    tyActivatorScanDeviceBean,
                    mode!!
                )
            }
            // Sub-device modes need only a gateway id.
            ConfigModeEnum.ZIGSUB, ConfigModeEnum.SUB433 -> {
                if (!gwid.isNullOrEmpty()) {
                    start(
                        ssid,
                        pass,
                        token,
                        uuid,
                        gwid,
                        meshInfo,
                        gwinfo,
                        tyActivatorScanDeviceBean,
                        mode!!
                    )
                }
            }
            // QRCODE and BLE need only uuid.
            ConfigModeEnum.QRCODE, ConfigModeEnum.BLE -> {
                if (!uuid.isNullOrEmpty()) {
                    start(
                        ssid,
                        pass,
                        token,
                        uuid,
                        gwid,
                        meshInfo,
                        gwinfo,
                        tyActivatorScanDeviceBean,
                        mode!!
                    )
                }
            }
            ConfigModeEnum.WN -> {
                start(
                    ssid,
                    pass,
                    token,
                    uuid,
                    gwid,
                    meshInfo,
                    gwinfo,
                    tyActivatorScanDeviceBean,
                    mode!!
                )
            }
            // BLE_WIFI needs ssid, token and uuid together; if any one is empty, nothing starts.
            ConfigModeEnum.BLE_WIFI -> {
                if (!ssid.isNullOrEmpty() && !token.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
                    start(
                        ssid,
                        pass,
                        token,
                        uuid,
                        gwid,
                        meshInfo,
                        gwinfo,
                        tyActivatorScanDeviceBean,
                        mode!!
                    )
                }
            }
            ConfigModeEnum.MESH_GW -> {
                if (!ssid.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    start(
                        ssid,
                        pass,
                        token,
                        uuid,
                        gwid,
                        meshInfo,
                        gwinfo,
                        tyActivatorScanDeviceBean,
                        mode!!
                    )
                }
            }
            ConfigModeEnum.BT_QRCODE -> {
                if (!uuid.isNullOrEmpty()) {
                    start(
                        ssid,
                        pass,
                        token,
                        uuid,
                        gwid,
                        meshInfo,
                        gwinfo,
                        tyActivatorScanDeviceBean,
                        mode!!
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Posting null first clears the last state, so an observer added later does not replay a stale
     * step. removeObservers removes every observer mContext has on this LiveData, not only the one
     * added in start.
     */
    override fun stopConfig() {
        EzDeviceBeanLiveData.get().updateValue(null)
        if (mContext is FragmentActivity) {
            EzDeviceBeanLiveData.get().removeObservers(mContext)
        }
        if (!hasStop) {
            mITyActiveManager?.stopActive()
            hasStop = true
        }
    }

    /**
     * The destroy flag and time = 0 make the countdown task stop on its next tick, even if the
     * shutdown below leaves it running until then.
     */
    override fun onDestroy() {
        super.onDestroy()
        mIsDestroy = true
        mExecutor.shutdown()
        time = 0
        stopConfig()
    }

    /**
     * Step one is shown only for the first "found" report; repeats only log.
     */
    private fun onDeviceFindSuccess() {
        L.d(TAG, "onDeviceFindSuccess")
        if (!mHasFindDevice) {
            mHasFindDevice = true
            mView.updateToStepOne()
        }
    }

    private fun onRegisterSuccess() {
        L.d(TAG, "onRegisterSuccess")
        if (!mHasRegisterDevice) {
            mHasRegisterDevice = true
            mView.updateToStepTwo()
        }
    }

    /**
     * On the first call this shows step three and, for Wi-Fi based modes, saves
     * ActivatorContext.currentPass under the key "TY_WIFI_PASSWD" plus
     * ActivatorContext.currentSsid (not this presenter's ssid). Every later call instead sends
     * BindDeviceManager's success and failure lists through ModuleBridge.
     */
    private fun onDeviceInitSuccess() {
        if (!mHasInitDevice) {
            mHasInitDevice = true
            mView.updateToStepThree()
            if (mConfigMode == ConfigModeEnum.AP || mConfigMode == ConfigModeEnum.EZ || mConfigMode == ConfigModeEnum.QC || mConfigMode == ConfigModeEnum.BLE_WIFI || mConfigMode == ConfigModeEnum.MESH_GW) {
                PreferencesGlobalUtil.set(
                    "TY_WIFI_PASSWD" + ActivatorContext.currentSsid,
                    ActivatorContext.currentPass
                )
            }
        } else {
            ModuleBridge.sendSuccessData(
                BindDeviceManager.getInstance().devList,
                BindDeviceManager.getInstance().failureList
            )
        }
        // Runs on every call, whether first or repeat, and ends the countdown.
        mExecutor.shutdown()
    }

    /**
     * Every mode's error (activeState 4) goes through dispatchConfigFailure, keyed on mConfigMode.
     */
    private fun onConfigFailure(errCode: String?) {
        dispatchConfigFailure(errCode)
    }

    /**
     * 启动配网进度监控任务
     */
    private fun startProgressMonitor() {
        // 如果时间不是TIMEOUT，则直接返回，不启动进度监控
        if (time != TIMEOUT) return
        // The initial delay is 0, so the first tick runs immediately and time reaches 0 after
        // about 120 ticks. Nothing here reports a failure at 0; the task only shuts the executor
        // down. Scheduling on an executor that is already shut down throws, and that lands in the
        // catch below.
        try {
            // 使用执行器以固定的速率调度进度监控任务，任务每1000毫秒执行一次
            mExecutor.scheduleAtFixedRate(object : Runnable {
                // Runs on the executor thread and both reads and decrements the time field shared
                // with the main thread.
                override fun run() {
                    // 每秒倒计时一次，页面销毁或计时结束后停止
                    if (mIsDestroy || time <= 0) {
                        mExecutor.shutdown()
                        return
                    }
                    time--
                }
            }, 0, 1000L, TimeUnit.MILLISECONDS)
        } catch (e: java.lang.Exception) {
            // 捕获并记录尝试启动任务时发生的任何异常
            Log.w(TAG, "start task illegal" + e.toString())
        }
    }

    /**
     * 根据配置模式分派调用相应的配置失败处理方法。
     * 该方法根据不同的配置模式，调用对应的失败处理函数，以应对配置失败的情况。
     *
     * @param errCode 错误代码，用于传递给具体的处理方法，以提供更详细的错误信息。
     */
    private fun dispatchConfigFailure(errCode: String?) {
        // BLE and BT_QRCODE share one handler, as do ZIGSUB and SUB433. Only the EZ, AP and
        // BLE_WIFI paths check mHasFailDevice, so the other modes can show their failure UI again
        // on a repeated error.
        when (mConfigMode) {
            ConfigModeEnum.EZ -> handEZConfigFailure() // 处理EZ模式配置失败
            ConfigModeEnum.AP -> handAPConfigFailure(errCode) // 处理AP模式配置失败，需要错误代码
            ConfigModeEnum.QC -> handQCConfigFailure() // 处理QC模式配置失败
            ConfigModeEnum.BLE_WIFI -> handBleWifiConfigFailure(errCode) // 处理BLE_WIFI配置失败，需要错误代码
            ConfigModeEnum.BLE -> handSingleBleConfigFailure() // 处理单独BLE模式配置失败


            ConfigModeEnum.BT_QRCODE->  handSingleBleConfigFailure() // 处理BT_QRCODE模式配置失败，与单独BLE处理方法一致


            ConfigModeEnum.QRCODE -> handQRCodeConfigFailure() // 处理二维码模式配置失败
            ConfigModeEnum.ZIGSUB -> handSubDevConfigFailure(errCode) // 处理ZigBee子设备配置失败，需要错误代码
            ConfigModeEnum.SUB433 -> handSubDevConfigFailure(errCode) // 处理433子设备配置失败，需要错误代码
            ConfigModeEnum.WN -> handWNDevConfigFailure() // 处理WN模式配置失败
            ConfigModeEnum.MESH_GW -> handMeshGwConfigFailure() // 处理Mesh网关配置失败
            ConfigModeEnum.QC_NO_WIFI -> handQCNoWifiConfigFailure() // 处理无WiFi的QC配置失败
            else -> {}
        }
    }

    /**
     * Like handQCConfigFailure and handWNDevConfigFailure, this passes the mode's type to the
     * generic failure page.
     */
    private fun handQCNoWifiConfigFailure() {
        mView.showFailurePage(ConfigModeEnum.QC_NO_WIFI.type)
    }

    private fun handMeshGwConfigFailure() {
        mView.showMeshGwConfigFailureView()
    }

    private fun handQCConfigFailure() {
        mView.showFailurePage(ConfigModeEnum.QC.type)
    }

    private fun handQRCodeConfigFailure() {
        mView.showQRCodeConfigFailureView()
    }

    private fun handSingleBleConfigFailure() {
        mView.showSingleBleConfigFailureView()
    }

    /**
     * Example: if errCode equals SUB_DEV_OVER_LIMIT's code, only a tip is shown and the page
     * stays. A null, empty or any other code shows the failure page for mConfigMode's type (ZIGSUB
     * or SUB433).
     */
    private fun handSubDevConfigFailure(errCode: String?) {
        if (!errCode.isNullOrEmpty()) {
            if (errCode == TyDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode) {
                mView.showFailureTip(getString(R.string.current_sub_devices_over_the_limit))
            } else {
                mView.showFailurePage(mConfigMode.type)
            }
        } else mView.showFailurePage(mConfigMode.type)
    }

    private fun handWNDevConfigFailure() {
        mView.showFailurePage(ConfigModeEnum.WN.type)
    }

    /**
     * The failure count and failure page happen once, but finishActivity runs on every call,
     * including repeats.
     */
    private fun handEZConfigFailure() {
        Log.d(TAG, "handEZConfigFailure===")
        if (!mHasFailDevice) {
            mHasFailDevice = true
            ActivatorContext.ezConfigFailureCount = ActivatorContext.ezConfigFailureCount + 1
            mView.showFailurePage(ConfigModeEnum.EZ.type)
        }
        mContext.finishActivity()
    }

    /**
     * A timeout shows the AP failure page. Any other code clears mHasFailDevice first; otherwise
     * handBleWifiConfigFailure would see the flag already set and do nothing. Example: an AP
     * WIFI_PASSWORD_ERROR ends up restarting WifiChooseActivity.
     */
    private fun handAPConfigFailure(errCode: String?) {
        Log.d(TAG, "handAPConfigFailure===")
        if (!mHasFailDevice) {
            mHasFailDevice = true
            if (TyDeviceActiveErrorCode.TIMEOUT.errorCode == errCode) {
                mView.showFailurePage(ConfigModeEnum.AP.type)
            } else {
                mHasFailDevice = false
                handBleWifiConfigFailure(errCode)
            }
        }
    }

    /**
     * Example: a WIFI_PASSWORD_ERROR code either closes the module (when
     * ActivatorContext.isFromBleWifiScanPop is set) or restarts WifiChooseActivity with
     * PASSWORD_ERROR. Any other non-empty code goes to the failure page as its parsed enum, and a
     * null or empty code is treated as TIMEOUT.
     */
    private fun handBleWifiConfigFailure(errCode: String?) {
        Log.d(TAG, "handBleWifiConfigFailure===")
        if (!mHasFailDevice) {
            mHasFailDevice = true
            if (!errCode.isNullOrEmpty()) {
                if (errCode == TyDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode) {
                    if (ActivatorContext.isFromBleWifiScanPop) {
                        ModuleBridge.closeModule()
                    } else {
                        WifiChooseActivity.actionRestart(mContext, RestartWifiChooseType.PASSWORD_ERROR)
                    }
                } else {
                    mView.jumpToAPOrBleWifiFailurePage(parseErrorCode(errCode))
                }
            } else {
                mView.jumpToAPOrBleWifiFailurePage(TyDeviceActiveErrorCode.TIMEOUT)
            }
        }
    }

    /**
     * 根据给定的错误代码解析配置设备活动错误代码。
     *
     * @param code 错误代码的字符串表示。
     * @return 对应的TyDeviceActiveErrorCode枚举值。如果找不到匹配项，则返回TyDeviceActiveErrorCode.TIMEOUT。
     */
    private fun parseErrorCode(code:String?): TyDeviceActiveErrorCode {
        // A linear scan of every TyDeviceActiveErrorCode entry, returning the first one whose
        // errorCode string equals code.
        for (errCode in TyDeviceActiveErrorCode.values()) {
            if (errCode.errorCode == code) {
                return errCode
            }
        }
        return TyDeviceActiveErrorCode.TIMEOUT
    }

    companion object {

        /**
         * Used both as the builder's timeout and as the countdown's start value; in the countdown
         * it counts one-second ticks.
         */
        const val TIMEOUT: Long = 120L
    }

}
