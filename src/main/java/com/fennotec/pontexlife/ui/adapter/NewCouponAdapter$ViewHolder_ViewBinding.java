/*
 * Wires the six view fields of a NewCouponAdapter.ViewHolder to their child views by id, and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, which throws an
 * exception naming the field when the id is absent or the view has a different type.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private NewCouponAdapter.ViewHolder target;

  public NewCouponAdapter$ViewHolder_ViewBinding(NewCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.goHave = Utils.findRequiredViewAsType(source, R.id.go_have, "field 'goHave'", TextView.class);
    target.hasBeenUsed = Utils.findRequiredViewAsType(source, R.id.has_been_used, "field 'hasBeenUsed'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewCouponAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.name = null;
    target.goHave = null;
    target.hasBeenUsed = null;
    target.time = null;
    target.bg = null;
  }
}
