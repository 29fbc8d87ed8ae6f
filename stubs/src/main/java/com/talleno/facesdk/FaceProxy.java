package com.talleno.facesdk;

import com.talleno.facesdk.network.FaceResponse;
import com.talleno.facesdk.network.RequestCallback;

import java.io.File;

/**
 * Stand-in for the face SDK (a face cloud): it keeps the photos uploaded for the user; the face is
 * complete once it holds three.
 */
public final class FaceProxy {
    static final int PHOTOS_FOR_A_FACE = 3;
    private static int photos;

    private FaceProxy() {
    }

    public static void uploadFacePic(String path, RequestCallback<FaceResponse> callback) {
        if (path == null || !new File(path).isFile()) {
            callback.onFail(404, "no photo at " + path);
            return;
        }
        FaceResponse r = new FaceResponse();
        synchronized (FaceProxy.class) {
            photos++;
            r.picUrl = "face-cloud://photos/" + photos;
            r.hasComplete = photos >= PHOTOS_FOR_A_FACE;
        }
        r.status = r.hasComplete ? "1" : "0";
        callback.onSuccess(r);
    }

    public static void deletePicBefore(RequestCallback<Boolean> callback) {
        synchronized (FaceProxy.class) {
            photos = 0;
        }
        callback.onSuccess(true);
    }
}
