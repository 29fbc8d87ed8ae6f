/*
 * Photo engine that returns file paths as strings. Capture is delegated to DefaultPhotoEngineImpl.
 * Picking launches AlbumListActivity through the shared launcher, with a selection limit.
 */
package com.brirador.core.ui.widget.photo

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.ui.activity.AlbumListActivity

/**
 * 拍照同 DefaultPhotoEngineImpl；选择照片走本应用相册（AlbumListActivity），可多选
 */
class MultiPhotoEngineImpl(private val activityLauncher: BetterActivityResult<Intent, ActivityResult>) :
    IPhotoEngine<String> {

    override fun takePhoto(context: Context, callback: (String) -> Unit) {
        DefaultPhotoEngineImpl(activityLauncher).takePhoto(context, callback)
    }

    override fun pickPhoto(context: Context, callback: (String) -> Unit) {
        // A single pick reuses the multi-pick path with a limit of 1, and adapts the list result
        // through MultiPhotoFirstItemCallback.
        pickPhoto(context, 1, MultiPhotoFirstItemCallback(callback))
    }

    override fun pickPhoto(context: Context, maxSelectedNum: Int, callback: (List<String>) -> Unit) {
        val intent = AlbumListActivity.callingIntent(context, maxSelectedNum).apply {
            // The storage permission and its description travel as intent extras under
            // BetterActivityResult's keys.
            putExtra(BetterActivityResult.EXTRA_PERMISSION, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            putExtra(BetterActivityResult.EXTRA_PERMISSION_DESC, "选择图片")
        }
        activityLauncher.launch(intent, MultiPhotoResultCallback(callback))
    }
}
