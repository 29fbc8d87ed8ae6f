/*
 * ButterKnife binding for CmMineFragment: the constructor finds base_Recycler in the inflated view
 * and stores it in baseRecycler, and unbind sets that field back to null.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmMineFragment_ViewBinding implements Unbinder {
  private CmMineFragment target;

  public CmMineFragment_ViewBinding(CmMineFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView; the quoted name appears in that
    // error.
    target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_Recycler, "field 'baseRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CmMineFragment target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecycler = null;
  }
}
