package com.tuya.smart.scene.business.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import com.tuya.smart.scene.model.constant.getDeviceTypeConditionArray
import com.tuya.smart.scene.model.constant.pushTypeArray

/** A row of the "add an action" menu: the action executor it creates, its label and icon. */
data class ActionItem(
    val actionType: String,
    val actionName: Int,
    val actionIcon: Int,
    val isManual: Boolean
)

/** The analytics position of a menu row: its executor. */
fun ActionItem.generatePosition(): String = actionType

/** The "add an action" menu; a tap-to-run scene (isManual) sends no notification. */
fun generateConstructActionList(isManual: Boolean): List<ActionItem> = listOf(
    ActionItem("dpIssue", R.string.scene_action_device, R.drawable.scene_ic_action_device, isManual),
    ActionItem("ruleTrigger", R.string.scene_action_linkage, R.drawable.scene_ic_action_linkage, isManual),
    ActionItem("appPushTrigger", R.string.scene_action_push, R.drawable.scene_ic_action_push, isManual),
    ActionItem("delay", R.string.scene_action_delay, R.drawable.scene_ic_action_delay, isManual),
)

/** The "add a condition" menu rows by condition type. */
fun getDefaultConditionMap(): Map<Int, ConditionItem> = linkedMapOf(
    99 to ConditionItem(99, "", R.string.scene_condition_manual, R.string.scene_condition_manual_hint, R.drawable.scene_ic_condition_manual, false),
    1 to ConditionItem(1, "", R.string.scene_condition_device, R.string.scene_condition_device_hint, R.drawable.scene_ic_condition_device, false),
    3 to ConditionItem(3, "", R.string.scene_condition_weather, R.string.scene_condition_weather_hint, R.drawable.scene_ic_condition_weather, false),
    6 to ConditionItem(6, "", R.string.scene_condition_timer, R.string.scene_condition_timer_hint, R.drawable.scene_ic_condition_timer, false),
    10 to ConditionItem(10, "mobile_arrive", R.string.scene_condition_geofence, R.string.scene_condition_geofence_hint, R.drawable.scene_ic_condition_geofence, false),
    11 to ConditionItem(11, "", R.string.scene_family_member_go_home, R.string.scene_condition_lock_hint, R.drawable.scene_ic_condition_lock, false),
)

/** A scene that a gateway or panel runs by itself, not the cloud. */
fun NormalScene.isLocal(): Boolean = isLocalLinkage || isBoundForPanel

/** A panel scene limited to the devices of one Zigbee gateway. */
fun isZigbeeLocal(scene: NormalScene): Boolean =
    scene.isBoundForPanel && scene.panelType == PanelType.NOT_ALL_DEVICES.ordinal

/** An action a gateway holds (it has the gateway's local scene ids). */
fun SceneAction.isLocalAction(): Boolean = containStandardSceneInfo()

/** The scene's effective period (its precondition) as shown under its name; "" when it has none. */
fun NormalScene.effectiveTime(context: Context): String {
    val expr = preConditions?.firstOrNull()?.expr ?: return ""
    return when (expr.timeInterval) {
        TimeInterval.TIME_INTERVAL_DAY.value -> context.getString(R.string.scene_effective_period_named, context.getString(R.string.scene_day))
        TimeInterval.TIME_INTERVAL_NIGHT.value -> context.getString(R.string.scene_effective_period_named, context.getString(R.string.scene_night))
        TimeInterval.TIME_INTERVAL_CUSTOM.value -> context.getString(R.string.scene_effective_period, expr.start, expr.end)
        else -> context.getString(R.string.scene_effective_all_day)
    }
}

/** A name for a new scene from its first condition and first action ("" when it has no action yet). */
fun generateTitle(context: Context, scene: NormalScene): String? {
    val action = scene.actions?.firstOrNull() ?: return ""
    val condition = scene.conditions?.firstOrNull()
    val actionTitle = title(action, context)
    return if (condition == null || condition.entityType == 99) actionTitle
    else "${title(condition, context)} ${actionTitle}"
}

fun title(condition: SceneCondition, context: Context): String = when (condition.entityType) {
    99 -> context.getString(R.string.scene_condition_manual)
    6 -> context.getString(R.string.scene_condition_timer)
    3, 16 -> condition.entityName ?: context.getString(R.string.scene_condition_weather)
    10 -> context.getString(R.string.scene_condition_geofence)
    else -> condition.entityName ?: ""
}

fun subtitle(condition: SceneCondition, context: Context): CharSequence = condition.exprDisplay ?: ""

fun title(action: SceneAction, context: Context): String = when (action.actionExecutor) {
    "delay" -> context.getString(R.string.scene_action_delay)
    "ruleTrigger" -> context.getString(R.string.scene_action_run_scene)
    "ruleEnable" -> context.getString(R.string.scene_action_enable_auto)
    "ruleDisable" -> context.getString(R.string.scene_action_disable_auto)
    in pushTypeArray -> context.getString(R.string.scene_action_push)
    else -> action.entityName ?: ""
}

/** What the action does: the scene it runs, the delay, or the data points it sets. */
fun subtitle(action: SceneAction, context: Context): SpannableStringBuilder {
    val property = action.executorProperty ?: emptyMap<String, Any>()
    val text = when (action.actionExecutor) {
        "delay" -> context.getString(R.string.scene_delay_value, property["minutes"] ?: "0", property["seconds"] ?: "0")
        "ruleTrigger", in automationTypeArray -> action.entityName ?: ""
        else -> property.entries.joinToString(", ") { "${it.key}: ${it.value}" }
    }
    return SpannableStringBuilder(text)
}

fun getCloudIcon(condition: SceneCondition): String? = condition.iconUrl?.takeIf { it.isNotEmpty() }

fun getCloudIcon(action: SceneAction): String? = null

fun getLocalIcon(condition: SceneCondition): Int = when (condition.entityType) {
    99 -> R.drawable.scene_ic_condition_manual
    6 -> R.drawable.scene_ic_condition_timer
    3, 16 -> R.drawable.scene_ic_condition_weather
    10 -> R.drawable.scene_ic_condition_geofence
    in getDeviceTypeConditionArray() -> R.drawable.scene_ic_condition_device
    else -> R.drawable.scene_ic_condition_device
}

fun getLocalIcon(action: SceneAction): Int = when (action.actionExecutor) {
    "delay" -> R.drawable.scene_ic_action_delay
    "ruleTrigger", in automationTypeArray -> R.drawable.scene_ic_action_linkage
    in pushTypeArray -> R.drawable.scene_ic_action_push
    in getDeviceTypeActionArray() -> R.drawable.scene_ic_action_device
    else -> R.drawable.scene_ic_action_device
}

/**
 * The "add a condition" menu for this scene, for the condition types given: running by hand cannot
 * join other conditions, and a local (gateway) scene takes device conditions only.
 */
fun NormalScene.constructDetailConditions(types: List<Int>): List<ConditionItem>? {
    val map = getDefaultConditionMap()
    val hasOtherConditions = conditions.orEmpty().any { it.entityType != 99 }
    return types.mapNotNull { map[it] }.map { item ->
        val disable = if (item.type == 99) hasOtherConditions
        else isLocalLinkage && item.type !in getDeviceTypeConditionArray()
        ConditionItem(item.type, item.entityId, item.conditionName, item.conditionHint, item.conditionIcon, disable)
    }
}

/** Whether the conditions include a geofence (entity type 10). */
fun isContainGeoFencing(conditions: List<SceneCondition>?): Boolean = conditions.orEmpty().any { it.entityType == 10 }

/** The comparisons of a number condition and their words. */
@get:JvmName("valueStatusMapValue")
val valueStatusMap: Map<String, Int> =
    linkedMapOf("<" to R.string.scene_less_than, "==" to R.string.scene_equal, ">" to R.string.scene_greater_than)

fun getValueStatusMap(): Map<String, Int> = valueStatusMap

/** The notification kind of each notification action. */
val pushMap: Map<String, com.tuya.smart.scene.model.constant.PushType> = mapOf(
    "appPushTrigger" to com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_MESSAGE,
    "mobileVoiceSend" to com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_MOBILE,
    "smsSend" to com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_SMS
)

/** A new device action setting the data points of dpMap on the device (its name and icon from the home's devices). */
fun createDpTask(deviceId: String?, dpMap: Map<String, Any>): SceneAction = SceneAction().apply {
    entityId = deviceId
    actionExecutor = "dpIssue"
    executorProperty = dpMap
    com.tuya.smart.scene.business.util.DeviceUtil.getDevice(deviceId)?.let {
        entityName = it.name
        devIcon = it.iconUrl
    }
}
