/*
 * Fills the four fields of the plain message holder (picture, name, time, content) from views
 * found by id in source, and unbind nulls them again. The target field is cleared first, so a
 * repeated unbind call sees null and throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class ButlerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ButlerAdapter.ViewHolder target;

  @UiThread
  public ButlerAdapter$ViewHolder_ViewBinding(ButlerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw if a view is missing or has another type, naming the field from the quoted
    // text.
    target.butlerPic = Utils.findRequiredViewAsType(source, R.id.butler_pic, "field 'butlerPic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ButlerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butlerPic = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
