/*
 * Opens a local file in another app through a FileProvider content URI, with a MIME type taken
 * from the extension.
 */
package com.brirador.core.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {

    /**
     * Opens the file with the app that handles its type; an .apk goes to the package installer.
     */
    @JvmStatic
    fun openFile(context: Context, filePath: String) {
        val file = File(filePath)
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, getMimeType(file))
            // The read grant lets the chosen app open the URI, and NEW_TASK lets a non-Activity
            // context start it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun getMimeType(file: File): String {
        val extension = file.extension.lowercase()
        if (extension == "apk") return "application/vnd.android.package-archive"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
