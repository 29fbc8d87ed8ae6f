/*
 * Looks up the TabLayout tablayout and the ViewPager acrivies_viewpagr in the given view and
 * assigns them to HdFragment's fields; unbind clears both and throws IllegalStateException if
 * called a second time.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HdFragment_ViewBinding implements Unbinder {
  private HdFragment target;

  public HdFragment_ViewBinding(HdFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.acrivies_viewpagr, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
  }
}
