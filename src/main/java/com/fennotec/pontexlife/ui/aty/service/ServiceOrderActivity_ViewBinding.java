/*
 * Binds the service-order screen's header, tab strip and pager by id, and routes clicks on the
 * back button to the activity's onViewClicked. unbind clears those fields and the back button's
 * listener, and calling it twice throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.service;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
    private ServiceOrderActivity target;

    private View btnLeftClickView;

    public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
        // Uses the decor view as the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
        this.target = target;

        View view;
        // The back button is the only view given a click listener, so it is the only one kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title, tab strip and pager are found and cast in one step; a missing id throws with
        // the field named.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cmTab = Utils.findRequiredViewAsType(source, R.id.cm_tab, "field 'cmTab'", TabLayout.class);
        target.cmViewpager = Utils.findRequiredViewAsType(source, R.id.cm_viewpager, "field 'cmViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ServiceOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.cmTab = null;
        target.cmViewpager = null;

        // Clearing the listener drops the anonymous listener's reference to the activity.
        btnLeftClickView.setOnClickListener(null);
        btnLeftClickView = null;
    }
}
