/*
 * Fills the two view fields of a FeebalckAdpter.ViewHolder from a row view by resource id,
 * checking each view's class, and nulls them again on unbind so the holder stops pointing at those
 * views.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class FeebalckAdpter$ViewHolder_ViewBinding implements Unbinder {
  private FeebalckAdpter.ViewHolder target;

  @UiThread
  public FeebalckAdpter$ViewHolder_ViewBinding(FeebalckAdpter.ViewHolder target, View source) {
    this.target = target;

    target.baseImage = Utils.findRequiredViewAsType(source, R.id.base_image, "field 'baseImage'", RoundedImageView.class);
    target.baseText = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'baseText'", TextView.class);
  }

  @Override
  public void unbind() {
    FeebalckAdpter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseImage = null;
    target.baseText = null;
  }
}
