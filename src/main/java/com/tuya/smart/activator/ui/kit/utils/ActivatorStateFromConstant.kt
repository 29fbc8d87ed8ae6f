/*
 * Decides which device-pairing and scan features the activator UI offers. It combines PackConfig
 * boolean flags with search capabilities parsed from a bundled JSON asset; each flag is looked up
 * by key, with the matching R.bool resource passed as the second argument. getJson reads the
 * asset, getAutoSerachCapacity turns it into an AutoSerachCapacity, and most isSupport*Scan checks
 * read one flag from that object. The autoSerachCapacity field is only filled by
 * isSupportAutoScan, so until that runs each capability check re-reads and re-parses the asset.
 */
package com.tuya.smart.activator.ui.kit.utils

import android.content.Context

import com.alibaba.fastjson.JSON
import com.tuya.smart.activator.ui.kit.R
import com.tuya.smart.activator.ui.kit.bean.AutoSerachCapacity
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.tuyapackconfig.PackConfig

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ActivatorStateFromConstant {
    private const val TAG = "Activator_NG"
    /**
     * Cached capabilities; stays null until isSupportAutoScan stores a result, since
     * getAutoSerachCapacity never assigns it.
     */
    private var autoSerachCapacity: AutoSerachCapacity? = null

    fun isSupportBluetooth(): Boolean {
        val activityBleSupport = PackConfig.getBoolean(
            "is_need_blemesh_support", TuyaSdk.getApplication().resources
                .getBoolean(R.bool.is_need_blemesh_support)
        )

        val otherBleSupport = PackConfig.getBoolean(
            "is_need_ble_support", TuyaSdk.getApplication()
                .resources.getBoolean(R.bool.is_need_ble_support)
        )

        // True if either the BLE mesh flag or the plain BLE flag is on.
        return activityBleSupport || otherBleSupport
    }

    /**
     * Returns the asset text with its lines joined and no line separators; on an IOException it
     * returns whatever was read so far, possibly an empty string.
     */
    fun getJson(context: Context): String {
        val sb = StringBuilder()
        try {
            val br = BufferedReader(
                InputStreamReader(
                    context.assets.open("activator_auto_serach_capacity.json")
                )
            )
            // use closes the reader, and with it the asset stream, even if readLine throws.
            br.use { _ ->
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    fun getAutoSerachCapacity(): AutoSerachCapacity {
        // Without a cached value the asset is parsed on every call, and the result is returned
        // without being stored here.
        if (autoSerachCapacity == null) {
            try {
                val capacity = JSON.parseObject(
                    getJson(TuyaSdk.getApplication()),
                    AutoSerachCapacity::class.java
                )
                return capacity
            } catch (e: Exception) {
                return AutoSerachCapacity()
            }
        }
        return autoSerachCapacity!!
    }

    fun isSupportAutoScan(): Boolean {
        // Fills the cache as a side effect; the returned value depends only on the scan-close
        // flag, inverted.
        autoSerachCapacity = getAutoSerachCapacity()
        return !PackConfig.getBoolean(
            "app_scan_device_function_close", TuyaSdk
                .getApplication().resources.getBoolean(R.bool.app_scan_device_function_close)
        )
    }

    fun isSupportCameraScan(): Boolean {
        return PackConfig.getBoolean(
            "is_scan_support", TuyaSdk.getApplication().resources
                .getBoolean(R.bool.is_scan_support)
        )
    }

    private fun isSupportEZOld(): Boolean {
        return PackConfig.getBoolean(
            "is_config_activator_ez", TuyaSdk.getApplication().resources
                .getBoolean(R.bool.is_config_activator_ez)
        )
    }

    private fun isSupportEZNew(): Boolean {
        return getAutoSerachCapacity().isSearchTypeEZ
    }

    fun isSupportEZScan(): Boolean {
        // Either the parsed EZ capability or the older EZ config flag enables EZ scanning.
        return isSupportEZNew() || isSupportEZOld()
    }

    private fun isSupportBleNew(): Boolean {
        return getAutoSerachCapacity().isSearchTypeBle
    }

    fun isSupportBleScan(): Boolean {
        // BLE scanning needs both a Bluetooth flag from isSupportBluetooth and the parsed BLE
        // capability.
        return isSupportBluetooth() && isSupportBleNew()
    }

    fun isSupportZigbeeScan(): Boolean {
        return getAutoSerachCapacity().isSearchTypeZigbee
    }

    fun isSupportLocalScan(): Boolean {
        return getAutoSerachCapacity().isSearchTypeWired
    }

    fun isSupportLigthScan(): Boolean {
        return getAutoSerachCapacity().isSearchTypePegasus
    }
}
