/*
 * Converts group device lists from three sources into GroupDeviceDetailBean or GroupDeviceBean
 * lists: SDK group beans, plain DeviceBean lists and server GroupDeviceRespBean lists. Every
 * function returns an empty list for a null receiver and keeps the input order. Each result is a
 * read-only copy, and the home and room names are looked up through TyGroupCoreKit for every item.
 * The functions differ mainly in where the device bean comes from and in how the online flag is
 * derived.
 */
package com.tuya.smart.group.usecase.ext

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

fun List<GroupDeviceBean>?.toGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) return ArrayList()
    // The 10 is only an initial capacity, and the list grows for longer inputs.
    val backList = ArrayList<GroupDeviceDetailBean>(10)
    forEach {
        backList.add(GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            deviceBean = it.deviceBean
            productId = it.productId
            // A device counts as online if either the group bean flag or its device bean says so.
            isOnline = if (it.isOnline) {
                true
            } else {
                it.deviceBean.isOnline
            }
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.deviceBean.devId)
        })
    }
    return backList.toList()
}

/**
 * The same isCheck value is applied to every item, so the whole list comes out either checked or
 * unchecked.
 */
fun List<DeviceBean>?.toGroupDeviceDetail(isCheck: Boolean): List<GroupDeviceDetailBean> {
    if (this == null) return ArrayList()
    val backList = ArrayList<GroupDeviceDetailBean>(10)
    forEach {
        backList.add(GroupDeviceDetailBean().apply {
            isChecked = isCheck
            deviceBean = it
            productId = it.productId
            isOnline = it.isOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        })
    }
    return backList.toList()
}

/**
 * Same as the isCheck variant, except isChecked keeps the bean's default.
 */
fun List<DeviceBean>?.toGroupDeviceDetail2(): List<GroupDeviceDetailBean> {
    if (this == null) return ArrayList()
    val backList = ArrayList<GroupDeviceDetailBean>(10)
    forEach {
        backList.add(GroupDeviceDetailBean().apply {
            deviceBean = it
            productId = it.productId
            isOnline = it.isOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        })
    }
    return backList.toList()
}

fun List<GroupDeviceRespBean>?.toZigbeeGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) return ArrayList()
    val backList = ArrayList<GroupDeviceDetailBean>(10)
    forEach {
        backList.add(GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            // The device bean is fetched by devId rather than taken from the response.
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            productId = it.productId
            // a zigbee device is only reachable while its gateway is online
            isOnline = if (it.isGwOnline) {
                it.isDevOnline
            } else {
                false
            }
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        })
    }
    return backList.toList()
}

fun List<GroupDeviceRespBean>?.toMeshGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) return ArrayList()
    val backList = ArrayList<GroupDeviceDetailBean>(10)
    forEach {
        backList.add(GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            productId = it.productId
            // Either the locally known device state or the server's isDevOnline being true is
            // enough, and a missing local bean counts as not online.
            isOnline = if (deviceBean?.isOnline == true || it.isDevOnline) {
                true
            } else {
                false
            }
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        })
    }
    return backList.toList()
}

fun List<GroupDeviceRespBean>?.toGroupDeviceBeanList(): List<GroupDeviceBean> {
    if (this == null) return ArrayList()
    val backList = ArrayList<GroupDeviceBean>(10)
    forEach {
        backList.add(GroupDeviceBean().apply {
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            isChecked = it.isChecked
            productId = it.productId
            // Only isDevOnline is used here, and gateway state is ignored.
            isOnline = it.isDevOnline
        })
    }
    return backList.toList()
}
