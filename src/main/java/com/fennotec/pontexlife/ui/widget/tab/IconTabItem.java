/*
 * A radio-button tab that hides the standard indicator and draws a styled drawable itself, centred
 * horizontally and placed vertically by the view's gravity. The constructor reads the drawable and
 * two pixel sizes from the CompoundButton attributes. onDraw then sizes, positions and paints it
 * after the base class has drawn.
 */
package com.fennotec.pontexlife.ui.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.fennotec.pontexlife.R;

/**
 * 带小图标的tabItem
 */
public class IconTabItem extends RadioButton {

    private Drawable buttonDrawable;
    private int mDrawableHeight;
    private int mDrawableWidth;
    public IconTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CompoundButton, 0, 0);
        buttonDrawable = attributes.getDrawable(0);

        mDrawableWidth = attributes.getDimensionPixelSize(4, 0);
        mDrawableHeight = attributes.getDimensionPixelSize(3, 0);

        // Replaces the base indicator so super.onDraw paints nothing there; the saved
        // buttonDrawable is drawn by hand instead.
        setButtonDrawable(R.drawable.empty_drawable);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (buttonDrawable != null) {
            // Syncing the state lets a selector drawable show its checked or pressed look.
            buttonDrawable.setState(getDrawableState());
            final int verticalGravity = getGravity()
                    & Gravity.VERTICAL_GRAVITY_MASK;

            // The size read into mDrawableWidth sets the drawn height; zero falls back to the
            // drawable's intrinsic height.
            final int drawableHeight = mDrawableWidth == 0 ? buttonDrawable
                    .getIntrinsicHeight() : mDrawableWidth;

            int top = 0;
            // Example: a drawn height of 40 in a view 100 high gives top 60 for BOTTOM, 30 for
            // CENTER_VERTICAL, and 0 for TOP or any other gravity.
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    top = getHeight() - drawableHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - drawableHeight) / 2;
                    break;
            }

            // The size read into mDrawableHeight sets the drawn width; zero falls back to the
            // intrinsic width.
            final int drawableWidth = mDrawableHeight == 0 ? buttonDrawable
                    .getIntrinsicWidth() : mDrawableHeight;
            final int left = (getWidth() - drawableWidth) / 2;

            int bottom = top + drawableHeight;
            int right = left + drawableWidth;
            buttonDrawable.setBounds(left, top, right, bottom);
            buttonDrawable.draw(canvas);
        }
    }

}
