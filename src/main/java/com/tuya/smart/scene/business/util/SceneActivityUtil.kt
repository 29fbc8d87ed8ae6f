/*
 * Starts or leaves a scene screen. animType is accepted but never read, so every transition uses
 * the platform default.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Starts and leaves the scene screens (the animation kinds are the kit's; here no animation). */
object SceneActivityUtil {
    @JvmStatic
    fun startActivityForResult(
        activity: Activity,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
        animType: Int,
        finish: Boolean
    ) {
        // With a launcher, the result comes back through it. Without one, the screen starts and
        // sends no result back.
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        // Finishing only after the start lets the new screen take this one's place.
        if (finish) activity.finish()
    }

    @JvmStatic
    fun back(activity: Activity, animType: Int) {
        activity.finish()
    }

    @JvmStatic
    fun startActivity(activity: Activity, intent: Intent, animType: Int, finish: Boolean) {
        activity.startActivity(intent)
        if (finish) activity.finish()
    }
}
