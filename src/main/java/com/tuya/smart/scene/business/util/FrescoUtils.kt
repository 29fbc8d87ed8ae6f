package com.tuya.smart.scene.business.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Loads a scene icon as a bitmap, or tells of its failure. The cloud's icon store is not reachable,
 * so only an icon the device holds as a file loads; any other shows the widget's default icon.
 */
object FrescoUtils {
    @JvmStatic
    fun downloadCachedBitmap(context: Context, url: String, onSuccess: (Bitmap) -> Unit, onFail: () -> Unit) {
        val bitmap = BitmapFactory.decodeFile(url)
        if (bitmap != null) onSuccess(bitmap) else onFail()
    }
}
