/*
 * Collects one pairing's inputs through chained setters that each return the builder. From
 * outside, every property is read-only except token. A use case reads only the fields its mode
 * needs: the Wi-Fi pairing reads ssid, password and token, while the sub-device pairing reads
 * gwId.
 */
package com.tuya.smart.activator.core.api.builder

import android.content.Context
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.android.hardware.bean.HgwBean

/** What one pairing needs: its mode, the home's token, the network and the device(s). */
class TyDeviceActiveBuilder {
    var context: Context? = null
        private set
    /**
     * When this is left null, each use case falls back on its own mode: EZ for Wi-Fi, SUB for
     * sub-devices, SINGLE_BLE for Bluetooth.
     */
    var activeModel: TyDeviceActiveModeEnum? = null
        private set
    var ssid: String? = null
        private set
    var password: String? = null
        private set
    var token: String? = null
        /**
         * The setter is public but named updateToken on the JVM, because setToken(String) already
         * exists as the fluent setter below.
         */
        @JvmName("updateToken") set
    var uuid: String? = null
        private set
    var gwId: String? = null
        private set
    var devList: List<String>? = null
        private set
    /**
     * Passed to the SDK activator unchanged; zero is not replaced here.
     */
    var timeOut: Long = 0
        private set
    /**
     * The Bluetooth pairing takes its device id from this bean's uniqueId, not from uuid.
     */
    var tyActivatorScanDeviceBean: TyActivatorScanDeviceBean? = null
        private set
    var hgwBean: HgwBean? = null
        private set
    /** The lightning devices a scan found, to pair through the gateway that heard them. */
    var lightningSearchBeans: List<TyActivatorScanDeviceBean>? = null
        private set
    /** The mesh devices a scan found, paired together as one group. */
    var meshSearchBeans: List<TyActivatorScanDeviceBean>? = null
        private set
    /**
     * Reading it before setListener throws. The use cases report through it even for a missing
     * parameter, so setListener must come before start.
     */
    lateinit var listener: ITyDeviceActiveListener
        private set

    fun setContext(context: Context?) = apply { this.context = context }
    fun setActiveModel(mode: TyDeviceActiveModeEnum) = apply { activeModel = mode }
    fun setSsid(ssid: String?) = apply { this.ssid = ssid }
    fun setPassword(password: String?) = apply { this.password = password }
    fun setToken(token: String?) = apply { this.token = token }
    fun setUuid(uuid: String?) = apply { this.uuid = uuid }
    fun setGwId(gwId: String?) = apply { this.gwId = gwId }
    fun setDevList(devList: List<String>?) = apply { this.devList = devList }
    fun setTimeOut(timeOut: Long) = apply { this.timeOut = timeOut }
    fun setActivatorScanDeviceBean(bean: TyActivatorScanDeviceBean?) = apply { tyActivatorScanDeviceBean = bean }
    fun setLightningSearchBeans(beans: List<TyActivatorScanDeviceBean>?) = apply { lightningSearchBeans = beans }
    fun setMeshSearchBeans(beans: List<TyActivatorScanDeviceBean>?) = apply { meshSearchBeans = beans }
    fun setHgwBean(hgwBean: HgwBean?) = apply { this.hgwBean = hgwBean }
    fun setListener(listener: ITyDeviceActiveListener) = apply { this.listener = listener }
}
