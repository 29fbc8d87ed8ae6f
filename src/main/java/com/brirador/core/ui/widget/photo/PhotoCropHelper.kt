/*
 * Finds or creates a headless PhotoCropFragment under a fixed tag on the activity and delegates
 * the crop to it. commitNow attaches a new fragment synchronously, so crop can use its context
 * straight away.
 */
package com.brirador.core.ui.widget.photo

import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * 截图帮助类
 */
object PhotoCropHelper {

    private const val TAG = "PhotoCropFragment"

    fun crop(activity: FragmentActivity, uri: Uri, callback: (Uri) -> Unit) {
        // Get fragment by TAG
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(TAG) ?: PhotoCropFragment().apply {
            fragmentManager.beginTransaction().add(this, TAG).commitNow()
        }

        (fragment as PhotoCropFragment).crop(uri, callback)
    }

}
