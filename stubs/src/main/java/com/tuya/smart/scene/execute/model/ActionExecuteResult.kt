// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.execute.model

import com.tuya.smart.scene.model.action.SceneAction

/** How one action of a scene's run went: done, waiting, its device offline or gone, or no answer. */
enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_LOADING,
    EXECUTE_ACTION_RESULT_DELAY,
    EXECUTE_ACTION_RESULT_OFFLINE,
    EXECUTE_ACTION_RESULT_TIME_OUT,
    EXECUTE_ACTION_RESULT_REMOVE,
    EXECUTE_ACTION_RESULT_SUCCESS
}

/** An action of a run and how it went; underDelay when a delay action comes before it. */
data class ActionExecuteResult(
    val action: SceneAction,
    val executeStatus: ActionExecuteStatus,
    val underDelay: Boolean = false
)
