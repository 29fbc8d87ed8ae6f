// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant

/** What a device is chosen for in the scene editor's device list. */
enum class DeviceChooseType {
    DEVICE_CHOOSE_ACTION, DEVICE_CHOOSE_CONDITION, DEVICE_CHOOSE_LOCK, DEVICE_CHOOSE_FACE
}

/** A single device or a group of devices. */
enum class DeviceType {
    COMMON_DEVICE, GROUP_DEVICE
}

/** The kinds of a device's data points, as their schema names them. */
enum class DatapointType(val type: String) {
    DATAPOINT_TYPE_VALUE("value"),
    DATAPOINT_TYPE_BOOLEAN("bool"),
    DATAPOINT_TYPE_ENUM("enum"),
    DATAPOINT_TYPE_RAW("raw"),
    DATAPOINT_TYPE_STRING("string")
}

/** How a number data point is entered (its schema's input type). */
enum class DeviceDpValueType(val type: String) {
    DP_VALUE_TYPE_NORMAL("normal"),
    DP_VALUE_TYPE_PERCENT("percent"),
    DP_VALUE_TYPE_PERCENT_1("percent1"),
    DP_VALUE_TYPE_COUNTDOWN("countdown"),
    DP_VALUE_TYPE_COUNTDOWN_1("countdown1")
}

/** Turning a number data point up or down by a step. */
enum class DeviceStepType(val type: String) {
    HIGH("high"), LOW("low")
}

/** The data points of a light's function. */
enum class LightType(val type: String) {
    LIGHT_TYPE_COLOR_NEW("colour_data_v2"),
    LIGHT_TYPE_COLOR_OLD("colour_data"),
    LIGHT_TYPE_BRIGHT("bright_value"),
    LIGHT_TYPE_TEMP("temp_value"),
    LIGHT_TYPE_WHITE("white"),
    LIGHT_TYPE_COLOR("colour"),
    LIGHT_TYPE_NULL("")
}
