/*
 * Wires MyConnectDevcAty's views for ButterKnife. It finds the back button, title and list by ID
 * in the given root, assigns them to the activity's fields, and routes back-button clicks to
 * onViewClicked through a debouncing listener. The back button is kept so unbind can remove its
 * listener after clearing the fields; unbinding twice throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyConnectDevcAty_ViewBinding implements Unbinder {
    private MyConnectDevcAty target;

    private View btnLeftView;

    /**
     * Searches the window's decor view, so the content view must already be set, as onCreate does
     * before ButterKnife.bind.
     */
    public MyConnectDevcAty_ViewBinding(MyConnectDevcAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConnectDevcAty_ViewBinding(final MyConnectDevcAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftView = view;
        // The listener ignores the clicked view and just calls onViewClicked, which finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", ListView.class);
    }

    @Override
    public void unbind() {
        MyConnectDevcAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.baseList = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
    }
}
