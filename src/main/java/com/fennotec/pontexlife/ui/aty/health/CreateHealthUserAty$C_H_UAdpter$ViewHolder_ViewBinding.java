/*
 * Binds the two text views of one list row to the fields of a row holder. The holder's constructor
 * triggers this once per inflated row, and unbind clears both fields, throwing if called twice.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CreateHealthUserAty$C_H_UAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CreateHealthUserAty.C_H_UAdpter.ViewHolder target;

  public CreateHealthUserAty$C_H_UAdpter$ViewHolder_ViewBinding(
      CreateHealthUserAty.C_H_UAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not a TextView.
    target.chuName = Utils.findRequiredViewAsType(source, R.id.chu_name, "field 'chuName'", TextView.class);
    target.chuSet = Utils.findRequiredViewAsType(source, R.id.chu_set, "field 'chuSet'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateHealthUserAty.C_H_UAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chuName = null;
    target.chuSet = null;
  }
}
