package com.tuya.smart.scene.business.service

import android.app.Activity
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.construct.detail.SceneDetailActivity

/**
 * The scene module's business service: adding a scene opens the module's create-a-scene guide, which leads into
 * the editor; editing opens the editor, which hands the saved scene back to the caller's activity ("SmartSceneBean")
 * under the request code. The caller's scene list reloads what was saved when it shows again.
 */
class SceneBusinessService : ITuyaSceneBusinessService() {
    override fun addScene(activity: Activity, homeId: Long, requestCode: Int) {
        MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(activity)
    }

    override fun editScene(activity: Activity, homeId: Long, sceneBean: SceneBean, requestCode: Int) {
        SceneDetailActivity.launchSceneDetail(activity, sceneBean.id, SOURCE_BIZ, null, requestCode)
    }

    companion object {
        /** The editor's source for scenes of the app's own scene list: it answers with the saved scene. */
        const val SOURCE_BIZ = "createBizScene"
    }
}
