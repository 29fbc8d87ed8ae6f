// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.widget.common.toolbar.bean.TextType;
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean;

/** A title bar: actions on the left, the title in the middle, actions on the right. */
public class TYCommonToolbar extends LinearLayout {
    private final LinearLayout left;
    private final TextView title;
    private final LinearLayout right;

    public TYCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new LinearLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        right = new LinearLayout(context);
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The bar itself. */
    public View getToolbar() {
        return this;
    }

    public TYCommonToolbar hideTitleBarLine() {
        return this;
    }

    public TYCommonToolbar setTitle(int resId) {
        title.setText(resId);
        return this;
    }

    public TYCommonToolbar addBackAction(View.OnClickListener listener) {
        TextView back = new TextView(getContext());
        back.setText("<");
        back.setTextSize(20);
        back.setOnClickListener(listener);
        left.addView(back);
        return this;
    }

    public TYCommonToolbar addLeftAction(ToolbarBean bean) {
        left.addView(action(bean));
        return this;
    }

    public TYCommonToolbar addRightAction(ToolbarBean bean) {
        right.addView(action(bean));
        return this;
    }

    // scene module: a device condition's detail replaces its "next" action
    public TYCommonToolbar removeAllRightActions() {
        right.removeAllViews();
        return this;
    }

    private TextView action(ToolbarBean bean) {
        TextView view = new TextView(getContext());
        view.setText(bean.getContent());
        if (bean.getToolbarTextType() == TextType.Bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setOnClickListener(v -> {
            if (bean.getListener() != null) bean.getListener().invoke();
        });
        return view;
    }

    public TYCommonToolbar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TYCommonToolbar setToolbarBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }
}
