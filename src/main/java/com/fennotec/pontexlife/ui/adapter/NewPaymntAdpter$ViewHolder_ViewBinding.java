/*
 * Fills the amount, price and container views of a NewPaymntAdpter.ViewHolder from a row view by
 * id. It uses findRequiredViewAsType, so a missing id or a wrong type throws with the field name.
 * unbind clears those fields and the target, and throws on a second call.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewPaymntAdpter$ViewHolder_ViewBinding implements Unbinder {
  private NewPaymntAdpter.ViewHolder target;

  public NewPaymntAdpter$ViewHolder_ViewBinding(NewPaymntAdpter.ViewHolder target, View source) {
    this.target = target;

    // The amount field is bound to the paymony_ id, which has a trailing underscore.
    target.paymony = Utils.findRequiredViewAsType(source, R.id.paymony_, "field 'paymony'", TextView.class);
    target.discountsPaymony = Utils.findRequiredViewAsType(source, R.id.discounts_paymony, "field 'discountsPaymony'", TextView.class);
    target.itempayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itempayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPaymntAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymony = null;
    target.discountsPaymony = null;
    target.itempayment = null;
  }
}
