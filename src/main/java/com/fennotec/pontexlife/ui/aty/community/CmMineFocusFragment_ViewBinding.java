/*
 * ButterKnife binding for CmMineFocusFragment: the constructor looks up base_Recycler in the
 * inflated view and stores it in baseRecycler, and unbind clears that field again.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmMineFocusFragment_ViewBinding implements Unbinder {
  private CmMineFocusFragment target;

  public CmMineFocusFragment_ViewBinding(CmMineFocusFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView; the quoted field name is used in that
    // error.
    target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_Recycler, "field 'baseRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmMineFocusFragment target = this.target;
    // Unbinding is allowed once, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecycler = null;
  }
}
