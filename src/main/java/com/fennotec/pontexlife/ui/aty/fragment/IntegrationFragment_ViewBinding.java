/*
 * Binds the tab strip and pager of IntegrationFragment from a source view and clears them on
 * unbind; both lookups are required and throw when the id is missing or the view has another type.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class IntegrationFragment_ViewBinding implements Unbinder {
  private IntegrationFragment target;

  public IntegrationFragment_ViewBinding(IntegrationFragment target, View source) {
    this.target = target;

    target.tabIntegration = Utils.findRequiredViewAsType(source, R.id.tab_integration, "field 'tabIntegration'", TabLayout.class);
    target.pagerIntegration = Utils.findRequiredViewAsType(source, R.id.pager_integration, "field 'pagerIntegration'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntegrationFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIntegration = null;
    target.pagerIntegration = null;
  }
}
