/*
 * Runs WN-mode activation for the scanned devices that the view lists, normally starting one and
 * chaining to the next when it fails, succeeds or is cancelled. Each start builds a new activator
 * manager with this presenter as listener and stores it by the item's uniqueId, so cancelActivate
 * can stop that one and stopAllActivate can stop them all. Callbacks match results back to list
 * rows by uniqueId and report to the view by positionInList. The next device is always the first
 * activatable WN-capable row in list order.
 */
package com.tuya.smart.activator.bluescan.ui.presenter

import android.content.Context
import android.text.TextUtils
import com.tuya.smart.activator.bluescan.ui.R
import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean
import com.tuya.smart.activator.bluescan.ui.viewcallback.IBlueScanDeviceView
import com.tuya.smart.activator.core.api.TyDeviceActivator
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.inter.ITyActiveManager
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.scan.constant.logd
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.activator.ui.kit.utils.BindDeviceManager
import com.tuya.smart.sdk.bean.DeviceBean

class WnScanDevicePresenter(
    val context: Context, private val mView: IBlueScanDeviceView
) : ITyDeviceActiveListener {
    /**
     * 120 * 1000 = 120000, passed to every builder as its timeout.
     */
    private val ACTIVATE_DEVICE_TIME_OUT: Long = 120 * 1000

    private var mActivateManagerMap: MutableMap<String, ITyActiveManager> = mutableMapOf()

    /**
     * Read once at construction and shown for every activation error, whatever the error code.
     */
    private var connectError: String = context.getString(R.string.ty_activator_add_device_failure)

    fun startActivate(bean: TyDisplayActiveBean) {
        realstartActivate(bean)
    }

    /**
     * Takes the first WN-capable row without checking isActivatable, unlike startNextWnDevice.
     */
    fun startDefault() {
        if (getAllWnDevice().isEmpty()) {
            return
        }
        startActivate(getAllWnDevice()[0])
    }

    private fun realstartActivate(bean: TyDisplayActiveBean) {
        val item = bean
        // The view marks the row as activating before the manager is created or started.
        mView.startDeviceActivate(arrayListOf(item))
        logd("realStartActivate: $item")
        val builder = TyDeviceActiveBuilder()
            .setTimeOut(ACTIVATE_DEVICE_TIME_OUT)
            .setContext(context)
            .setActivatorScanDeviceBean(item.scanDeviceBean)
            .setActiveModel(TyDeviceActiveModeEnum.WN)
            .setListener(this)
        val manager = TyDeviceActivator.newTyActiveManager()
        manager.startActive(builder)
        // Keyed by uniqueId for cancelActivate; a repeated start for the same id overwrites the
        // entry, and entries stay until stopAllActivate clears the map.
        mActivateManagerMap[item.uniqueId] = manager
    }

    fun cancelActivate(bean: TyDisplayActiveBean) {
        val item = bean
        logd("realStartActivate: $item")
        val positionInList = item.positionInList

        // An out-of-range position does nothing at all: nothing is stopped and no next device is
        // started.
        if (positionInList < mView.allData.size && positionInList >= 0) {
            mView.activateCancel(positionInList)
            val manager = mActivateManagerMap[item.uniqueId]
            // The manager is absent if this item was never started, in which case only the view is
            // updated.
            manager?.stopActive()
            startNextWnDevice()
        }
    }

    fun stopAllActivate() {
        if (mActivateManagerMap.isEmpty()) {
            return
        }
        for (manager in mActivateManagerMap.values) {
            manager.stopActive()
        }
        mActivateManagerMap.clear()
    }

    /**
     * Relies on isActivatable to skip rows; if no WN row is activatable, nothing starts and the
     * chain ends.
     */
    private fun startNextWnDevice() {
        val activate = getAllWnDevice()
        if (activate.isEmpty()) {
            return
        }
        for (bean in activate) {
            if (bean.isActivatable) {
                startActivate(bean)
                break
            }
        }
    }

    /**
     * 获取所有的WN设备，包含正在配网的或者等待配网的设备
     */
    private fun getAllWnDevice(): List<TyDisplayActiveBean> {
        // Keeps every row that supports WN, whether it is waiting, running or done, in view order.
        val beans = mView.getAllData().filter {
            it.isSupport(TyDeviceActiveModeEnum.WN)
        }
        if (beans.isEmpty()) {
            loge("current list dont has wn devices.")
            return emptyList()
        }
        logd("startAllActivate Wn: $beans")
        return beans
    }

    override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
        logd("onActivateError : ${errorBean.errCode}")
        for (item in mView.allData) {
            // The error's id is compared with uniqueId; with no match nothing is reported, but the
            // chain still moves on.
            if (TextUtils.equals(item.uniqueId, errorBean.id)) {
                mView.activateFailure(item.positionInList, connectError)
                break
            }
        }
        startNextWnDevice()
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        logd("onActivateSuccess gateway:${deviceBean.name}")
        // -1 marks "no row matched deviceBean.uuid".
        var positionInList = -1
        for (item in mView.allData) {
            if (TextUtils.equals(item.uniqueId, deviceBean.uuid)) {
                positionInList = item.positionInList
                break
            }
        }
        // The next device starts before the success is reported, and even when no row matched.
        startNextWnDevice()
        // An unmatched success skips both the bind bookkeeping and the view update.
        if (positionInList == -1) {
            return
        }
        BindDeviceManager.getInstance().configDevSuccess(deviceBean)
        mView.activateSuccess(positionInList)
    }

    /**
     * Find, bind and limit events are ignored; only success and error drive the chain.
     */
    override fun onFind(devId: String) {
    }

    override fun onBind(devId: String) {
    }

    override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
    }
}
