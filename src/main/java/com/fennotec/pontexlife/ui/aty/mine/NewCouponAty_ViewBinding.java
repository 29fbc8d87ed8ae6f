/*
 * Binds the views of a NewCouponAty screen to its fields and sends clicks on six of them to the
 * activity's onViewClicked(View), following ButterKnife's Unbinder contract. The constructor finds
 * each view by resource id under a source view and casts it into the matching target field. For
 * each clickable view it also keeps a private reference, so that unbind() can later detach the
 * listener. unbind() may run once after construction: it nulls the target's fields, removes every
 * listener it set and drops its own references, and a second call throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewCouponAty_ViewBinding implements Unbinder {
    private NewCouponAty target;

    /**
     * These view fields exist only so unbind() can remove the click listeners; the target's typed
     * fields are cleared separately.
     */
    private View viewBtnLeft;
    private View viewLogistics;
    private View viewTvTitle;
    private View viewName;
    private View viewLayoutDown;
    private View viewTextRight;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public NewCouponAty_ViewBinding(NewCouponAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCouponAty_ViewBinding(final NewCouponAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
        // re-enable, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onViewClicked'");
        target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", ImageView.class);
        viewLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container frame gets no listener, so it has no entry among the view fields and
        // unbind() only nulls it.
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
        target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
        viewLayoutDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        viewTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewCouponAty target = this.target;
        // The binding's target is nulled before the fields are cleared, so any repeat call fails
        // at this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.logistics = null;
        target.tvTitle = null;
        target.fragment = null;
        target.name = null;
        target.layoutDown = null;
        target.textRight = null;

        // Listeners are removed through the held views, because the target fields pointing at the
        // same views were just nulled.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewLogistics.setOnClickListener(null);
        viewLogistics = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewLayoutDown.setOnClickListener(null);
        viewLayoutDown = null;
        viewTextRight.setOnClickListener(null);
        viewTextRight = null;
    }
}
