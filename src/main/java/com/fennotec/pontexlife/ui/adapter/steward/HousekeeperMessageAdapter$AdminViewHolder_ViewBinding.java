/*
 * Binds the admin chat row's views to the AdminViewHolder fields and releases them. The
 * constructor looks up each view by id under the given root and casts it to the field's type, and
 * unbind drops the references. unbind may run only once per instance, because a second call finds
 * target already null and throws.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.adapter.steward.HousekeeperMessageAdapter.AdminViewHolder;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class HousekeeperMessageAdapter$AdminViewHolder_ViewBinding implements Unbinder {
  private AdminViewHolder target;

  @UiThread
  public HousekeeperMessageAdapter$AdminViewHolder_ViewBinding(AdminViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the row
    // layout must hold all four ids.
    target.adminMsg = Utils.findRequiredViewAsType(source, R.id.admin_msg, "field 'adminMsg'", TextView.class);
    target.adminPic = Utils.findRequiredViewAsType(source, R.id.admin_pic, "field 'adminPic'", CircleImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adminMsg = null;
    target.adminPic = null;
    target.item = null;
    target.time = null;
  }
}
