/*
 * Binds CommunityChildFragment's list view and empty-state view by id into its fields, throwing if
 * either id is missing from source. unbind clears both fields and refuses a second call.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommunityChildFragment_ViewBinding implements Unbinder {
  private CommunityChildFragment target;

  public CommunityChildFragment_ViewBinding(CommunityChildFragment target, View source) {
    this.target = target;

    target.communtiyList = Utils.findRequiredViewAsType(source, R.id.communtiy_list, "field 'communtiyList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.communtiyList = null;
    target.emptyView = null;
  }
}
