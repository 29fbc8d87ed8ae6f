/*
 * Binds the views of one collection list row to the holder's fields, and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it to the field's type.
 * Utils.findRequiredViewAsType fails with an error naming the field if an id is missing or the
 * type does not match. unbind nulls the same eight fields and the held target.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CmMyCollectionAty$CollectionAdpter$CollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means this binding has already
   * been released.
   */
  private CmMyCollectionAty.CollectionAdpter.CollectionViewHolder target;

  @UiThread
  public CmMyCollectionAty$CollectionAdpter$CollectionViewHolder_ViewBinding(CmMyCollectionAty.CollectionAdpter.CollectionViewHolder target,
      View source) {
    this.target = target;

    target.niPic = Utils.findRequiredViewAsType(source, R.id.ni_pic, "field 'niPic'", CircleImageView.class);
    target.niName = Utils.findRequiredViewAsType(source, R.id.ni_name, "field 'niName'", TextView.class);
    target.niLabel = Utils.findRequiredViewAsType(source, R.id.ni_label, "field 'niLabel'", TextView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", TextView.class);
    target.niLayout = Utils.findRequiredViewAsType(source, R.id.ni_layout, "field 'niLayout'", LinearLayout.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
    target.cmitem = Utils.findRequiredViewAsType(source, R.id.cm_item, "field 'cmitem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmMyCollectionAty.CollectionAdpter.CollectionViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once after it is built.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niPic = null;
    target.niName = null;
    target.niLabel = null;
    target.niTime = null;
    target.niLayout = null;
    target.niMaintext = null;
    target.niImage = null;
    target.cmitem = null;
  }
}
