/*
 * Binds a MycommunityFragment's progress bar, activity list and empty-state layout from the given
 * root view, and clears them again on unbind. ButterKnife's findRequiredViewAsType fails at bind
 * time if a view id is missing or has the wrong type. The binder keeps its target only until the
 * first unbind.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MycommunityFragment_ViewBinding implements Unbinder {
  private MycommunityFragment target;

  public MycommunityFragment_ViewBinding(MycommunityFragment target, View source) {
    this.target = target;

    target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
    target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
    target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MycommunityFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the destroyed view hierarchy be collected while the fragment
    // lives on.
    target.progresss = null;
    target.listNewactivity = null;
    target.nowonderful = null;
  }
}
