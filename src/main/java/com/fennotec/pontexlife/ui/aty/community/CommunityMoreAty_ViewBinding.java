/*
 * Binds the back button, title text and list of CommunityMoreAty with ButterKnife and releases
 * them on unbind; a debounced click on the back button calls onViewClicked(), which finishes the
 * activity.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommunityMoreAty_ViewBinding implements Unbinder {
    private CommunityMoreAty target;

    private View btnLeftBinding;

    /**
     * Searches from the window's decor view, so setContentView must have run first, as onCreate
     * does before ButterKnife.bind.
     */
    public CommunityMoreAty_ViewBinding(CommunityMoreAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunityMoreAty_ViewBinding(final CommunityMoreAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.baseTrecycler = Utils.findRequiredViewAsType(source, R.id.base_trecycler, "field 'baseTrecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityMoreAty target = this.target;
        // A repeat unbind throws; otherwise the three fields are nulled and the back button's
        // listener is removed through the kept view reference, since btnLeft is already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.baseTrecycler = null;

        btnLeftBinding.setOnClickListener(null);
        btnLeftBinding = null;
    }
}
