/*
 * Connects a user message holder to its row's views. The constructor finds three views in source
 * by id and assigns them to the holder, and unbind nulls them along with the stored target. A
 * second unbind throws IllegalStateException, since the target is already cleared.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class ButlerAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private ButlerAdapter.UserViewHolder target;

  @UiThread
  public ButlerAdapter$UserViewHolder_ViewBinding(ButlerAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted field name
    // appears in the error.
    target.userMsg = Utils.findRequiredViewAsType(source, R.id.user_msg, "field 'userMsg'", TextView.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ButlerAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userMsg = null;
    target.userPic = null;
    target.time = null;
  }
}
