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

    /** The scene tab: a tab of the smart-home screen (/tuya/TuYaHome), which this opens (rec). */
    @JvmStatic
    fun launchSceneTab(context: android.content.Context) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tuya/TuYaHome").navigation(context)
    }
}
