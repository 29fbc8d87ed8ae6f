/*
 * Builds new output paths for photos and videos under the app's files directory, creating the
 * Pictures or Movies subfolder on demand.
 */
package com.brirador.core.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 拍照、录像的输出文件（应用内部目录，经 FileProvider 交给相机应用写入）
 */
object FileManager {

    @JvmStatic
    fun getImgFile(context: Context): File = newFile(context, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg")

    @JvmStatic
    fun getVideoFile(context: Context): File = newFile(context, Environment.DIRECTORY_MOVIES, "VID_", ".mp4")

    private fun newFile(context: Context, type: String, prefix: String, suffix: String): File {
        val dir = File(context.filesDir, type)
        if (!dir.exists()) dir.mkdirs()
        // The name is prefix, epoch millis and suffix. Two calls within the same millisecond
        // return the same path.
        return File(dir, prefix + System.currentTimeMillis() + suffix)
    }
}
