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

/**
 * The recommend module: the lists of recommended scenes other scene screens show, and the page of
 * recommendations for the scene tab's automation and manual lists.
 */
abstract class SceneRecommendService : MicroService() {
    /** Header rows (the titles submitted) in text of textSizeSp. */
    abstract fun providerAutomationTitleAdapter(textSizeSp: Int): androidx.recyclerview.widget.ListAdapter<String, androidx.recyclerview.widget.RecyclerView.ViewHolder>
    abstract fun providerManualTitleAdapter(textSizeSp: Int): androidx.recyclerview.widget.ListAdapter<String, androidx.recyclerview.widget.RecyclerView.ViewHolder>

    /** Cards of recommendations; a tap opens the recommendation's detail. */
    abstract fun providerRecommendAutomationAdapter(context: android.content.Context): androidx.recyclerview.widget.ListAdapter<com.tuya.smart.scene.model.RecommendScene, androidx.recyclerview.widget.RecyclerView.ViewHolder>
    abstract fun providerRecommendManualAdapter(context: android.content.Context): androidx.recyclerview.widget.ListAdapter<com.tuya.smart.scene.model.RecommendScene, androidx.recyclerview.widget.RecyclerView.ViewHolder>

    /** The home page card's recommendations: a tap opens the detail through launcher, the close mark calls onCloseRecommendCard with the recommendation's number. */
    abstract fun providerDashboardRecommendAdapter(
        context: android.content.Context,
        launcher: ActivityResultLauncher<Intent>,
        onCloseRecommendCard: (Long) -> Unit
    ): androidx.recyclerview.widget.ListAdapter<com.tuya.smart.scene.model.RecommendScene, androidx.recyclerview.widget.RecyclerView.ViewHolder>

    abstract fun providerRecommendAutomationFragment(): androidx.fragment.app.Fragment
    abstract fun providerRecommendManualFragment(): androidx.fragment.app.Fragment

    /** Counts that the scene guide showed the template. */
    abstract fun exposeTemplateRecommend(recommendScene: com.tuya.smart.scene.model.RecommendScene)
}
