package com.tuya.smart.scene.business.service

import android.app.Activity
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.scene.construct.detail.SceneDetailActivity

/**
 * The scene module's business service: adding or editing a scene opens the scene editor, which
 * hands the saved scene back to the caller's activity ("SmartSceneBean") under the request code.
 */
class SceneBusinessService : ITuyaSceneBusinessService() {
    override fun addScene(activity: Activity, homeId: Long, requestCode: Int) {
        SceneDetailActivity.launchSceneDetail(activity, null, SOURCE_BIZ, null, requestCode)
    }

    override fun editScene(activity: Activity, homeId: Long, sceneBean: SceneBean, requestCode: Int) {
        SceneDetailActivity.launchSceneDetail(activity, sceneBean.id, SOURCE_BIZ, null, requestCode)
    }

    companion object {
        /** The editor's source for scenes of the app's own scene list: it answers with the saved scene. */
        const val SOURCE_BIZ = "createBizScene"
    }
}
