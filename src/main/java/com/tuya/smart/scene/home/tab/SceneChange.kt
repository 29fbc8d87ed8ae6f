package com.tuya.smart.scene.home.tab

/** What happened to a scene, as the cloud pushed it. */
enum class SceneChangeType {
    SCENE_DISABLE, SCENE_ENABLE, SCENE_ADD, SCENE_DELETE, SCENE_UPDATE
}

/** A pushed change of one scene. */
class SceneChange(val sceneId: String, val sceneChangeType: SceneChangeType)
