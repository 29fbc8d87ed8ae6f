/*
 * Connects MineOrderHistoryListActivity to its layout. It looks up the tab layout, pager, title,
 * location icon and submit view by id, casts each to its field's type, and attaches debounced
 * click listeners that forward to the activity's onClick. The one-argument constructor searches
 * the activity's decor view. unbind undoes all of this once.
 */
package com.fennotec.pontexlife.ui.aty.property;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MineOrderHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private MineOrderHistoryListActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewSubmit;

  private View viewToolbarTitle;

  private View viewLocation;

  private View viewBack;

  @UiThread
  public MineOrderHistoryListActivity_ViewBinding(MineOrderHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderHistoryListActivity_ViewBinding(final MineOrderHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw; the quoted text names the field in that error.
    target.tlPlan = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlPlan'", TabLayout.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.plan_viewpager, "field 'vpPlan'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title' and method 'onClick'");
    target.tv_toolbar_title = Utils.castView(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    viewToolbarTitle = view;
    // Debounced, so rapid repeat taps are dropped before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onClick'");
    target.iv_submit = Utils.castView(view, R.id.iv_submit, "field 'iv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderHistoryListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, then detaches each listener.
    target.tlPlan = null;
    target.vpPlan = null;
    target.tv_toolbar_title = null;
    target.tv_location = null;
    target.iv_submit = null;

    viewToolbarTitle.setOnClickListener(null);
    viewToolbarTitle = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
