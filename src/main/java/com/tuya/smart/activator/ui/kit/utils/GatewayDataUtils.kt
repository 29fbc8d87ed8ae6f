/*
 * Builds display lists of gateways for the activator UI from the devices that
 * TyActivatorRelationKit's relation returns. getZigbeeCurrentList and get433CurrentList filter all
 * devices by hasConfigZigbee or hasConfigSubpieces. getGatewayList converts each match into a
 * DeviceGatewayBean carrying id, online state, icon and name, plus room id and name when a
 * relation bean is found. Online gateways come first, followed by offline ones.
 */
package com.tuya.smart.activator.ui.kit.utils

import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean
import com.tuya.smart.sdk.bean.DeviceBean

object GatewayDataUtils {

    fun getZigbeeGatewayList(): List<DeviceGatewayBean> {
        return getGatewayList(getZigbeeCurrentList())
    }

    fun get433GatewayList(): List<DeviceGatewayBean> {
        return getGatewayList(get433CurrentList())
    }

    /**
     * Returns an empty list for null or empty input; within the online and offline groups input
     * order is kept, so [A offline, B online, C offline] becomes [B, A, C].
     */
    private fun getGatewayList(gatewayDeviceList: MutableList<out DeviceBean>?): List<DeviceGatewayBean> {
        val deviceList: MutableList<DeviceGatewayBean> = ArrayList()
        if (gatewayDeviceList.isNullOrEmpty()) return deviceList
        val offlineList: MutableList<DeviceGatewayBean> = ArrayList()
        for (deviceBean in gatewayDeviceList) {
            val deviceSubRelationBean =
                TyActivatorRelationKit.getRelation().getDeviceSubRelationBean(deviceBean.devId)
            val deviceGatewayBean = DeviceGatewayBean()
            deviceGatewayBean.devId = deviceBean.devId
            deviceGatewayBean.online = deviceBean.isOnline
            deviceGatewayBean.devIcon = deviceBean.iconUrl
            // When no relation bean exists for the device, roomId and roomName keep their default
            // values.
            deviceSubRelationBean?.run {
                deviceGatewayBean.roomId = this.id
                deviceGatewayBean.roomName = this.name
            }

            deviceGatewayBean.devName = deviceBean.name
            if (deviceBean.isOnline) {
                deviceList.add(deviceGatewayBean)
            } else {
                offlineList.add(deviceGatewayBean)
            }
        }
        // 离线设备追加到在线设备之后
        if (offlineList.size > 0) {
            deviceList.addAll(offlineList)
        }
        return deviceList
    }

    private fun getZigbeeCurrentList(): MutableList<DeviceBean> {
        val deviceList: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        // 获取所有设备
        val allDevs = TyActivatorRelationKit.getRelation().deviceList
        TyActivatorRelationKit.getRelation().deviceList
        for (deviveBean in allDevs) {
            if (deviveBean.hasConfigZigbee()) {
                deviceList.add(deviveBean)
            }
        }
        return deviceList
    }

    private fun get433CurrentList(): MutableList<DeviceBean> {
        val deviceList: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        val allDevs = TyActivatorRelationKit.getRelation().deviceList
        for (deviveBean in allDevs) {
            if (deviveBean.hasConfigSubpieces()) {
                deviceList.add(deviveBean)
            }
        }
        return deviceList
    }
}
