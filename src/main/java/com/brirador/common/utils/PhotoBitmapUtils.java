/*
 * Loads an image file, downsamples it by a power of two, and lowers the JPEG quality until it fits
 * in 200 KB. It then returns the result Base64-encoded.
 */
package com.brirador.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 照片压缩：读出本地图片，JPEG 压缩到 200K 以内，返回 Base64 字符串（回传给 H5）
 */
public class PhotoBitmapUtils {

    private static final int MAX_BYTES = 200 * 1024;

    public static String compress200K(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 先按边长缩小到 1280 以内，再逐步降低质量
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        // For a 4000x3000 photo the loop gives a sample of 4, so the image decodes at 1000x750.
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or missing file decodes to null and yields an empty string.
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries qualities from 90 down to 10, so the result can still exceed 200 KB at quality 10.
        // The Base64 text is about a third longer than the bytes.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
