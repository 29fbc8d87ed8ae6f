package com.tuya.smart.scene.construct

import android.content.Context
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.construct.detail.SceneDetailActivity

/** The editor module's service (services.properties): a scene opens in SceneDetailActivity. */
class SceneConstructServiceImpl : SceneConstructService() {
    override fun launchSceneDetailActivity(context: Context, sceneId: String?) {
        SceneDetailActivity.launchSceneDetail(context, sceneId)
    }

    /** A new scene opens in the editor (the creation guide, S1, is not in the build). */
    override fun launchConstructGuideActivity(context: Context) {
        SceneDetailActivity.launchSceneDetail(context, null)
    }
}
