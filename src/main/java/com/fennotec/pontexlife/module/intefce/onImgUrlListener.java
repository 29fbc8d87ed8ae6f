package com.fennotec.pontexlife.module.intefce;

/** Gets the URL of an uploaded image by its file id. */
public interface onImgUrlListener {
    void onImgUrl(String url);
}
