/*
 * Connects ShopOderAty's three layout views to its fields and routes clicks on the back view to
 * its onClick; unbind undoes all of this. The one-argument constructor searches the activity's
 * decor view. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CustomViewPager;
import com.fennotec.pontexlife.ui.widget.TextDrad.CategoryTabStrip;

public class ShopOderAty_ViewBinding implements Unbinder {
  private ShopOderAty target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View shopoderBlackView;

  @UiThread
  public ShopOderAty_ViewBinding(ShopOderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOderAty_ViewBinding(final ShopOderAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shopoder_black, "field 'shopoderBlack' and method 'onClick'");
    target.shopoderBlack = Utils.castView(view, R.id.shopoder_black, "field 'shopoderBlack'", LinearLayout.class);
    shopoderBlackView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopoderTab = Utils.findRequiredViewAsType(source, R.id.shopoder_tab, "field 'shopoderTab'", CategoryTabStrip.class);
    target.shopoderPager = Utils.findRequiredViewAsType(source, R.id.shopoder_pager, "field 'shopoderPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOderAty target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopoderBlack = null;
    target.shopoderTab = null;
    target.shopoderPager = null;

    shopoderBlackView.setOnClickListener(null);
    shopoderBlackView = null;
  }
}
