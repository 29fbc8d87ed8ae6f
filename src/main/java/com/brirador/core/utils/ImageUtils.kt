/*
 * Resolves image content Uris to file-system paths through MediaStore queries, and decodes Uris
 * into Bitmaps. The path lookups read the DATA column from a content resolver cursor and close it
 * before returning. The decoding overload that takes size limits works in three steps: it reads
 * only the bounds, derives a sample size with calculateInSampleSize, then reopens the stream for
 * the real decode. The object holds no state, so its methods can be called in any order.
 */
package com.brirador.core.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

object ImageUtils {

    //解析本地多媒体中图片的真实路径
    fun getRealPathFromURI_API19(context: Context, uri: Uri?): String {
        val wholeID = DocumentsContract.getDocumentId(uri)

        // 按冒号拆分，取出ID
        val id = wholeID.split(":").toTypedArray()[1]
        val column = arrayOf(MediaStore.Images.Media.DATA)

        // where条件
        val sel = MediaStore.Images.Media._ID + "=?"
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, arrayOf(id), null)
        // Stays empty when no row matches the ID, so callers get "" rather than null.
        var filePath = ""
        val columnIndex = cursor!!.getColumnIndex(column[0])
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return filePath
    }

    /**
     * 获取Uri所在的真实路径
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val resolver = context.contentResolver
        val cursor = resolver.query(contentUri!!, proj, null, null, null)
        return try {
            // Returns null when the query has no rows; the finally block still closes the cursor.
            if (!cursor!!.moveToFirst()) return null
            val columnIndex = cursor.getColumnIndex(proj[0])
            // getColumnIndex gives -1 when the result has no DATA column, which also yields null.
            if (columnIndex < 0) null else cursor.getString(columnIndex)
        } finally {
            cursor?.close()
        }
    }

    fun uriToBitmap(resolver: ContentResolver, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream = resolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun uriToBitmap(
        resolver: ContentResolver,
        uri: Uri,
        maxWidth: Int? = null,
        maxHeight: Int? = null,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = config
            if (maxWidth != null) options.inJustDecodeBounds = true
            if (maxHeight != null) options.inJustDecodeBounds = true
            var inputStream = resolver.openInputStream(uri)
            // The bounds-only pass consumes the stream, so the stream is closed and reopened
            // before the pixel decode. maxWidth and maxHeight are expected to be given together.
            if (maxWidth != null || maxHeight != null) {
                BitmapFactory.decodeStream(inputStream, null, options)
                val sampleSize = calculateInSampleSize(options, maxWidth!!, maxHeight!!)
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                inputStream?.close()
                inputStream = resolver.openInputStream(uri)
            }
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 图片的原始宽高
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Example: a 4000x3000 image with limits 1000x1000 gives heightRatio round(3.0)=3 and
        // widthRatio round(4.0)=4, and the smaller value, 3, is used; an image already within both
        // limits keeps 1.
        if (height <= reqHeight && width <= reqWidth) return inSampleSize
        val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
        val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
        inSampleSize = if (heightRatio < widthRatio) {
            heightRatio
        } else {
            widthRatio
        }
        return inSampleSize
    }

}
