/*
 * Fills a photo-grid row holder's thumbnail and delete-button fields from its inflated row view,
 * failing with IllegalStateException if either id is missing or has the wrong view type; unbind
 * nulls both fields and throws if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ComplaintAty$comPlaintPhotoAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ComplaintAty.comPlaintPhotoAdpter.ViewHolder target;

  public ComplaintAty$comPlaintPhotoAdpter$ViewHolder_ViewBinding(
      ComplaintAty.comPlaintPhotoAdpter.ViewHolder target, View source) {
    this.target = target;

    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.deletepic1 = Utils.findRequiredViewAsType(source, R.id.deletepic1, "field 'deletepic1'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintAty.comPlaintPhotoAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic1 = null;
    target.deletepic1 = null;
  }
}
