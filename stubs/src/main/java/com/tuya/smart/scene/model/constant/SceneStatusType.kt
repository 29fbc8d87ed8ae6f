// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant

/** Whether all devices of a scene can be reached: yes, some are offline, or some were removed. */
enum class SceneStatusType { SCENE_STATE_NORMAL, SCENE_STATE_HAS_OFFLINE, SCENE_STATE_HAS_REMOVED }
