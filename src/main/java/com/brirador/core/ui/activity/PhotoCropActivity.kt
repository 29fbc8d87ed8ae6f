/*
 * Crops an image URI to a square with the uCrop library and returns the cropped image's URI.
 * onCreate reads the URI from the intent and starts uCrop, and the result comes back through
 * onActivityResult. On success it returns the output URI. On failure it returns the error under
 * EXTRA_MESSAGE with CameraActivity.RESULT_ERROR, and it passes any other result code through.
 */
package com.brirador.core.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import java.io.File

class PhotoCropActivity : SmartLifeActivity() {


    companion object {

        fun callingIntent(context: Context, uri: Uri): Intent {
            return Intent(context, PhotoCropActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URI, uri)
            }
        }

        const val EXTRA_IMAGE_URI = "extra_image_uri"

        const val EXTRA_MESSAGE = "extra_message"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递过来的图片Uri
        val imageUri = intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)

        // With no URI extra, no crop is started.
        imageUri?.let { startCrop(it) }
    }

    private fun startCrop(uri: Uri) {
        // Every crop writes to this same cache file, replacing the previous one.
        val destinationUri = Uri.fromFile(File(cacheDir, "crop_image.jpg")) // 裁剪后的图片保存路径
        val options = UCrop.Options().apply {
            setCompressionQuality(80)// 指定裁剪后图片的压缩质量 0-100
            setToolbarColor(ContextCompat.getColor(this@PhotoCropActivity, R.color.white))
            setMaxBitmapSize(640)// 指定裁剪后图片的最大尺寸
        }
        // start launches the uCrop screen for a result under the request code UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f) // 设置裁剪比例
            .withOptions(options)
            .start(this)
    }

    private fun handleCropResult(result: Intent?) {
        val resultUri = UCrop.getOutput(result!!)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_IMAGE_URI, resultUri))
        finish()
    }

    private fun handleCropError(result: Intent?) {
        val cropError = UCrop.getError(result!!)
        // Shares CameraActivity's error code, -2, and the error object itself is put in as the
        // message extra.
        setResult(CameraActivity.RESULT_ERROR, Intent().putExtra(EXTRA_MESSAGE, cropError))
        Logger.e("handleCropError: ", cropError)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful crop arrives as RESULT_OK with the REQUEST_CROP request code and carries
        // the output URI.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> handleCropResult(data)
                UCrop.RESULT_ERROR -> handleCropError(data)
            }
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            // 裁剪失败时 UCrop 通过 resultCode 返回错误
            handleCropError(data)
        } else {
            // For example, a cancelled crop returns RESULT_CANCELED with no URI.
            setResult(resultCode)
            finish()
        }
    }
}
