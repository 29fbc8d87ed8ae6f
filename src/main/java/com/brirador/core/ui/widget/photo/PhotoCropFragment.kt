/*
 * Crops an image to a square with UCrop from inside a fragment, after making sure storage
 * permissions are granted. crop asks for missing permissions behind an explanatory dialog.
 * startCrop then stores the caller's callback and starts UCrop against this fragment, whose
 * onActivityResult passes the cropped URI to that callback or logs the error.
 */
package com.brirador.core.ui.widget.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brirador.core.R
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.AppUtilsW
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import java.io.File

class PhotoCropFragment : Fragment() {

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Holds the callback of the latest startCrop, so a new crop replaces it, and it is read only
     * when a successful result arrives.
     */
    private var callback: ((Uri) -> Unit)? = null

    /**
     * 裁剪图片
     */
    fun crop(uri: Uri, callback: (Uri) -> Unit) {
        if (PermissionX.checkPermissions(requireContext(), *permissions)) {
            startCrop(uri, callback)
            return
        }

        // Falls back to a generic label when the hint for these permissions is empty.
        val permissionName =
            PermissionX.getPermissionHint(requireContext(), permissions.asList()).ifEmpty { "权限" }
        val tipsDialog = DialogManager.showTips(
            requireContext(),
            "${AppUtilsW.getAppName()}需要获取${permissionName}，用于存储照片，即使您不授予该权限，其他功能仍可正常使用。"
        )
        PermissionX.request(requireActivity(), *permissions) { allGranted, deniedList ->
            if (allGranted) {
                DialogManager.closeDialog(tipsDialog)
                startCrop(uri, callback)
                return@request
            }

            // On any denial, the denied permissions are shown in a further dialog and no crop
            // starts.
            PermissionX.showTipsDialog(requireContext(), deniedList)
        }
    }

    internal fun startCrop(uri: Uri, callback: (Uri) -> Unit) {
        this.callback = callback

        // 创建一个 URI，指向一个用于保存裁剪后图片的文件
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, "crop_image.jpg"))
        // 配置 UCrop 选项
        val uCropOptions = UCrop.Options().apply {
            setCompressionQuality(80)
            setToolbarColor(ContextCompat.getColor(requireContext(), R.color.white))
            setMaxBitmapSize(640)
        }

        // Passing this fragment makes the result arrive in this fragment's onActivityResult rather
        // than the activity's.
        UCrop.of(uri, destinationUri).withAspectRatio(1f, 1f).withOptions(uCropOptions)
            .start(requireContext(), this)
    }

    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri == null) {
            Logger.e("PhotoCropFragment", "resultUri is null")
            return
        }

        callback?.invoke(resultUri)
    }

    private fun handleCropError(result: Intent) {
        Logger.e("图片剪裁报错: ", UCrop.getError(result))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, as are result codes other than OK and UCrop's error
        // code.
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            when (resultCode) {
                Activity.RESULT_OK -> handleCropResult(data)
                UCrop.RESULT_ERROR -> handleCropError(data)
            }
        }
    }
}
