package com.tuya.smart.scene.business.util

import android.util.Log

/** The scene screens' usage events; the app sends them to no analytics service, so they are logged. */
object AnalysisUtil {
    @JvmStatic
    @JvmOverloads
    fun eventMap(eventId: String, map: Map<String, Any?>? = null) {
        Log.d("SceneAnalysis", "$eventId $map")
    }

    @JvmStatic
    fun eventMap(eventId: String, key: String, value: Any?) = eventMap(eventId, mapOf(key to value))
}
