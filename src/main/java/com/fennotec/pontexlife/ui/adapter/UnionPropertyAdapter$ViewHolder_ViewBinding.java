/*
 * Wires the seven view fields of UnionPropertyAdapter.ViewHolder to the children of a row view by
 * id, and clears them again on unbind. All lookups happen in the constructor; unbind can succeed
 * only once per instance.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class UnionPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionPropertyAdapter.ViewHolder target;

  public UnionPropertyAdapter$ViewHolder_ViewBinding(UnionPropertyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so item_union_property_layout must contain every id used here.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_itemView = Utils.findRequiredViewAsType(source, R.id.ll_itemView, "field 'll_itemView'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_arrow_down'", ImageView.class);
    target.rv_item_pay = Utils.findRequiredViewAsType(source, R.id.rv_item_pay, "field 'rv_item_pay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnionPropertyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first has already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer reaches the
    // holder after unbind.
    this.target = null;

    // Each field is set to null so the holder no longer refers to the row's views.
    target.ll_layout = null;
    target.ll_itemView = null;
    target.checkBox = null;
    target.tv_pay_name = null;
    target.tv_pay_amount = null;
    target.iv_arrow_down = null;
    target.rv_item_pay = null;
  }
}
