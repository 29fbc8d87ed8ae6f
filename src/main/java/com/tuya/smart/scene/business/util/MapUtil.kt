package com.tuya.smart.scene.business.util

import android.content.Context
import android.content.pm.PackageManager

/** Location features for scenes: geofences need the device's location. */
object MapUtil {
    @JvmStatic
    fun isSupportGeofence(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)

    /** No map SDK is in the app. */
    @JvmStatic
    val hasGoogleMap: Boolean
        get() = false

    @JvmStatic
    val hasAMap: Boolean
        get() = false

    /** The device's last known network location (longitude, latitude), if it has one. */
    @JvmStatic
    @android.annotation.SuppressLint("MissingPermission")
    fun getLocation(callback: (String, String) -> Unit) {
        val manager = com.tuya.smart.api.MicroContext.getApplication()
            .getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        manager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER)?.let {
            callback(it.longitude.toString(), it.latitude.toString())
        }
    }
}
