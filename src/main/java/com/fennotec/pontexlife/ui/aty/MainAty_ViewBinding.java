/*
 * Links MainAty's fragment container and tab bar fields to views in its layout, and nulls them on
 * unbind. The one-argument constructor searches from the window's decor view, so setContentView
 * must have run first.
 */
package com.fennotec.pontexlife.ui.aty;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fennotec.pontexlife.R;

public class MainAty_ViewBinding implements Unbinder {
    private MainAty target;

    @UiThread
    public MainAty_ViewBinding(MainAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainAty_ViewBinding(MainAty target, View source) {
        this.target = target;

        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainAty target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment = null;
        target.tabLayout = null;
    }
}
