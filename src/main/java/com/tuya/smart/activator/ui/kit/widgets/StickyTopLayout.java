package com.tuya.smart.activator.ui.kit.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the top panel) can slide away and back; it tells its
 * listener when the panel is hidden and when a slide starts and stops.
 */
public class StickyTopLayout extends LinearLayout {
    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();

        void isTopHidden();
    }

    private OnScrollStatusListener listener;

    public StickyTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setScrollStateListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    /** Slides the top panel in (visible) or out over duration ms. */
    public void setTopViewVisable(boolean visible, int duration) {
        final View top = getChildAt(0);
        if (top == null) {
            return;
        }
        if (visible) {
            top.setVisibility(VISIBLE);
        }
        int height = top.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(visible ? -height : 0, visible ? 0 : -height);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> top.setTranslationY((Float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                if (listener != null) listener.onScrolling();
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!visible) {
                    top.setVisibility(GONE);
                    if (listener != null) listener.isTopHidden();
                }
                if (listener != null) listener.onScrollStop();
            }
        });
        animator.start();
    }
}
