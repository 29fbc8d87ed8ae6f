/*
 * Binds the fragment's four layout views by id when constructed: the list, a text view, the
 * refresh layout and the status view. Unbind clears them again. Each lookup is required and
 * type-checked, so a missing or wrongly typed view throws. Unbind nulls the same fields and drops
 * the target, so a second unbind throws.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllActivityFragment_ViewBinding implements Unbinder {
  private AllActivityFragment target;

  @UiThread
  public AllActivityFragment_ViewBinding(AllActivityFragment target, View source) {
    this.target = target;

    target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_Recycler, "field 'baseRecycler'", RecyclerView.class);
    target.noxsqgtext = Utils.findRequiredViewAsType(source, R.id.noxsqgtext, "field 'noxsqgtext'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllActivityFragment target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseRecycler = null;
    target.noxsqgtext = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
