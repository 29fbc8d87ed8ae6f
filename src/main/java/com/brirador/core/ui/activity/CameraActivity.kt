/*
 * Takes a photo or records a video with the device's camera app and hands the resulting file back
 * to the caller. callIntent chooses the mode, and openCamera then checks that some app can handle
 * the capture action and that the camera and storage permissions are held. If either check fails,
 * it finishes at once with RESULT_ERROR and a message. Otherwise it creates the target file
 * through FileManager and passes it to the camera as a URI. When the camera returns, the file is
 * registered with the media scanner and returned under EXTRA_FILE, and every path ends with
 * finish.
 */
package com.brirador.core.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.FileManager
import java.io.File

/**
 * 相机界面
 */
class CameraActivity : SmartLifeActivity() {

    companion object {

        const val RESULT_ERROR = -2

        const val EXTRA_MESSAGE = "extra_message"

        /** 返回值 图片或视频文件 */
        const val EXTRA_FILE = "extra_file"

        private val permissions =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        fun callIntent(context: Context): Intent {
            return callIntent(context, false)
        }

        fun callIntent(context: Context, isVideo: Boolean): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra(EXTRA_VIDEO, isVideo)
                // These permission extras travel with the launching intent; this class does not
                // read them itself.
                putExtra("extra_permission", permissions)
                putExtra("extra_permission_desc", "拍摄照片")
            }
        }

        /** 是否为录像模式 */
        private const val EXTRA_VIDEO = "extra_video"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        openCamera()
    }

    private fun openCamera() {
        val isRecord = intent.getBooleanExtra(EXTRA_VIDEO, false)
        val intent = Intent()
        if (isRecord) { // 录制视频
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        } else { // 拍摄照片
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        // Either failure ends the activity before any file is created.
        if (intent.resolveActivity(packageManager) == null || !hasPermission()) {
            setResult(RESULT_ERROR, Intent().putExtra(EXTRA_MESSAGE, "无法启动相机，可能未授予相关权限"))
            finish()
            return
        }
        val file = if (isRecord) FileManager.getVideoFile(this) else FileManager.getImgFile(this)
        val uri = toUri(this, file)
        // Lets the camera app write to the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        activityLauncher.launch(intent) {
            // Only a RESULT_OK capture is scanned and returned; any other code, such as a cancel,
            // is passed on with no file.
            if (it.resultCode == Activity.RESULT_OK) {
                // 将文件放到 MediaStore
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.path), null, null)
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILE, file))
            } else {
                setResult(it.resultCode)
            }
            finish()
        }
    }

    private fun hasPermission(): Boolean {
        return PermissionX.checkPermissions(this, *permissions)
    }

    fun toUri(context: Context, filePath: String): Uri {
        return if (Build.VERSION.SDK_INT >= 24)
            FileProvider
                .getUriForFile(context, "${context.packageName}.provider", File(filePath))
        else
            Uri.fromFile(File(filePath))
    }

    fun toUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= 24)
            FileProvider
                .getUriForFile(context, "${context.packageName}.provider", file)
        else
            Uri.fromFile(file)
    }
}
