/*
 * Holds a debug flag and runs single location requests. startLocation reports to one
 * LocationCallback: a fix gives latitude and longitude as strings, a failed fix gives empty
 * strings and the SDK's reason, and a request that fails to start gives EMPTY with the error code
 * in the message.
 */
package com.brirador.common.global

import android.os.Looper
import com.brirador.base.utils.AppGlobals
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

object ApplicationHelper {

    /**
     * Readable anywhere, writable only through setsDebug.
     */
    var isDebug = false
        private set

    fun setsDebug(debug: Boolean) {
        isDebug = debug
    }

    /**
     * 单次定位，结果在主线程回调
     */
    fun startLocation(callback: LocationCallback) {
        // The listener is called on the main looper, so callback may update views directly.
        val code = TencentLocationManager.getInstance(AppGlobals.get()).requestSingleFreshLocation(
            null,
            object : TencentLocationListener {
                override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
                    if (error == TencentLocationManager.ERROR_OK) {
                        callback.onLocationCallback(location, location.latitude.toString(), location.longitude.toString(), null)
                    } else {
                        // On error the location object is still passed on, but its coordinates are
                        // not.
                        callback.onLocationCallback(location, "", "", reason)
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
            },
            Looper.getMainLooper()
        )
        // A start code other than ERROR_OK is reported here with EMPTY, as the text "定位失败："
        // followed by the code.
        if (code != TencentLocationManager.ERROR_OK) callback.onLocationCallback(EMPTY, "", "", "定位失败：$code")
    }

    /**
     * Passed to the callback when the request fails to start: coordinates 0.0 and empty address
     * fields.
     */
    private val EMPTY = object : TencentLocation {
        override fun getLatitude() = 0.0
        override fun getLongitude() = 0.0
        override fun getCity() = ""
        override fun getDistrict() = ""
        override fun getStreet() = ""
        override fun getStreetNo() = ""
    }
}
