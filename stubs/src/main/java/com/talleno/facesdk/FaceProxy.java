package com.talleno.facesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.talleno.facesdk.network.FaceResponse;
import com.talleno.facesdk.network.RequestCallback;

/**
 * Stand-in for the face SDK (a face cloud): it keeps the photos uploaded for the user (Base64 JPEG,
 * as the camera screen sends them); the face is complete once it holds three. A photo too dark or
 * too bright to show a face is refused with status "3" or "4".
 */
public final class FaceProxy {
    static final int PHOTOS_FOR_A_FACE = 3;
    private static int photos;

    private FaceProxy() {
    }

    public static void uploadFacePic(String photo, RequestCallback<FaceResponse> callback) {
        byte[] jpeg = photo == null ? new byte[0] : Base64.decode(photo, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            callback.onFail(400, "no photo");
            return;
        }
        FaceResponse r = new FaceResponse();
        int light = brightness(bitmap);
        if (light < 40 || light > 220) {
            r.status = light < 40 ? "3" : "4";
            callback.onSuccess(r);
            return;
        }
        synchronized (FaceProxy.class) {
            photos++;
            r.picUrl = "face-cloud://photos/" + photos;
            r.hasComplete = photos >= PHOTOS_FOR_A_FACE;
        }
        r.status = r.hasComplete ? "1" : "0";
        callback.onSuccess(r);
    }

    /** The mean luma (0-255) of an 8 x 8 grid of the photo's pixels. */
    private static int brightness(Bitmap b) {
        int sum = 0;
        for (int i = 0; i < 64; i++) {
            int c = b.getPixel((i % 8) * b.getWidth() / 8, (i / 8) * b.getHeight() / 8);
            sum += (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
        }
        return sum / 64;
    }

    public static void deletePicBefore(RequestCallback<Boolean> callback) {
        synchronized (FaceProxy.class) {
            photos = 0;
        }
        callback.onSuccess(true);
    }
}
