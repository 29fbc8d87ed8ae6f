package com.tuya.smart.scene.business.util

import android.app.Activity

/**
 * Screens of other modules the scene screens open. The map screens (home location, a place on a
 * map) belong to a map module the app does not have: MapUtil reports no map, so the scene screens
 * choose a city instead and these are not reached.
 */
object RouterManager {
    @JvmStatic
    fun launchLocationMap(activity: Activity, requestCode: Int) {
    }

    @JvmStatic
    fun launchFamilyUpdateMap(activity: Activity, requestCode: Int) {
    }

    /** Opens the app at its start screen. */
    @JvmStatic
    fun launchApp(context: android.content.Context) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** The scene tab: a tab of the smart-home screen (/tuya/TuYaHome), which this opens. */
    @JvmStatic
    fun launchSceneTab(context: android.content.Context) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tuya/TuYaHome").navigation(context)
    }

    /** The app's page in an app store, when the phone has one. */
    @JvmStatic
    fun launchGoogleComment(context: android.content.Context) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("market://details?id=" + context.packageName))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    /** The personal information page (route "personal_info"). */
    @JvmStatic
    fun launchPersonInfo(context: android.content.Context) {
        com.tuya.smart.api.router.UrlRouter.execute(com.tuya.smart.api.router.UrlRouter.makeBuilder(context, "personal_info"))
    }
}
