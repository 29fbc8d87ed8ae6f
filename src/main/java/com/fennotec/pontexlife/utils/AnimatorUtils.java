package com.fennotec.pontexlife.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

/**
 * The home page's shortcut icons moving between the grid and the pinned top bar as the page
 * scrolls, and the top bar fading in.
 */
public class AnimatorUtils {

    /**
     * Moves the icon from (fromX, fromY) to (toX, toY) and resizes it from sizeFrom to sizeTo dp
     * (a size 0 keeps it); a shown icon fades in.
     */
    public static void ShowTop(View view, float fromX, float toX, float fromY, float toY, int sizeTo, int sizeFrom, boolean show) {
        view.setVisibility(View.VISIBLE);
        float scale = sizeTo > 0 && sizeFrom > 0 ? sizeTo / (float) sizeFrom : 1f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", fromX - toX, 0f),
                ObjectAnimator.ofFloat(view, "translationY", fromY - toY, 0f),
                ObjectAnimator.ofFloat(view, "alpha", show ? 0f : 1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f / scale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f / scale, 1f));
        set.setDuration(300);
        set.start();
    }

    public static void showBackgroundColorAnimation(View view) {
        ValueAnimator animator = ObjectAnimator.ofArgb(view, "backgroundColor", Color.TRANSPARENT, Color.WHITE);
        animator.setDuration(300);
        animator.start();
    }
}
