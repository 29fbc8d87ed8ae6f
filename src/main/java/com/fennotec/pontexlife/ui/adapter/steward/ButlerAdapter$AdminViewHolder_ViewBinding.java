/*
 * Connects an admin message holder to its row's views. The constructor looks up four views in
 * source by id and stores them in the holder's fields, and unbind clears those fields and the
 * stored target. Each instance can be unbound once; a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.fennotec.pontexlife.ui.adapter.steward;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class ButlerAdapter$AdminViewHolder_ViewBinding implements Unbinder {
  private ButlerAdapter.AdminViewHolder target;

  @UiThread
  public ButlerAdapter$AdminViewHolder_ViewBinding(ButlerAdapter.AdminViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.adminMsg = Utils.findRequiredViewAsType(source, R.id.admin_msg, "field 'adminMsg'", TextView.class);
    target.adminPic = Utils.findRequiredViewAsType(source, R.id.admin_pic, "field 'adminPic'", CircleImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ButlerAdapter.AdminViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adminMsg = null;
    target.adminPic = null;
    target.item = null;
    target.time = null;
  }
}
