// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The UI kit's round check box (its check animation left out). */
public class CheckBoxWithAnim extends AppCompatCheckBox {
    public CheckBoxWithAnim(Context context) {
        super(context);
    }

    public CheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    // scene module: the outline drawn in a colour (the linkage list)
    private boolean hasStroke;
    private int strokeColor;

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        if (hasStroke) setButtonTintList(android.content.res.ColorStateList.valueOf(color));
    }

    // settings' dark mode rows
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBoxWithAnim buttonView, boolean isChecked);
    }

    private boolean clicking;

    /** The listener hears the changes the user makes with a tap, not those the code makes. */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(listener == null ? null : (android.widget.CompoundButton.OnCheckedChangeListener) (b, checked) -> {
            if (clicking) listener.onCheckedChanged(this, checked);
        });
    }

    @Override
    public boolean performClick() {
        clicking = true;
        try {
            return super.performClick();
        } finally {
            clicking = false;
        }
    }

    // The lightning found-devices list (the check animation is left out anyway)
    public void setSupportAnimate(boolean supportAnimate) {
    }
}
