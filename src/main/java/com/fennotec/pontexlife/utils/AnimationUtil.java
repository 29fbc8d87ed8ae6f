/*
 * Builds two 300 ms slide animations measured in the view's own height, each the reverse of the
 * other.
 */
package com.fennotec.pontexlife.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A panel sliding up into place from the bottom, or down out of view.
 */
public class AnimationUtil {

    public static TranslateAnimation moveToViewLocation() {
        // Y runs from 1, one full height below the view's place, to 0, while X stays fixed.
        TranslateAnimation show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        show.setDuration(300);
        return show;
    }

    public static TranslateAnimation moveToViewBottom() {
        // Y runs from 0 to 1, ending one full height below the view's place.
        TranslateAnimation hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        hide.setDuration(300);
        return hide;
    }
}
