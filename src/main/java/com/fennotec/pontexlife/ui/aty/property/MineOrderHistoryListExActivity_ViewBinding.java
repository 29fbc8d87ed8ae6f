/*
 * Binds the order-history activity's views by resource id into the activity's fields, routes
 * clicks on the back button to its onClick, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. Every lookup is required, so a layout missing one of these ids fails at bind time. unbind
 * may run once, and a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MineOrderHistoryListExActivity_ViewBinding implements Unbinder {
  private MineOrderHistoryListExActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button once the activity
   * reference is cleared.
   */
  private View btnLeftView;

  public MineOrderHistoryListExActivity_ViewBinding(MineOrderHistoryListExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderHistoryListExActivity_ViewBinding(final MineOrderHistoryListExActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_plan_workbill_list = Utils.findRequiredViewAsType(source, R.id.ll_plan_workbill_list, "field 'll_plan_workbill_list'", RelativeLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.img_no_network = Utils.findRequiredViewAsType(source, R.id.img_no_network, "field 'img_no_network'", ImageView.class);
    target.rvJhgd = Utils.findRequiredViewAsType(source, R.id.rv_jhgd, "field 'rvJhgd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineOrderHistoryListExActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.ll_plan_workbill_list = null;
    target.ll_no_network = null;
    target.img_no_network = null;
    target.rvJhgd = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
