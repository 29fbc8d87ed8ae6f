/*
 * Finds the list, the text view, the refresh layout and the status view of the product fragment by
 * resource id and assigns them to its fields; unbind nulls them and succeeds only once.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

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

public class New2ShopFrg_ViewBinding implements Unbinder {
  private New2ShopFrg target;

  @UiThread
  public New2ShopFrg_ViewBinding(New2ShopFrg target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, so the layout
    // must provide all four views.
    target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_Recycler, "field 'baseRecycler'", RecyclerView.class);
    target.noxsqgtext = Utils.findRequiredViewAsType(source, R.id.noxsqgtext, "field 'noxsqgtext'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    New2ShopFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.baseRecycler = null;
    target.noxsqgtext = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
