/*
 * Wires CmFoucsAnyViewHodler to its row: the constructor finds seven views in source by id and
 * casts them to the field types, and unbind nulls them once.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CmFoucsAnyViewHodler_ViewBinding implements Unbinder {
  private CmFoucsAnyViewHodler target;

  public CmFoucsAnyViewHodler_ViewBinding(CmFoucsAnyViewHodler target, View source) {
    this.target = target;

    target.niPic = Utils.findRequiredViewAsType(source, R.id.ni_pic, "field 'niPic'", CircleImageView.class);
    target.niName = Utils.findRequiredViewAsType(source, R.id.ni_name, "field 'niName'", TextView.class);
    target.niLabel = Utils.findRequiredViewAsType(source, R.id.ni_label, "field 'niLabel'", TextView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", TextView.class);
    // A lookup fails with the quoted field name when the id is missing or the view class differs.
    target.niLayout = Utils.findRequiredViewAsType(source, R.id.ni_layout, "field 'niLayout'", LinearLayout.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    // ni_image is cast to LinearLayout here, so this holder's layout must use a LinearLayout under
    // that id, where CmFocusViewHodler's layout expects a NineGridView.
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CmFoucsAnyViewHodler target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niPic = null;
    target.niName = null;
    target.niLabel = null;
    target.niTime = null;
    target.niLayout = null;
    target.niMaintext = null;
    target.niImage = null;
  }
}
