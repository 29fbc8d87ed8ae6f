package com.tuya.smart.scene.business.service

import android.content.Context
import com.tuya.smart.api.service.MicroService

/** The scene editor module: opens a scene in the editor, or the guide that creates one. */
abstract class SceneConstructService : MicroService() {
    abstract fun launchSceneDetailActivity(context: Context, sceneId: String?)

    /** Starts making a new scene. */
    abstract fun launchConstructGuideActivity(context: Context)
}
