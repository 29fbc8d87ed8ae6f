/*
 * Gives a view a rounded background in a solid colour, lifts it by an elevation equal to
 * shadowRadius, and tints its spot shadow with shadowColor.
 */
package com.tuya.smart.message.weiget.drawable;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** A card background: rounded, in the card colour, raised by the shadow's radius. */
public final class ShadowDrawable {
    private ShadowDrawable() {
    }

    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        GradientDrawable card = new GradientDrawable();
        card.setColor(bgColor);
        // One radius, in pixels, for all four corners.
        card.setCornerRadius(radius);
        view.setBackground(card);
        view.setElevation(shadowRadius);
        view.setOutlineSpotShadowColor(shadowColor);
    }
}
