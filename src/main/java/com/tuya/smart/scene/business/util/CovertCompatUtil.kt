package com.tuya.smart.scene.business.util

import com.google.gson.Gson
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.model.NormalScene

/** Hands a scene to callers that use the SDK's older scene bean. */
object CovertCompatUtil {
    private val gson = Gson()

    @JvmStatic
    fun normalSceneToSceneBean(scene: NormalScene?, isEnable: Boolean): SceneBean? =
        scene?.let { gson.fromJson(gson.toJson(it), SceneBean::class.java).apply { isEnabled = isEnable } }
}
