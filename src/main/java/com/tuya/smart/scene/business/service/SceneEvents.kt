package com.tuya.smart.scene.business.service

import android.content.Context
import com.tuya.smart.sdk.TuyaSdk

/** A change the scene editor made to the home's scenes. */
enum class SceneEventAction(val action: String) {
    SCENE_EVENT_TYPE_ADD("add"),
    SCENE_EVENT_TYPE_UPDATE("update"),
    SCENE_EVENT_TYPE_DELETE("delete"),
}

/** Posted on the SDK's event bus when a scene was added, changed or deleted. */
data class SceneChangeModel(val action: String, val result: Boolean, val sceneId: String?, val sceneType: String?)

/** Tells the other screens (scene lists, widget) of a scene the editor saved or deleted. */
fun sceneAction(action: String, result: Boolean, sceneId: String?, sceneType: String?) {
    TuyaSdk.getEventBus().post(SceneChangeModel(action, result, sceneId, sceneType))
}

fun sceneDelete(context: Context, sceneId: String?) {
    sceneAction(SceneEventAction.SCENE_EVENT_TYPE_DELETE.action, true, sceneId, null)
}

fun editAuto(context: Context, sceneId: String?) {
    sceneAction(SceneEventAction.SCENE_EVENT_TYPE_UPDATE.action, true, sceneId, "automation")
}

/** A new automation was created (and switched as the user chose). */
fun autoAction(sceneId: String?) {
    sceneAction(SceneEventAction.SCENE_EVENT_TYPE_ADD.action, true, sceneId, "automation")
}

/** A gateway-held scene was created; the SDK's devices hold none, so there is nothing to tell. */
fun createZigbee(result: Boolean) {
}
