/*
 * Looks up the fragment's list container, no-network container and image, and its work-bill
 * RecyclerView inside the given root view, then stores them in the fragment's fields; unbind nulls
 * those fields. Each lookup is required, so a layout without one of these ids fails when
 * ButterKnife.bind runs. No click listeners are attached, and a second unbind throws.
 */
package com.fennotec.pontexlife.ui.aty.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PlanChildFragment_ViewBinding implements Unbinder {
  private PlanChildFragment target;

  public PlanChildFragment_ViewBinding(PlanChildFragment target, View source) {
    this.target = target;

    target.ll_plan_workbill_list = Utils.findRequiredViewAsType(source, R.id.ll_plan_workbill_list, "field 'll_plan_workbill_list'", RelativeLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.img_no_network = Utils.findRequiredViewAsType(source, R.id.img_no_network, "field 'img_no_network'", ImageView.class);
    target.rvJhgd = Utils.findRequiredViewAsType(source, R.id.rv_jhgd, "field 'rvJhgd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.ll_plan_workbill_list = null;
    target.ll_no_network = null;
    target.img_no_network = null;
    target.rvJhgd = null;
  }
}
