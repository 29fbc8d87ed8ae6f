/*
 * Binds the three row views of FwfDialog's grid adapter ViewHolder from an inflated item view, and
 * clears them again. The constructor copies each view found by id in source into the holder's
 * fields. unbind nulls them and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.fennotec.pontexlife.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FwfDialog$FwfGrifAdpter$ViewHolder_ViewBinding implements Unbinder {
  private FwfDialog.FwfGrifAdpter.ViewHolder target;

  public FwfDialog$FwfGrifAdpter$ViewHolder_ViewBinding(final FwfDialog.FwfGrifAdpter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.paymony = Utils.findRequiredViewAsType(source, R.id.paymony_, "field 'paymony'", TextView.class);
    target.discountsPaymony = Utils.findRequiredViewAsType(source, R.id.discounts_paymony, "field 'discountsPaymony'", TextView.class);
    target.itempayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itempayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FwfDialog.FwfGrifAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymony = null;
    target.discountsPaymony = null;
    target.itempayment = null;
  }
}
