/*
 * Draws a fixed set of falling circles. While running, each frame moves every flake down by its
 * own speed and asks for the next frame, so resume starts the loop and pause stops it after the
 * current frame, leaving the flakes in place.
 */
package com.fennotec.pontexlife.ui.widget.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Coins falling over the daily sign-in page while it is resumed.
 */
public class FlakeView extends View {

    private static final int COUNT = 20;
    private final List<float[]> flakes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private boolean running;

    public FlakeView(Context context) {
        super(context);
        paint.setColor(0xFFFFC107);
    }

    public void resume() {
        running = true;
        invalidate();
    }

    public void pause() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Kept at least 1, since nextInt throws on zero before the view is laid out.
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        while (flakes.size() < COUNT) {
            // Each flake is {x, y, speed}; starting up to one view height above the top staggers
            // their arrival, and the speed is 4 to 11 pixels per frame.
            flakes.add(new float[]{random.nextInt(w), -random.nextInt(h), 4 + random.nextInt(8)});
        }
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (float[] f : flakes) {
            canvas.drawCircle(f[0], f[1], radius, paint);
            if (running) {
                f[1] += f[2];
                if (f[1] > h) {
                    f[0] = random.nextInt(w);
                    f[1] = -radius;
                }
            }
        }
        if (running) postInvalidateOnAnimation();
    }
}
