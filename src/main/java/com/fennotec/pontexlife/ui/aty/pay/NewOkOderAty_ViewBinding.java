/*
 * Connects NewOkOderAty's view fields to the views with matching ids under a source view, and
 * sends clicks on btn_left, go_next, coupons and integral to target.onClick. The constructor does
 * all lookups at once, so the activity's layout must already be set when it runs. unbind reverses
 * this by nulling the fields and detaching the four listeners, and a second unbind call throws.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewOkOderAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a repeated unbind is detected.
     */
    private NewOkOderAty target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewBtnLeft;
    private View viewCoupons;
    private View viewGoNext;
    private View viewIntegral;

    /**
     * With no source given, the lookups search the activity window's decor view, which holds the
     * whole content layout.
     */
    public NewOkOderAty_ViewBinding(NewOkOderAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewOkOderAty_ViewBinding(final NewOkOderAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        // castView checks that the found view is really a LinearLayout before assigning it.
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has
        // finished dispatching, which keeps a double tap from starting two pickers or two
        // payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only display text are found and type-checked in one call and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.okOder = Utils.findRequiredViewAsType(source, R.id.ok_oder, "field 'okOder'", ImageView.class);
        target.okOderTitle = Utils.findRequiredViewAsType(source, R.id.ok_oder_title, "field 'okOderTitle'", TextView.class);
        target.okOderMoney = Utils.findRequiredViewAsType(source, R.id.ok_oder_money, "field 'okOderMoney'", TextView.class);
        target.couponsMoney = Utils.findRequiredViewAsType(source, R.id.coupons_money, "field 'couponsMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_next, "field 'goNext' and method 'onClick'");
        target.goNext = Utils.castView(view, R.id.go_next, "field 'goNext'", TextView.class);
        viewGoNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.preferential = Utils.findRequiredViewAsType(source, R.id.preferential, "field 'preferential'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onClick'");
        target.coupons = Utils.castView(view, R.id.coupons, "field 'coupons'", TextView.class);
        viewCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral, "field 'integral' and method 'onClick'");
        target.integral = Utils.castView(view, R.id.integral, "field 'integral'", RelativeLayout.class);
        viewIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.integraltext = Utils.findRequiredViewAsType(source, R.id.integraltext, "field 'integraltext'", TextView.class);
        target.couponRmb = Utils.findRequiredViewAsType(source, R.id.coupon_rmb, "field 'couponRmb'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so the guard below catches any later call.
        NewOkOderAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to views from a layout that has
        // been torn down.
        target.btnLeft = null;
        target.tvTitle = null;
        target.okOder = null;
        target.okOderTitle = null;
        target.okOderMoney = null;
        target.couponsMoney = null;
        target.goNext = null;
        target.preferential = null;
        target.coupons = null;
        target.integral = null;
        target.integraltext = null;
        target.couponRmb = null;

        // Removing listeners drops the anonymous classes' references to the target from these
        // views.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewGoNext.setOnClickListener(null);
        viewGoNext = null;
        viewCoupons.setOnClickListener(null);
        viewCoupons = null;
        viewIntegral.setOnClickListener(null);
        viewIntegral = null;
    }
}
