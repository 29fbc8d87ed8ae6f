/*
 * Implements the photo engine by launching activities through the shared activityLauncher and
 * turning each result into a file path string for the callback. Taking a photo goes through
 * CameraActivity, which returns a File in extra_file. Picking goes through the system image
 * picker, and ImageUtils resolves the returned content URI to a path. The list-returning pick
 * wraps the single pick, so it yields at most one path.
 */
package com.brirador.core.ui.widget.photo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.ui.activity.CameraActivity
import com.brirador.core.utils.ImageUtils
import java.io.File

class DefaultPhotoEngineImpl(private val activityLauncher: BetterActivityResult<Intent, ActivityResult>) :
    IPhotoEngine<String> {

    override fun takePhoto(context: Context, callback: (String) -> Unit) {
        val intent = CameraActivity.callIntent(context)
        activityLauncher.launch(intent) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // A null extra shows a failure toast and returns from the launch lambda, and a
                    // value that is not a File is ignored without a callback.
                    when (val data = it.data?.getSerializableExtra("extra_file")) {
                        null -> {
                            ToastUtil.show("图片获取失败")
                            return@launch
                        }
                        is File -> callback(data.path)
                    }
                }
            }

            // This is checked apart from the when above, so a result code of -2 toasts the text
            // carried in extra_message.
            if (it.resultCode == -2) {
                ToastUtil.show(it.data?.getStringExtra("extra_message"))
            }
        }
    }

    override fun pickPhoto(context: Context, callback: (String) -> Unit) {
        val permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.putExtra("extra_permission", permission)
        intent.putExtra("extra_permission_desc", "选择图片")
        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.also { uri ->
                    val picPath = ImageUtils.getRealPathFromURI(context, uri)
                    // If the URI cannot be resolved to a path, the callback is not called.
                    picPath?.also(callback)
                }
            }
        }
    }

    override fun pickPhoto(
        context: Context,
        maxSelectedNum: Int,
        callback: (List<String>) -> Unit
    ) {
        // Each delivered result is a one-element list.
        pickPhoto(context) {
            callback(listOf(it))
        }
    }
}
