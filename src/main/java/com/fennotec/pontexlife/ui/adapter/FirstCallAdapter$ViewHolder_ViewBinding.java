/*
 * Fills the eight view fields of a FirstCallAdapter.ViewHolder from an item row by resource id and
 * nulls every one of them on unbind. Each lookup passes the field's name as its description, so a
 * layout lacking one of these ids fails at bind time with that field named.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FirstCallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstCallAdapter.ViewHolder target;

  @UiThread
  public FirstCallAdapter$ViewHolder_ViewBinding(FirstCallAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fist = Utils.findRequiredViewAsType(source, R.id.fist, "field 'fist'", TextView.class);
    // Looked up as a plain View, so a view of any type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    target.fistLayout = Utils.findRequiredViewAsType(source, R.id.fist_layout, "field 'fistLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstCallAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role = null;
    target.name = null;
    target.fist = null;
    target.view = null;
    target.address = null;
    target.phone = null;
    target.box = null;
    target.fistLayout = null;
  }
}
