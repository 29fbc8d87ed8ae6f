/*
 * Looks up the ListView my_coupone and the layout no_owe in the given view and assigns them to the
 * fragment's myCoupone and noOwe fields.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.myCoupone = Utils.findRequiredViewAsType(source, R.id.my_coupone, "field 'myCoupone'", ListView.class);
    target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // unbind may run only once: the first call nulls the target and both fields, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCoupone = null;
    target.noOwe = null;
  }
}
