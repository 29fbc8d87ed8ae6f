package com.tuya.smart.scene.construct

import android.content.Context
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity

/** The editor module's service (services.properties): a scene opens in SceneDetailActivity, a new one in the guide. */
class SceneConstructServiceImpl : SceneConstructService() {
    override fun launchSceneDetailActivity(context: Context, sceneId: String?) {
        SceneDetailActivity.launchSceneDetail(context, sceneId)
    }

    override fun launchConstructGuideActivity(context: Context) {
        ConstructGuideActivity.launchConstructGuide(context)
    }
}
