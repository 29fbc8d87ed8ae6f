package com.tuya.smart.scene.home.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.NormalScene

/** The home page scene card's usage events (logged, as the scene module's others). */
object HomeAnalysisUtil {
    @JvmStatic
    fun homeNormalSceneClick(scene: NormalScene, position: Int) =
        AnalysisUtil.eventMap("home_scene_click", mapOf("sceneId" to scene.id, "position" to position))

    @JvmStatic
    fun exposeHomeScene(scene: NormalScene, position: Int) =
        AnalysisUtil.eventMap("home_scene_expose", mapOf("sceneId" to scene.id, "position" to position))
}
