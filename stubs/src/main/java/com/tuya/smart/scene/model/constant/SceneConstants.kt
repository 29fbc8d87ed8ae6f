// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.

package com.tuya.smart.scene.model.constant

/** Action executors that tell the user (app push, phone call, SMS). */
val pushTypeArray = arrayOf("appPushTrigger", "mobileVoiceSend", "smsSend")

/** Action executors that switch another automation on or off. */
val automationTypeArray = arrayOf("ruleEnable", "ruleDisable")

/** Action executors that act on another scene (run it, switch it on or off). */
val sceneTypeArray = arrayOf("ruleTrigger", "ruleEnable", "ruleDisable")

/** Condition types bound to a moment (timer 6, sunrise/sunset 16): all of them can never hold at once. */
val specialConditionTypeArray = arrayOf(6, 16)

/** Condition types on a device's data points (state 1, state held for a time 13). */
fun getDeviceTypeConditionArray(): Array<Int> = arrayOf(1, 13)

/** Action executors that set device or group data points. */
fun getDeviceTypeActionArray(): Array<String> = arrayOf("dpIssue", "deviceGroupDpIssue", "toggle", "dpStep")
