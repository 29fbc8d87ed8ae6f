/*
 * Draws five star paths side by side in grey, then paints each star's filled share in amber
 * through a clip rectangle. The mark is clamped to 0 to 5 when set, and each star fills by
 * whatever part of the mark lies over its own index.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars filled up to a mark (0 to 5, halves and fractions shown as part of a star): the
 * ratings of a work order and of the property service.
 */
public class StarBarView extends View {
    private static final int STARS = 5;
    private float starMark = 0f;
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint full = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty.setColor(0xFFDDDDDD);
        full.setColor(0xFFFFB300);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0f, Math.min(STARS, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // Asks for a width of six star sizes, five stars plus room for the 1.1 spacing, and a
        // height of one star size.
        setMeasuredDimension(resolveSize(size * STARS + size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At a height of 32 px and a width of 192 px, the size is 32 and the fifth star ends at
        // 172.8 px.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            float left = i * size * 1.1f;
            buildStar(left + size / 2, size / 2, size / 2);
            canvas.drawPath(star, empty);
            // For a mark of 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float part = Math.max(0f, Math.min(1f, starMark - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * part, size);
                canvas.drawPath(star, full);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting at the top and alternating between the full
            // radius and 0.4 of it, form the five tips and five notches.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy - radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
