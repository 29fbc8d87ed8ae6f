package com.tuya.smart.scene.widget

/** A tap-to-run scene as the home-screen widget shows it: icon, name, the text under it now (name or run state), colour, id. */
data class WidgetSceneData(
    var icon: String? = null,
    var title: String? = null,
    var executeStatus: String = "",
    var displayColor: String = "",
    var id: String? = null,
)

/** The SDK's home plugin the widget holds. */
internal fun mHomeServiceInitializer(): com.tuya.smart.interior.api.ITuyaHomePlugin =
    object : com.tuya.smart.interior.api.ITuyaHomePlugin {}
