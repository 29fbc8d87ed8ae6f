package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk

/** The current home (the scenes' relation) as the family service gives it. */
object RelationUtil {
    @JvmStatic
    fun getRelationId(): Long =
        MicroContext.findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
            ?.currentHomeId ?: 0L

    @JvmStatic
    fun getRelationId_2(): Long = getRelationId()

    /** The current home, as a flow (the widget follows it). */
    val relationId: kotlinx.coroutines.flow.Flow<Long>
        @JvmName("relationIdFlow") get() = kotlinx.coroutines.flow.flow { emit(getRelationId()) }

    /** Whether a user is logged in to the smart-home cloud (the family service then has a current home). */
    @JvmStatic
    fun isLogin(): Boolean = getRelationId() != 0L

    val relationId_2: Long
        @JvmName("relationId2Value") get() = getRelationId()

    /** Only a home's administrators create and edit its scenes. */
    @JvmStatic
    fun hasAdminPermission(context: Context): Boolean =
        TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.isAdmin == true

    /** The names of the current home's rooms that hold the device. */
    @JvmStatic
    fun queryRoomNameByDevice(deviceId: String): List<String> =
        TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.rooms
            ?.filter { it.devIds.contains(deviceId) }?.map { it.name } ?: emptyList()

    @JvmStatic
    fun getHomeLat(): Double = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.lat ?: 0.0

    @JvmStatic
    fun getHomeLon(): Double = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.lon ?: 0.0

    /** Whether the user administers the current home. */
    @JvmStatic
    fun isAdmin(): Boolean = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.isAdmin == true

    // scene tab
    /** The current home's name. */
    val relationName: String?
        @JvmName("relationNameValue") get() = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId())?.name

    /** The current home (id, name), as a flow. */
    val relationPair: kotlinx.coroutines.flow.Flow<Pair<Long, String?>>
        get() = kotlinx.coroutines.flow.flow { emit(Pair(getRelationId(), relationName)) }

    /** The family module's toolbar settings (null: the app registers none). */
    @JvmStatic
    fun getToolBarFamilyService(): com.tuya.smart.commonbiz.api.family.AbsFamilyService? =
        MicroContext.findServiceByInterface(com.tuya.smart.commonbiz.api.family.AbsFamilyService::class.java.name)

    @JvmStatic
    fun getUserHeadPic(): String? = TuyaHomeSdk.getUserInstance().user?.headPic

    /**
     * The user's homes under the anchor; choosing one makes it the current home, and the scene tab's title and
     * lists follow (ToolBarHeadModel on the SDK's event bus).
     */
    @JvmStatic
    fun showFamilyList(activity: android.app.Activity, anchor: android.view.View) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<com.tuya.smart.home.sdk.bean.HomeBean>) {
                val menu = android.widget.PopupMenu(activity, anchor)
                homeBeans.forEachIndexed { index, home -> menu.menu.add(0, index, index, home.name) }
                menu.setOnMenuItemClickListener { item ->
                    val home = homeBeans[item.itemId]
                    MicroContext.findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
                        ?.shiftCurrentFamily(home.homeId, home.name)
                    com.tuya.smart.sdk.TuyaSdk.getEventBus()
                        .post(com.tuya.smart.scene.business.eventbus.ToolBarHeadModel(Pair(home.homeId, home.name)))
                    true
                }
                menu.show()
            }

            override fun onError(errorCode: String?, error: String?) {
            }
        })
    }

    /** The flows above read the family service each time they are collected, so a home's change needs no listener. */
    @JvmStatic
    fun registerRelationShift() {
    }

    @JvmStatic
    fun unregisterRelationShift() {
    }

    /** The current home's rooms with their devices, as rows of the device chooser. */
    @JvmStatic
    fun getHomeDeviceRooms(type: com.tuya.smart.scene.model.constant.DeviceChooseType):
        Map<RoomData, List<com.tuya.smart.scene.model.device.DeviceChooseItem>> {
        val home = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId()) ?: return emptyMap()
        return home.rooms.orEmpty().associate { room ->
            RoomData(room.roomId, room.name) to room.devIds.orEmpty().mapNotNull { DeviceUtil.getDevice(it) }.map {
                com.tuya.smart.scene.model.device.DeviceChooseItem(type, it.name ?: "", it.devId ?: "", it.iconUrl ?: "",
                    com.tuya.smart.scene.model.constant.DeviceType.COMMON_DEVICE)
            }
        }
    }

    /** The current home's rooms with their devices, and the groups of those devices, as actions choose them. */
    @JvmStatic
    fun getHomeDeviceGroupRooms(): Map<RoomData, List<com.tuya.smart.scene.model.device.DeviceChooseItem>> {
        val type = com.tuya.smart.scene.model.constant.DeviceChooseType.DEVICE_CHOOSE_ACTION
        val home = TuyaHomeSdk.getDataInstance().getHomeBean(getRelationId()) ?: return emptyMap()
        return getHomeDeviceRooms(type).mapValues { (room, devices) ->
            val ids = devices.map { it.deviceId }
            home.groupList.orEmpty().filter { g -> g.devIds.orEmpty().any { it in ids } }.map {
                com.tuya.smart.scene.model.device.DeviceChooseItem(type, it.name ?: "", it.id.toString(), it.iconUrl ?: "",
                    com.tuya.smart.scene.model.constant.DeviceType.GROUP_DEVICE)
            } + devices
        }
    }
}
