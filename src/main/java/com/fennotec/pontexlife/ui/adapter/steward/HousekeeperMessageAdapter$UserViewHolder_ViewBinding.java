/*
 * Binds the user chat row's message text, avatar and time views to UserViewHolder. The constructor
 * fills the fields from source, and unbind nulls them, once only.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.adapter.steward.HousekeeperMessageAdapter.UserViewHolder;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class HousekeeperMessageAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserViewHolder target;

  @UiThread
  public HousekeeperMessageAdapter$UserViewHolder_ViewBinding(UserViewHolder target,
      View source) {
    this.target = target;

    target.userMsg = Utils.findRequiredViewAsType(source, R.id.user_msg, "field 'userMsg'", TextView.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
    // This is the same time id the admin holder binds, so both holders find their time label under
    // one id.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // nulling the fields again.
    this.target = null;

    target.userMsg = null;
    target.userPic = null;
    target.time = null;
  }
}
