/*
 * Carries a picture as picContent, together with its picWidth and picHeight, all as text.
 */
package com.fennotec.pontexlife.model.order;

import java.io.Serializable;

public class UploadpicBean implements Serializable {
    private String picContent;
    /**
     * Sizes are Strings, so a 640 by 480 image is set as "640" and "480"; nothing here checks them
     * against the content.
     */
    private String picHeight;
    private String picWidth;

    public void setPicContent(String picContent) {
        this.picContent = picContent;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }
}
