package com.tuya.group_usecase_api.builder

import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * What a group page works on: the device or group it started from, the group's name, and the devices chosen,
 * split into those to add to the group and those to take out of it.
 */
class GroupBuilder private constructor(b: Builder) {
    val devId: String = b.devId ?: ""
    val productId: String = b.productId ?: ""
    val vendorId: String = b.vendorId
    var groupId: Long = b.groupId
    var meshId: String = b.meshId ?: ""
    var localId: String = ""
    private var name = ""
    private var selected: List<DeviceBean> = emptyList()
    private var added: List<DeviceBean> = emptyList()
    private var removed: List<DeviceBean> = emptyList()

    val groupName: String get() = name
    val allSelectedBeans: List<DeviceBean> get() = selected
    val addBeans: List<DeviceBean> get() = added
    val removeBeans: List<DeviceBean> get() = removed

    fun setGroupName(groupName: String) {
        name = groupName
    }

    /** The devices chosen, set against the group's devices now (none before the group exists). */
    fun setAllSelectedBeans(beans: List<DeviceBean>) {
        val members = TyGroupCoreKit.getGroupDeviceList(groupId) ?: emptyList()
        selected = beans
        added = beans.filter { b -> members.none { it.devId == b.devId } }
        removed = members.filter { m -> beans.none { it.devId == m.devId } }
    }

    class Builder {
        internal var devId: String? = null
        internal var productId: String? = null
        internal var groupId = -1L
        internal var vendorId = ""
        internal var meshId: String? = null

        fun setDevId(devId: String?) = apply { this.devId = devId }
        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setGroupId(groupId: Long) = apply { this.groupId = groupId }
        fun setVendorId(vendorId: String) = apply { this.vendorId = vendorId }
        fun setMeshId(meshId: String?) = apply { this.meshId = meshId }
        fun build() = GroupBuilder(this)
    }
}
