/*
 * Fills the twelve view fields of a FwfAdpter.ViewHolder from a row view by resource id, checking
 * the class of each typed view, and nulls every field again on unbind. The adapter's getView then
 * uses these references to switch between ffAddLayout and ffEditLayout and to attach the check,
 * edit, cancel and delete handlers.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FwfAdpter$ViewHolder_ViewBinding implements Unbinder {
  private FwfAdpter.ViewHolder target;

  @UiThread
  public FwfAdpter$ViewHolder_ViewBinding(FwfAdpter.ViewHolder target, View source) {
    this.target = target;

    // ffBox is changed only from code in the adapter, which makes it unclickable.
    target.ffBox = Utils.findRequiredViewAsType(source, R.id.ff_box, "field 'ffBox'", CheckBox.class);
    target.ffName = Utils.findRequiredViewAsType(source, R.id.ff_name, "field 'ffName'", TextView.class);
    target.ffPhone = Utils.findRequiredViewAsType(source, R.id.ff_phone, "field 'ffPhone'", TextView.class);
    target.ffEdit = Utils.findRequiredViewAsType(source, R.id.ff_edit, "field 'ffEdit'", TextView.class);
    // vW is found as a plain View, so its type is not checked.
    target.vW = Utils.findRequiredView(source, R.id.v_w, "field 'vW'");
    target.ffAdd = Utils.findRequiredViewAsType(source, R.id.ff_add, "field 'ffAdd'", TextView.class);
    target.ffAddLayout = Utils.findRequiredViewAsType(source, R.id.ff_add_layout, "field 'ffAddLayout'", RelativeLayout.class);
    target.ffGone = Utils.findRequiredViewAsType(source, R.id.ff_gone, "field 'ffGone'", TextView.class);
    target.ffEditLayout = Utils.findRequiredViewAsType(source, R.id.ff_edit_layout, "field 'ffEditLayout'", RelativeLayout.class);
    target.imageFfEdit = Utils.findRequiredViewAsType(source, R.id.image_ff_edit, "field 'imageFfEdit'", ImageView.class);
    target.imageFfDelect = Utils.findRequiredViewAsType(source, R.id.image_ff_delect, "field 'imageFfDelect'", ImageView.class);
    // The field is named ffboxlayout, unlike the id ff_box_layout, and the description string uses
    // the field's name as declared.
    target.ffboxlayout = Utils.findRequiredViewAsType(source, R.id.ff_box_layout, "field 'ffboxlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FwfAdpter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ffBox = null;
    target.ffName = null;
    target.ffPhone = null;
    target.ffEdit = null;
    target.vW = null;
    target.ffAdd = null;
    target.ffAddLayout = null;
    target.ffGone = null;
    target.ffEditLayout = null;
    target.imageFfEdit = null;
    target.imageFfDelect = null;
    target.ffboxlayout = null;
  }
}
