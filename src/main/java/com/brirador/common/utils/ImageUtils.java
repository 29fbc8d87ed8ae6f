/*
 * Rounds an ImageView's corners by clipping it to a rounded-rectangle outline, with the radius
 * given in dp.
 */
package com.brirador.common.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 图片圆角：按轮廓裁剪 ImageView，半径单位为 dp
 */
public class ImageUtils {

    private static final float DEFAULT_RADIUS = 4f;

    public static void setImageRound(ImageView imageView) {
        setImageRound(imageView, DEFAULT_RADIUS);
    }

    public static void setImageRound(ImageView imageView, float radiusDp) {
        // Converted to pixels once per call: 4 dp at density 3 gives 12 px.
        final float radius = radiusDp * imageView.getResources().getDisplayMetrics().density;
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the time the outline is computed, so the rounding
                // follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        imageView.setClipToOutline(true);
    }
}
