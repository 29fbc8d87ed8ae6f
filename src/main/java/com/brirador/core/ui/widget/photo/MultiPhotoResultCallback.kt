/*
 * Turns an activity result into a path list. Only a RESULT_OK result whose data carries the
 * extra_selected_images string list reaches the callback, and any other result is dropped without
 * calling it.
 */
package com.brirador.core.ui.widget.photo

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class MultiPhotoResultCallback(private val callback: (List<String>) -> Unit) :
    (ActivityResult) -> Unit {

    override fun invoke(it: ActivityResult) {
        if (it.resultCode != Activity.RESULT_OK || it.data == null) {
            return
        }
        it.data!!.getStringArrayListExtra("extra_selected_images")?.also { images ->
            callback(images.toList())
        }
    }
}
