package com.tuya.samrt.scene.condition.geofencing

import com.tuya.smart.scene.model.constant.GeofencingType

/** A row of the geofence screen: leaving or reaching, its label and whether it is chosen. */
data class GeofencingMode(val type: GeofencingType, val geofencingName: Int, val checked: Boolean)
