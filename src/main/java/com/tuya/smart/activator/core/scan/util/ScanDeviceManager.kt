/*
 * Runs one device-discovery session. startScan creates one scan use case per requested type,
 * starts them all with a shared callback presenter, and posts a timeout on a main-thread handler.
 * stopScan tears all of this down, and startScan calls it first, so a manager holds at most one
 * session. The partial start and stop methods act only while the state is RUNNING.
 */
package com.tuya.smart.activator.core.scan.util

import android.os.Handler
import android.os.Looper

import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.scan.base.AbsScanUseCase
import com.tuya.smart.activator.core.scan.callback.ScanInnerCallback
import com.tuya.smart.activator.core.scan.usecase.BlueToothScanUsecase
import com.tuya.smart.activator.core.scan.usecase.EzScanUseCase
import com.tuya.smart.activator.core.scan.usecase.FreePwdScanUseCase
import com.tuya.smart.activator.core.scan.usecase.GatewayScanUseCase
import com.tuya.smart.activator.core.scan.usecase.GwRouterScanUseCase
import com.tuya.smart.activator.core.scan.usecase.LightningScanUseCase
import com.tuya.smart.activator.core.scan.usecase.SubScanUseCase
import com.tuya.smart.activator.scan.constant.logd
import com.tuya.smart.activator.scan.constant.logi
import com.tuya.smart.activator.scan.constant.loge

/**
 * 搜索manager ，内部维护多个不同的搜索类.
 * 管理他们的生命周期
 */
internal class ScanDeviceManager {

    /**
     * Set only by startScan before the state becomes RUNNING, so the guarded methods and the
     * timeout read it after it is initialized.
     */
    private lateinit var mScanKey: TyActivatorScanKey
    /**
     * At most one use case per scan type; filled by initScanList and emptied by stopScan.
     */
    private val mScanMap: MutableMap<TyActivatorScanType, AbsScanUseCase> = mutableMapOf()

    //搜索回调处理类
    private var mPresenter: ScanDeviceInnerCallbackPresenter? = null
    /**
     * Bound to the main looper, so the timeout runs on the main thread whichever thread called
     * startScan.
     */
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    //当前状态
    @Volatile
    private var currentState = ScanState.READY

    fun startScan(scanKey: TyActivatorScanKey) {
        // 防止重复开启定时
        stopScan()
        mScanKey = scanKey
        currentState = ScanState.RUNNING
        //根据配置创建搜索类
        initScanList(mScanKey.scanBuilder.scanTypeList)

        mPresenter = ScanDeviceInnerCallbackPresenter(mScanKey, mScanKey.scanCallback)
        for (asuc in mScanMap.values) {
            // All use cases share one builder and one presenter, so every scan type reports
            // through the same callback path; the !! cannot fail because the presenter was
            // assigned just above.
            asuc.startScan(mScanKey.scanBuilder, mPresenter!! as ScanInnerCallback)
        }
        // For example, a millisTimeout of 60000 runs timeOutRunnable one minute later unless
        // stopScan removes it first.
        mCountDownHandler.postDelayed(timeOutRunnable, mScanKey.scanBuilder.millisTimeout)
    }


    private fun initScanList(scanTypeList: List<TyActivatorScanType>) {
        // A type listed twice gets a new instance that replaces the first in the map; types not
        // matched below are skipped.
        for (type in scanTypeList) {
            when (type) {
                TyActivatorScanType.EZ -> mScanMap.put(TyActivatorScanType.EZ, EzScanUseCase())
                TyActivatorScanType.FREE_PWD -> mScanMap.put(
                    TyActivatorScanType.FREE_PWD,
                    FreePwdScanUseCase()
                )
                TyActivatorScanType.BLUETOOTH -> mScanMap.put(
                    TyActivatorScanType.BLUETOOTH,
                    BlueToothScanUsecase()
                )
                TyActivatorScanType.LOCAL_GATEWAY -> mScanMap.put(
                    TyActivatorScanType.LOCAL_GATEWAY,
                    GatewayScanUseCase()
                )
                TyActivatorScanType.GW_ROUTER -> mScanMap.put(
                    TyActivatorScanType.GW_ROUTER,
                    GwRouterScanUseCase()
                )
                TyActivatorScanType.LIGHTNING -> mScanMap.put(
                    TyActivatorScanType.LIGHTNING,
                    LightningScanUseCase()
                )
                TyActivatorScanType.SUB -> mScanMap.put(
                    TyActivatorScanType.SUB,
                    SubScanUseCase()
                )
                else -> {
                }
            }
        }
    }

    fun stopScan() {
        // A manager that is still READY stays READY; only a running session moves to STOP.
        if (this.isRunning()) {
            currentState = ScanState.STOP
        }
        for (asuc in mScanMap.values) {
            asuc.stopScan()
        }
        mScanMap.clear()
        mCountDownHandler.removeCallbacks(timeOutRunnable)
        mPresenter?.destory()
    }

    /**
     * Reports completion to the scan callback and asks ScanCallbackOperator to drop this manager
     * by its key; it does not itself stop the use cases or change currentState.
     */
    private val timeOutRunnable = Runnable {
        logd(" -----  stopScan by countDownHandler !")
        mScanKey.scanCallback.scanFinish()
        ScanCallbackOperator.removeScanManagerInstance(mScanKey)
    }

    private fun isRunning(): Boolean {
        return currentState == ScanState.RUNNING
    }

    /************************************/
    fun startPartScan(scanType: TyActivatorScanType, builder: TyActivatorScanBuilder) {
        if (!this.isRunning()) {
            logi("this scanManager isnot in scanning")
            return
        }
        if (mScanKey.scanBuilder.scanTypeList.contains(scanType)) {
            loge("current scanmanager already support this type")
            return
        }
    }

    fun stopPartScan(scanType: TyActivatorScanType) {
        if (!this.isRunning()) {
            logi("this scanManager isnot in scanning")
            return
        }
        // A type outside the configured list is only logged; the remove below then returns null,
        // so nothing is stopped.
        if (!mScanKey.scanBuilder.scanTypeList.contains(scanType)) {
            loge("current scanmanager isnot support this type")
        }
        val asuc = mScanMap.remove(scanType)
        asuc?.stopScan()
    }


    /**************************************/

    //维护三个状态
    private enum class ScanState {
        READY,
        RUNNING,
        STOP//不管是倒计时停止，还是手动停止
    }

}
