/*
 * Finds the tab layout and pager of NewCouponFrg by id in the inflated view and assigns them to
 * its fields; unbind() nulls both and throws IllegalStateException if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewCouponFrg_ViewBinding implements Unbinder {
    private NewCouponFrg target;

    /**
     * Each lookup throws if the id is absent or the view has a different type.
     */
    public NewCouponFrg_ViewBinding(NewCouponFrg target, View source) {
        this.target = target;

        target.couponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'couponTab'", TabLayout.class);
        target.couponsViewpger = Utils.findRequiredViewAsType(source, R.id.coupons_viewpger, "field 'couponsViewpger'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewCouponFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponTab = null;
        target.couponsViewpger = null;
    }
}
