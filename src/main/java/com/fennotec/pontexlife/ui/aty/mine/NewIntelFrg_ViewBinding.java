/*
 * Finds the SlidingTabLayout and ViewPager of NewIntelFrg by id and assigns them to its fields,
 * throwing if either is missing or mistyped. unbind() clears the binding's target before nulling
 * both fields, so a second call throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennotec.pontexlife.R;

public class NewIntelFrg_ViewBinding implements Unbinder {
    private NewIntelFrg target;

    public NewIntelFrg_ViewBinding(NewIntelFrg target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.couponsViewpger = Utils.findRequiredViewAsType(source, R.id.coupons_viewpger, "field 'couponsViewpger'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewIntelFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.couponsViewpger = null;
    }
}
