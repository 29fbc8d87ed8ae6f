/*
 * Declares scene helpers outside the scene's own data. The icon style lives in a StateFlow that
 * setSceneStyle sets directly; getSceneStyle fetches a style. Synchronous calls read a device and
 * its ids, check or run an action's data points, and add or clear group and scene ids on devices.
 * Callbacks for gateway replies and device reports come in register and unregister pairs, and
 * suspend calls fetch banners and notification options.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.StateFlow

/** Scene extras: icon styles, guide banners, and the device/gateway calls of local scene validation. */
interface ExtRepository {
    val sceneStyle: StateFlow<SceneStyle?>
    fun setSceneStyle(sceneStyle: SceneStyle?)
    fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean
    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean
    fun executeDeviceDp(action: SceneAction)
    fun getDevice(deviceId: String): DeviceBean?
    fun getDeviceCommunication(deviceId: String): String?
    fun getDeviceNodeId(deviceId: String): String?
    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo)
    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo)
    /**
     * The callback gets the reported data points, the device id, and the devices and data points
     * that failed.
     */
    fun registerGwMqttListener(
        listener: (dps: Int?, devId: String?, failedDevIds: MutableList<String?>?, failedDpIds: MutableList<Int?>?) -> Unit?,
    )
    fun unRegisterGwMqttListener()
    /**
     * Keyed by device id; unRegisterDevListener takes the same id.
     */
    fun registerDeviceListener(deviceId: String, listener: (devId: String?, dps: String?) -> Unit?)
    fun unRegisterDevListener(deviceId: String)
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean
    suspend fun getGuideBannerAll(): BannerList?
    suspend fun getSceneStyle(): SceneStyle?

    /** The ways a scene may notify. */
    suspend fun getPushList(): List<PushItemData>

    /** Uses left of a paid notification ("mobile" or "sms"). */
    suspend fun getServiceLeftTime(kind: String): ServiceLeftTime

    /** Whom the paid notifications reach. */
    suspend fun getPushContacts(): String
}
