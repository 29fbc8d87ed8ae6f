/*
 * Fills the layout, photo and close-button fields of a ForwardPhotoAdapter.ViewHolder from a tile
 * view by resource id, checking each view's class, and nulls all three on unbind.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class ForwardPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForwardPhotoAdapter.ViewHolder target;

  @UiThread
  public ForwardPhotoAdapter$ViewHolder_ViewBinding(ForwardPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", RoundedImageView.class);
    // This close button is the view that reports code "2" to the adapter's listener.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForwardPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_layout = null;
    target.img_photo = null;
    target.img_close = null;
  }
}
