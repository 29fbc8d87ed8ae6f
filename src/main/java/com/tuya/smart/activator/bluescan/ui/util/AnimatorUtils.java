/*
 * Animates hiding and showing views using two animator resources, a show animation and a dismiss
 * animation. animStatusChanged swaps two views: it plays the dismiss animation on the outgoing
 * view, and only when that ends hides it, makes the incoming view visible and plays the show
 * animation on it. viewVisible and viewGone are the one-view halves of that swap. Each call
 * inflates fresh animators, so calls share no state.
 */
package com.tuya.smart.activator.bluescan.ui.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;

import com.tuya.smart.activator.bluescan.ui.R;

public class AnimatorUtils {

    public static void animStatusChanged(final Context context, final View needGoneView, final View needShowView) {

        // Skips the swap when the incoming view already shows, so a repeated call does not replay
        // the dismiss animation on the other view.
        if (needShowView.getVisibility() == View.VISIBLE) {
            return;
        }

        // Inflated before the dismiss starts and held in a final local so the end listener can
        // target and start it later.
        final Animator mShowAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_scan_show);
        Animator dismissAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_scan_dismiss);
        dismissAnimator.setTarget(needGoneView);
        dismissAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap waits until the dismiss finishes, so the outgoing view stays on screen
                // for its whole animation and the two views are never shown together.
                needGoneView.setVisibility(View.GONE);
                needShowView.setVisibility(View.VISIBLE);
                mShowAnimator.setTarget(needShowView);
                mShowAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnimator.start();
    }

    public static void viewVisible(Context context,final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Made visible before the show animation starts, otherwise the animation would run on a
        // view that cannot be seen.
        view.setVisibility(View.VISIBLE);
        Animator showAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_scan_show);
        showAnimator.setTarget(view);
        showAnimator.start();
    }

    public static void viewGone(Context context,final View view) {
        // Only GONE counts as already hidden; an INVISIBLE view still plays the dismiss animation
        // and ends up GONE.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        Animator showAnimator = AnimatorInflater.loadAnimator(context, R.animator.anim_scan_dismiss);
        showAnimator.setTarget(view);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only at the end so the dismiss animation stays visible while it runs.
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showAnimator.start();
    }
}
