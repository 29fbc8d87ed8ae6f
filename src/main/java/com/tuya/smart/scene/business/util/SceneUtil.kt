/*
 * Maps a condition type number or an action executor string to the screen that builds or edits it,
 * and shows a toast for anything unmatched. It also draws the white icon on a coloured tile used
 * for scenes. Create methods take the type the user picked, while edit methods read it from the
 * stored condition or action. The two lists differ, so the same number can reach different
 * screens: 11 creates through the device chooser but edits through the lock member screen.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity
import com.tuya.samrt.scene.condition.member.LockMemberActivity
import com.tuya.samrt.scene.condition.timer.TimerActivity
import com.tuya.samrt.scene.condition.weather.WeatherListActivity
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.action.delay.DelayActivity
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity
import com.tuya.smart.scene.action.push.MessagePushActivity
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.device.choose.DeviceChooseActivity
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray

/** Opens the screen that creates or edits a scene condition or action of the scene being edited. */
object SceneUtil {
    /** A condition of the given type; a type with no screen here says so. */
    @JvmStatic
    fun launchCreateCondition(conditionType: Int, context: Context) {
        when (conditionType) {
            6 -> TimerActivity.launchTimer(context)
            3 -> WeatherListActivity.launchWeatherList(context)
            10 -> GeofencingModeActivity.launchGeofencingMode(context)
            // All three types share the device chooser, which receives the type to know which
            // devices to offer.
            1, 9, 11 -> DeviceChooseActivity.launchConditionDevices(context, conditionType)
            else -> UIUtil.showToast(context, context.getString(R.string.ty_scene_not_support_add_the_condition))
        }
    }

    @JvmStatic
    fun launchEditCondition(condition: SceneCondition, context: Context, index: Int) {
        // Edit screens get the condition's index in the scene, so the change replaces that entry.
        // 16 is handled like 3, and 13 like 1.
        when (condition.entityType) {
            6 -> TimerActivity.launchTimer(context, index)
            3, 16 -> WeatherDetailActivity.launchWeatherDetail(context, condition.entitySubIds, index)
            10 -> GeofencingModeActivity.launchGeofencingMode(context, index)
            11 -> LockMemberActivity.launchLockMember(context, condition.entityId, index)
            // No condition object is handed over here; the index alone points the detail screen at
            // the entry.
            1, 13 -> DeviceConditionDetailActivity.launchDeviceConditionDetail(context, null, index)
            else -> UIUtil.showToast(context, context.getString(R.string.ty_scene_not_support_add_the_condition))
        }
    }

    /** An action of the given executor type, for the gateway gwId of a local scene. */
    @JvmStatic
    fun launchCreateAction(actionType: String, context: Context, gwId: String?) {
        // gwId reaches only the device chooser. The other action screens ignore it.
        when (actionType) {
            "ruleTrigger" -> LinkageTypeListActivity.launchLinkAgeTypeList(context)
            "appPushTrigger" -> MessagePushActivity.launchMessagePush(context)
            "delay" -> DelayActivity.launchDelay(context)
            "dpIssue" -> DeviceChooseActivity.launchActionDevices(context, gwId)
            else -> UIUtil.showToast(context, context.getString(R.string.ty_scene_not_support_add_the_condition))
        }
    }

    /**
     * Several executors share one screen here. The membership test for device actions runs only
     * after the literal strings, so any string matched above wins even if the device-type array
     * also holds it.
     */
    @JvmStatic
    fun launchEditAction(action: SceneAction, context: Context, index: Int) {
        // an action without an executor sets data points (as the cloud's scenes keep them)
        when (action.actionExecutor ?: "dpIssue") {
            "ruleTrigger", "ruleEnable", "ruleDisable" -> LinkageTypeListActivity.launchLinkAgeTypeList(context)
            "appPushTrigger", "mobileVoiceSend", "smsSend" -> MessagePushActivity.launchMessagePush(context)
            "delay" -> DelayActivity.launchDelay(context, index)
            in getDeviceTypeActionArray() ->
                ActionDatapointListActivity.launchActionDatapointList(context, action.entityId, actionIndex = index, sceneAction = action)
            else -> UIUtil.showToast(context, context.getString(R.string.ty_scene_not_support_add_the_condition))
        }
    }

    /** The icon in white. */
    @JvmStatic
    fun getBitmapWithColorFilter(bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
        // ARGB_8888 keeps an alpha channel, so transparent parts of the icon stay transparent in
        // the copy.
        val out = android.graphics.Bitmap.createBitmap(bitmap.width, bitmap.height, android.graphics.Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint().apply {
            // SRC_IN keeps each source pixel's alpha and replaces its colour with white, so only
            // the shape survives.
            colorFilter = android.graphics.PorterDuffColorFilter(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN)
        }
        // The source bitmap is left unchanged; a new white copy is returned.
        android.graphics.Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /** A size x size tile in the colour with rounded corners (radius), the icon centred on it. */
    @JvmStatic
    fun getBitmap(size: Int, radius: Int, color: Int, icon: android.graphics.Bitmap): android.graphics.Bitmap {
        val out = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(out)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        // The same radius is used for both corner axes.
        canvas.drawRoundRect(0f, 0f, size.toFloat(), size.toFloat(), radius.toFloat(), radius.toFloat(), paint)
        // Example: a 96-pixel tile with a 48-pixel icon gives an offset of 24 on each side. An
        // icon larger than the tile gets a negative offset and is cropped evenly.
        val left = (size - icon.width) / 2f
        val top = (size - icon.height) / 2f
        // A null paint draws the icon in its own colours, without filtering.
        canvas.drawBitmap(icon, left, top, null)
        return out
    }
}
