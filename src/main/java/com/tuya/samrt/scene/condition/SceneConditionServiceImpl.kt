/*
 * Routes the scene screens' requests for a condition chooser to this module's chooser activities,
 * each through that activity's static launch helper. The timer and city choosers answer through
 * the caller's launcher, and the lock member chooser gets the context and an optional launcher.
 */
package com.tuya.samrt.scene.condition

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.samrt.scene.condition.member.LockMemberActivity
import com.tuya.samrt.scene.condition.position.ChooseCityActivity
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity
import com.tuya.smart.scene.business.service.SceneConditionService

/** The condition module's choosers, as the service registry hands them to the scene screens. */
class SceneConditionServiceImpl : SceneConditionService() {
    override fun launchTimerOptionActivity(activity: Activity, loops: String, effectiveType: Int, launcher: ActivityResultLauncher<Intent>) {
        TimerOptionActivity.launchTimerOption(activity, loops, launcher)
    }

    override fun launchChooseCity(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        ChooseCityActivity.launchChooseCity(launcher, activity)
    }

    /**
     * The device id, index and launcher pass on as given, nulls included.
     */
    override fun launchLockMemberActivity(context: Context, deviceId: String?, index: Int?, launcher: ActivityResultLauncher<Intent>?) {
        LockMemberActivity.launchLockMember(context, deviceId, index, launcher)
    }
}
