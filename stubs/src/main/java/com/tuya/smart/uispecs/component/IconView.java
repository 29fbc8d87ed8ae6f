// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon of the kit's icon set, drawn from a drawable here. */
public class IconView extends AppCompatImageView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // scene module: the marks of a log row
    public enum IconType { WARN, TICK }

    /** The icon of the type in the colour: a solid dot here, a ring for a warning. */
    public void setData(IconType type, int color) {
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        if (type == IconType.WARN) dot.setStroke(4, color); else dot.setColor(color);
        setImageDrawable(dot);
        setTag(type);
    }
}
