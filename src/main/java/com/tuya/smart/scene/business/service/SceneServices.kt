package com.tuya.smart.scene.business.service

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService

/** The condition module's choosers: repeat days of a period, a weather city, a lock's members. */
abstract class SceneConditionService : MicroService() {
    abstract fun launchTimerOptionActivity(activity: Activity, loops: String, effectiveType: Int, launcher: ActivityResultLauncher<Intent>)
    abstract fun launchChooseCity(activity: Activity, launcher: ActivityResultLauncher<Intent>)
    abstract fun launchLockMemberActivity(context: android.content.Context, deviceId: String?, index: Int?, launcher: ActivityResultLauncher<Intent>?)
}

/** Answers to a React Native panel that opened a scene screen. */
abstract class SceneRnRouterService : MicroService() {
    abstract fun callbackSuccess(key: String, result: String)
    abstract fun callbackFailure(key: String)
}

/** Refreshes the scene widget on the home screen. */
abstract class SceneWidgetService : MicroService() {
    abstract fun refreshWidgetWithAction(context: android.content.Context, action: String)
}
