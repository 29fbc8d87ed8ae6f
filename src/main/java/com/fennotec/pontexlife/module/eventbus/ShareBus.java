package com.fennotec.pontexlife.module.eventbus;

import com.umeng.socialize.media.UMImage;

/**
 * Hands the image to share to ShareAty.
 */
public class ShareBus {
    private UMImage bitmap;

    public ShareBus(UMImage bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage getBitmap() {
        return bitmap;
    }
}
