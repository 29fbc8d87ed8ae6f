/*
 * Rewraps an activity's content view for a tablet layout. The wrapper is a vertical, horizontally
 * centred LinearLayout that holds the action bar on top, if one is found, and the content below
 * it. The content sits in a column whose width is scaled from the screen's longer side. modify
 * builds the container and computes the sizes, and addViewToContainer, which subclasses can
 * override, attaches the content and sets the background colour.
 */
package com.tuya.smart.safety.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.base.activity.PadStyleAdapter;

public class DefaultPadStyleAdapter implements PadStyleAdapter {

    @Override
    public View modify(Context context, View contentView) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        View actionBar = contentView.findViewById(R.id.action_bar_layout);
        // The action bar is detached from its current parent first, since a view can have only one
        // parent, then added as the container's first child.
        if (actionBar != null && actionBar.getParent() != null) {
            ((ViewGroup) actionBar.getParent()).removeView(actionBar);
            container.addView(actionBar);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Scales the longer side by 375/1024; a 2048 x 1536 screen gives a 750 px column.
        width = width * 375 / 1024;
        addViewToContainer(context, container, contentView, width, height);
        return container;
    }

    protected void addViewToContainer(Context context, LinearLayout container, View contentView, int width, int height) {
        LinearLayout.LayoutParams params;
        if (contentView.getLayoutParams() == null) {
            params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            // Existing layout params are copied so their other fields carry over, but width and
            // height are always replaced.
            params = new LinearLayout.LayoutParams(contentView.getLayoutParams());
            params.width = width;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        container.setBackgroundColor(context.getResources().getColor(R.color.ty_theme_color_b6));
        container.addView(contentView, params);
    }
}
