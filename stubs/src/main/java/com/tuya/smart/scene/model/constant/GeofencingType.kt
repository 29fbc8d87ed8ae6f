// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.

package com.tuya.smart.scene.model.constant

/** When a geofence condition holds: on leaving or on reaching the place; its condition's entity id. */
enum class GeofencingType(val entityId: String) {
    GEOFENCING_TYPE_EXIT("mobile_leave"),
    GEOFENCING_TYPE_ENTER("mobile_arrive")
}
