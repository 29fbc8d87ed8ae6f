package com.brirador.testing;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The device's part of a camera frame: a phone encodes an NV21 preview frame to JPEG natively, which Robolectric's
 * graphics do not. This encodes the frame's luma (a grey picture) through Bitmap.compress instead.
 */
@Implements(YuvImage.class)
public class ShadowJpegYuvImage {

    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] yuv = image.getYuvData();
        int[] pixels = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            for (int x = 0; x < rect.width(); x++) {
                int luma = yuv[(rect.top + y) * image.getWidth() + rect.left + x] & 0xff;
                pixels[y * rect.width() + x] = 0xff000000 | luma << 16 | luma << 8 | luma;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
