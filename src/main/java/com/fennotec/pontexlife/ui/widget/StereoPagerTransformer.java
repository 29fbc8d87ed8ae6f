package com.fennotec.pontexlife.ui.widget;

import android.animation.TimeInterpolator;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class StereoPagerTransformer implements ViewPager.PageTransformer {
    private final float pageWidth;
    private static final float MAX_ROTATE_Y = 90f;
    private static final TimeInterpolator sInterpolator = new TimeInterpolator() {
        @Override
        public float getInterpolation(float factor) {
            // Below 0.7 the factor is scaled by 0.7³ = 0.343, and from 0.7 up it is raised to the
            // fourth power. Both give 0.2401 at 0.7, so the curve is continuous and reaches 90° at
            // 1.
            if (factor < .7d) factor *= (float) Math.pow(.7d, 3f);
            else factor = (float) Math.pow(factor, 4f);
            return factor * MAX_ROTATE_Y;
        }
    };

    public StereoPagerTransformer(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        // Each page hinges on the edge it shares with its neighbour, giving a cube-like turn.
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);

        } else if (position <= 0f) { // [-1, 0]
            // This page is rotated from 0 to -MAX_ROTATE_Y.
            page.setPivotX(pageWidth);
            page.setRotationY(-sInterpolator.getInterpolation(-position));

        } else if (position <= 1f) { // (0, 1]
            // This page is rotated from MAX_ROTATE_Y to 0.
            page.setPivotX(0);
            page.setRotationY(sInterpolator.getInterpolation(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);

        }
    }
}
