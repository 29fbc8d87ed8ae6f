package com.tuya.smart.scene.business.util

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.sdk.bean.DeviceBean

/** Devices of the current home as scene conditions and actions name them. */
object DeviceUtil {
    @JvmStatic
    fun getDevice(devId: String?): DeviceBean? =
        devId?.let { TuyaHomeSdk.getDataInstance().getDeviceBean(it) }

    /** The devices of a group of the current home; null when there is no such group. */
    @JvmStatic
    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        val home = TuyaHomeSdk.getDataInstance().getHomeBean(RelationUtil.getRelationId()) ?: return null
        val group = home.groupList?.firstOrNull { it.id == groupId } ?: return null
        return home.deviceList.filter { group.devIds?.contains(it.devId) == true }
    }

    /**
     * Saving a scene that a gateway or Wi-Fi panel runs locally goes through that panel; the SDK's
     * devices hold no local scenes, so nothing is sent.
     */
    @JvmStatic
    suspend fun moditySceneForPanel(scene: NormalScene, oldScene: NormalScene) {
    }

    /** A group of the current home; null when there is no such group. */
    @JvmStatic
    fun getGroupDevice(groupId: Long): com.tuya.smart.sdk.bean.GroupBean? =
        TuyaHomeSdk.getDataInstance().getHomeBean(RelationUtil.getRelationId())?.groupList?.firstOrNull { it.id == groupId }

    /** The SDK's scene service. */
    @JvmStatic
    fun getSceneService(): com.tuya.smart.scene.api.ISceneService = TuyaHomeSdk.getSceneServiceInstance()

    /** A device of the home that is known and offline. */
    @JvmStatic
    fun isDeviceNotOnline(devId: String?): Boolean = getDevice(devId)?.isOnline == false

    /** What the schema of each of the device's data points adds, by data point id. */
    @JvmStatic
    fun getSchemaMap(devId: String?): Map<Int, com.tuya.smart.scene.model.device.SchemaExt> =
        getDevice(devId)?.schema?.associate { it.id to com.tuya.smart.scene.model.device.SchemaExt(it.inputType) } ?: emptyMap()

    /** How a number data point of the device is entered (its schema's input type). */
    @JvmStatic
    fun getDeviceDpValueType(devId: String?, dpId: Long): com.tuya.smart.scene.model.constant.DeviceDpValueType {
        val inputType = getSchemaMap(devId)[dpId.toInt()]?.inputType
        return com.tuya.smart.scene.model.constant.DeviceDpValueType.values().firstOrNull { it.type == inputType }
            ?: com.tuya.smart.scene.model.constant.DeviceDpValueType.DP_VALUE_TYPE_NORMAL
    }

    /** An infrared device's own panel, through the panel service. */
    @JvmStatic
    fun launchPanel(activity: android.app.Activity, devId: String, irPanel: com.tuya.smart.scene.model.device.IrPanelExtBean) {
        com.tuya.smart.api.MicroContext.getServiceManager()
            .findServiceByInterface<com.tuya.smart.panelcaller.api.AbsPanelCallerService>(
                com.tuya.smart.panelcaller.api.AbsPanelCallerService::class.java.name
            )?.goPanelWithCheckAndTip(activity, devId)
    }
}
