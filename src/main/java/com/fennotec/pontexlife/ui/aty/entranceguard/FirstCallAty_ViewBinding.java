/*
 * Wires the views of a FirstCallAty screen into the activity's fields and sends clicks on two of
 * them to its onViewClicked handler. The constructor looks up each view in the source view and
 * assigns it. Later, unbind clears those fields and both click listeners, and it may run only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FirstCallAty_ViewBinding implements Unbinder {
    private FirstCallAty target;

    /**
     * Kept only so that unbind can detach the click listeners set on the left button and the right
     * text view.
     */
    private View view7f0900dc;
    private View view7f09074e;

    public FirstCallAty_ViewBinding(FirstCallAty target) {
        // With no source given, lookups run against the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public FirstCallAty_ViewBinding(final FirstCallAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain every id bound
        // here. The string names the field in that error.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        view7f0900dc = view;
        // DebouncingOnClickListener ignores repeat clicks fired in quick succession. It then
        // passes the view to onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        view7f09074e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.drawerNavigatAnnum = Utils.findRequiredViewAsType(source, R.id.drawer_navigat_annum, "field 'drawerNavigatAnnum'", NavigationView.class);
        target.drawerAnnum = Utils.findRequiredViewAsType(source, R.id.drawer_annum, "field 'drawerAnnum'", DrawerLayout.class);
        target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", TextView.class);
    }

    @Override
    public void unbind() {
        FirstCallAty target = this.target;
        // Clearing target first makes a second unbind call fail here, before it can touch fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.baseRecycler = null;
        target.textRight = null;
        target.list = null;
        target.drawerNavigatAnnum = null;
        target.drawerAnnum = null;
        target.noLayout = null;

        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
        view7f09074e.setOnClickListener(null);
        view7f09074e = null;
    }
}
