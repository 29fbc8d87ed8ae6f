/*
 * Binds CouponAty's title bar, tab layout and pager into the activity and sends clicks on btn_left
 * and text_right to its onClick. Both clicked views are kept so that unbind can remove their
 * listeners. unbind nulls every field and throws if called again.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CouponAty_ViewBinding implements Unbinder {
  private CouponAty target;

  private View btnLeftClickView;

  private View textRightClickView;

  @UiThread
  public CouponAty_ViewBinding(CouponAty target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponAty_ViewBinding(final CouponAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftClickView = view;
    // Debounced: a click arriving while another is still pending is dropped, so a double tap on
    // back or add reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are fields only; each required lookup throws if the activity's layout lacks its
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.couponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'couponTab'", TabLayout.class);
    target.couponsViewpger = Utils.findRequiredViewAsType(source, R.id.coupons_viewpger, "field 'couponsViewpger'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAty target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch the stored views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.couponTab = null;
    target.couponsViewpger = null;

    // Detaching the listeners stops both views from calling onClick on an activity whose fields
    // are now null.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    textRightClickView.setOnClickListener(null);
    textRightClickView = null;
  }
}
