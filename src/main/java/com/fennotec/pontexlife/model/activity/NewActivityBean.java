/*
 * Pairs a Bitmap with a text string. Each has a getter and setter that store and return the
 * reference as given, without copying.
 */
package com.fennotec.pontexlife.model.activity;

import android.graphics.Bitmap;
import java.io.Serializable;

public class NewActivityBean implements Serializable {
    private Bitmap bitmap;
    private String text;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
