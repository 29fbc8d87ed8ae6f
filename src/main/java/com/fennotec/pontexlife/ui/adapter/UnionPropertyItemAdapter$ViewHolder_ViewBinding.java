/*
 * Binds the three view fields of UnionPropertyItemAdapter.ViewHolder to a fee row's children by id
 * and sets them back to null on unbind, which can succeed only once per instance.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class UnionPropertyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionPropertyItemAdapter.ViewHolder target;

  public UnionPropertyItemAdapter$ViewHolder_ViewBinding(
      UnionPropertyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or belongs to another
    // view type.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionPropertyItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.tv_pay_name = null;
    target.tv_pay_amount = null;
  }
}
