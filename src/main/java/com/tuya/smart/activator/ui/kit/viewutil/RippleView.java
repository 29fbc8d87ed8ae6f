/*
 * Draws three rings from a single animator phase running from 0 to 1 every 2000 ms. Each ring is
 * offset by a third of a cycle, grows up to half the shorter side and fades as it grows. Starting
 * is ignored while an animation runs. Stopping cancels and drops the animator, so the next start
 * builds a new one.
 */
package com.tuya.smart.activator.ui.kit.viewutil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.smart.theme.TyTheme;

/** The search's ripple: rings that widen from the centre and fade while the search runs. */
public class RippleView extends View {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(TyTheme.INSTANCE.getM4());
    }

    public void startRippleAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Example at phase 0.5: the rings sit at 0.5, 0.83 and 0.17 of the radius, with alpha
            // 60, 20 and 100.
            float f = (phase + (float) i / RINGS) % 1f;
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
