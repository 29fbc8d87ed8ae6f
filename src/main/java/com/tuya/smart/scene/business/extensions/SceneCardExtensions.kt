package com.tuya.smart.scene.business.extensions

import android.content.Context
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray

/** The scene cards' forms of the icon and geofence helpers (SceneExtensions.kt). */
fun SceneCondition.getCloudIcon(): String? = getCloudIcon(this)

fun SceneCondition.getLocalIcon(): Int = getLocalIcon(this)

fun SceneAction.getCloudIcon(): String? = getCloudIcon(this)

fun SceneAction.getLocalIcon(): Int = getLocalIcon(this)

fun List<SceneCondition>?.isContainGeoFencing(): Boolean = isContainGeoFencing(this)

/** A device action whose device is gone from the home, or marked deleted. */
private fun SceneAction.deviceRemoved(): Boolean =
    isDevDelMark || ((actionExecutor ?: "dpIssue") in getDeviceTypeActionArray() && DeviceUtil.getDevice(entityId) == null)

private fun SceneAction.deviceOffline(): Boolean =
    (actionExecutor ?: "dpIssue") in getDeviceTypeActionArray() && DeviceUtil.getDevice(entityId)?.isOnline == false

/** Removed devices count before offline ones. */
fun NormalScene.sceneStatusType(): SceneStatusType = when {
    actions.orEmpty().any { it.deviceRemoved() } -> SceneStatusType.SCENE_STATE_HAS_REMOVED
    actions.orEmpty().any { it.deviceOffline() } -> SceneStatusType.SCENE_STATE_HAS_OFFLINE
    else -> SceneStatusType.SCENE_STATE_NORMAL
}

/** The actions a run can carry out: all but those whose device was removed. */
fun List<SceneAction>?.getCanExecuteActionNum(): Int = orEmpty().count { !it.deviceRemoved() }

/**
 * A geofence condition only works with a foreign account; otherwise the scene can't be opened and the user is told.
 */
fun List<SceneCondition>?.validateGeoFencing(context: Context): Boolean {
    if (isContainGeoFencing() && !ConfigUtil.isForeignAccount()) {
        UIUtil.showTintDialog(context, context.getString(R.string.scene_geofence_not_support))
        return false
    }
    return true
}

fun SceneAction.title(context: Context): String = title(this, context)

fun SceneAction.subtitle(context: Context): android.text.SpannableStringBuilder = subtitle(this, context)

fun SceneCondition.title(context: Context): String = title(this, context)

fun SceneCondition.subtitle(context: Context): CharSequence = subtitle(this, context)
