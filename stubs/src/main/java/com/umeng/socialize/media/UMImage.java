// Stand-in for Umeng share (see ShareAction): an image to share, from a bitmap or a drawable.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public class UMImage implements Serializable {
    private transient Bitmap bitmap;
    private int resId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    /** The small picture shown with the shared one. */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
