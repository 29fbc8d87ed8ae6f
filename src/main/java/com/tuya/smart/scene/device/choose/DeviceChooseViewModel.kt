/*
 * Builds per-room lists of devices that the user can pick for a scene condition or action, and
 * publishes them through roomDeviceListMap. Each load method runs on viewModelScope, fetches ids
 * through a use case, turns the resolved devices or groups into DeviceChooseItem entries and emits
 * a whole new map. The map always starts with an "all devices" entry followed by room entries, and
 * loadRoomDeviceList reads from it by position. loadActionDeviceList also stores the per-device
 * exts in deviceExt, so getInfraredUi returns null until an action load has fetched them.
 */
package com.tuya.smart.scene.device.choose

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RoomData
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.device.DeviceChooseItem
import com.tuya.smart.scene.model.device.InfraredUiData
import com.tuya.smart.scene.model.device.IrPanelExtBean
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.sdk.bean.UiInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the latest device map and the action exts, and each load call replaces the shown map when
 * it emits.
 */
@HiltViewModel
class DeviceChooseViewModel @Inject constructor(
    private val loadConditionDeviceListUseCase: LoadConditionDeviceListUseCase,
    private val loadLockDeviceListUseCase: LoadLockDeviceListUseCase,
    private val loadFaceDeviceListUseCase: LoadFaceDeviceListUseCase,
    private val loadActionDeviceListUseCase: LoadActionDeviceListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    @ApplicationContext context: Context,
) : ViewModel() {
    /**
     * Each emit replaces the whole map. Keys are kept in insertion order, which the position
     * lookup in loadRoomDeviceList relies on.
     */
    private val _roomDeviceListMap =
        MutableStateFlow<Map<RoomData, List<DeviceChooseItem>>>(emptyMap())
    val roomDeviceListMap: StateFlow<Map<RoomData, List<DeviceChooseItem>>> = _roomDeviceListMap
    /**
     * Resolved once at construction and used as the name of the aggregate room with id -1.
     */
    private val allDeviceRoomName = context.getString(R.string.ty_all_devices)

    /**
     * Keyed by device id, with string fields that getInfraredUi parses. It is set by
     * loadActionDeviceList and left null before that.
     */
    private var deviceExt: Map<String, Map<String, String>?>? = null

    /**
     * Only codes 1 (condition), 11 (lock) and 9 (face) pick a use case, and any other value emits
     * an empty map. A failed fetch yields an empty id list, so the map still has the all-devices
     * entry and empty room lists.
     */
    fun loadConditionDeviceList(conditionType: Int = 1) {
        viewModelScope.launch {
            val deviceIdListMap = when (conditionType) {
                1 -> {
                    val result = loadConditionDeviceListUseCase(RelationUtil.getRelationId())
                    val deviceIdList = result.getData() ?: emptyList()
                    parseConditionDeviceList(
                        deviceIdList,
                        DeviceChooseType.DEVICE_CHOOSE_CONDITION
                    )
                }
                11 -> {
                    val result = loadLockDeviceListUseCase(RelationUtil.getRelationId())
                    val deviceIdList = result.getData() ?: emptyList()
                    parseConditionDeviceList(
                        deviceIdList,
                        DeviceChooseType.DEVICE_CHOOSE_LOCK
                    )
                }
                9 -> {
                    val result = loadFaceDeviceListUseCase(RelationUtil.getRelationId())
                    val deviceIdList = result.getData() ?: emptyList()
                    parseConditionDeviceList(
                        deviceIdList,
                        DeviceChooseType.DEVICE_CHOOSE_FACE
                    )
                }
                else -> emptyMap()
            }
            _roomDeviceListMap.emit(deviceIdListMap)
        }
    }

    private fun parseConditionDeviceList(
        deviceIdList: List<String>,
        deviceChooseType: DeviceChooseType,
    ): Map<RoomData, List<DeviceChooseItem>> {
        // Ids that DeviceUtil cannot resolve are dropped, and the remaining devices are ordered
        // newest time first.
        val allDeviceList = deviceIdList.mapNotNull {
            DeviceUtil.getDevice(it)
        }.sortedByDescending { it.time }.map {
            DeviceChooseItem(
                type = deviceChooseType,
                name = it.name ?: "",
                deviceId = it.devId ?: "",
                iconUrl = it.iconUrl ?: "",
                deviceType = DeviceType.COMMON_DEVICE
            )
        }

        val result = mutableMapOf<RoomData, List<DeviceChooseItem>>()
        // mutableMapOf keeps insertion order, so this entry sits at position 0 and the rooms
        // follow from 1.
        result[RoomData(-1L, allDeviceRoomName)] = allDeviceList

        // Rooms are kept even when filtering leaves them empty, so positions stay stable. Only
        // devices in the fetched id list remain in each room.
        val map = RelationUtil.getHomeDeviceRooms(deviceChooseType)
            .mapValues { entry ->
                entry.value
                    .filter { item -> deviceIdList.contains(item.deviceId) }
            }
        result.putAll(map)
        return result
    }

    fun loadRoomDeviceList(
        position: Int,
    ): List<DeviceChooseItem> {
        // Position maps to insertion order: for example, 0 is all devices and 1 is the first room
        // from RelationUtil. An index beyond the map returns an empty list instead of throwing.
        return _roomDeviceListMap.value.values.elementAtOrElse(position) {
            emptyList()
        }
    }

    /**
     * gwId only matters when the edited scene is bound to a panel with part of the devices.
     * Otherwise every action device and group is offered.
     */
    fun loadActionDeviceList(gwId: String?) {
        viewModelScope.launch {
            val actionDeviceGroupId =
                loadActionDeviceListUseCase.invoke(RelationUtil.getRelationId()).getData()
            // Stored before collecting so getInfraredUi can answer as soon as the list is shown.
            deviceExt = actionDeviceGroupId?.exts
            // Every emission of the edited scene rebuilds the lists and emits a fresh map, so the
            // coroutine keeps running while this flow emits.
            loadEditSceneUseCase(Unit).collect { result ->
                val allDeviceList = arrayListOf<String>()
                val result2 = arrayListOf<DeviceChooseItem>()
                // If the action fetch returned nothing, result2 stays empty and rooms are filtered
                // down to nothing.
                actionDeviceGroupId?.let {
                    allDeviceList.addAll(it.deviceIds ?: emptyList())
                    val scene = result.getData()
                    // A scene bound to a panel with only part of the devices offers just the gateway's sub-devices
                    val filterBySub = scene != null && scene.isBoundForPanel
                            && scene.panelType == PanelType.NOT_ALL_DEVICES.ordinal
                    // Groups are added only in the unfiltered case, and they come before devices,
                    // each part sorted newest first.
                    if (!filterBySub) {
                        allDeviceList.addAll(it.groupIds?.let { list -> list.map { it.toString() } }
                            ?: emptyList())
                        result2.addAll(
                            it.groupIds?.mapNotNull { groupId ->
                                DeviceUtil.getGroupDevice(groupId)
                            }?.sortedByDescending { it.time }?.map { groupDevice ->
                                DeviceChooseItem(
                                    type = DeviceChooseType.DEVICE_CHOOSE_ACTION,
                                    name = groupDevice.name ?: "",
                                    deviceId = groupDevice.id.toString(),
                                    iconUrl = groupDevice.iconUrl ?: "",
                                    deviceType = DeviceType.GROUP_DEVICE
                                )
                            } ?: emptyList()
                        )
                    }

                    // With filterBySub, a device passes only if it is a ZigBee sub-device whose
                    // meshId equals a non-blank gwId. A blank gwId therefore leaves no devices.
                    result2.addAll(
                        it.deviceIds?.mapNotNull { deviceId ->
                            DeviceUtil.getDevice(deviceId)
                        }?.sortedByDescending { it.time }
                            ?.filter { deviceBean ->
                                !filterBySub || (deviceBean.isZigBeeSubDev
                                        && !gwId.isNullOrBlank() && deviceBean.meshId == gwId)
                            }?.map { deviceBean ->
                                DeviceChooseItem(
                                    type = DeviceChooseType.DEVICE_CHOOSE_ACTION,
                                    name = deviceBean.name ?: "",
                                    deviceId = deviceBean.devId ?: "",
                                    iconUrl = deviceBean.iconUrl ?: "",
                                    deviceType = DeviceType.COMMON_DEVICE
                                )
                            } ?: emptyList()
                    )
                }

                val result3 = mutableMapOf<RoomData, List<DeviceChooseItem>>()
                result3[RoomData(-1L, allDeviceRoomName)] = result2
                val map = RelationUtil.getHomeDeviceGroupRooms()
                    .mapValues { entry ->
                        entry.value
                            .filter { item -> result2.contains(item) }
                    }
                result3.putAll(map)
                _roomDeviceListMap.emit(result3)
            }
        }
    }

    /**
     * Returns null when no exts were loaded or the id has no entry. A missing i18nTime becomes 0,
     * a non-numeric one makes toLong throw, and uiid is composed as id_android_online.
     */
    fun getInfraredUi(deviceId: String): IrPanelExtBean? {
        return deviceExt?.get(deviceId)?.let {
            val bean = IrPanelExtBean()
            bean.i18nTime = it["i18nTime"]?.toLong() ?: 0L
            bean.pid = it["pid"]
            bean.uiid = JSONObject.parseObject(it["uiid"] ?: "", InfraredUiData::class.java)
                ?.let { "${it.id}_${it.android_online}" }
            bean.uiInfo = JSONObject.parseObject(it["uiInfo"] ?: "", UiInfo::class.java)
            bean
        }
    }

    /**
     * Reports empty both when the group cannot be found and when its deviceNum is zero or
     * negative.
     */
    fun isGroupEmpty(groupId: Long): Boolean {
        return DeviceUtil.getGroupDevice(groupId)?.let { it.deviceNum <= 0 } ?: true
    }
}
