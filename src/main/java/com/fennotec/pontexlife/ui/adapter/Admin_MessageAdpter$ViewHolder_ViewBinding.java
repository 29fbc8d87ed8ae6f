/*
 * Connects the row views of an admin message list item to the fields of
 * Admin_MessageAdpter.ViewHolder, and clears them again on request. The constructor looks up each
 * view by id inside the inflated row and assigns it. unbind() can run only once per binding.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

// Generated class from Butter Knife. Do not modify!
public class Admin_MessageAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which marks the binding as used up.
   */
  private Admin_MessageAdpter.ViewHolder target;

  @UiThread
  public Admin_MessageAdpter$ViewHolder_ViewBinding(Admin_MessageAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception that names the field if the id
    // is absent from the row, so a layout without any of these ids fails here rather than later.
    target.mATime = Utils.findRequiredViewAsType(source, R.id.m_a_time, "field 'mATime'", TextView.class);
    target.mAText = Utils.findRequiredViewAsType(source, R.id.m_a_text, "field 'mAText'", TextView.class);
    target.mAImage = Utils.findRequiredViewAsType(source, R.id.m_a_image, "field 'mAImage'", ImageView.class);
    target.mASubtitle = Utils.findRequiredViewAsType(source, R.id.m_a_subtitle, "field 'mASubtitle'", TextView.class);
    target.onclick = Utils.findRequiredViewAsType(source, R.id.onclick_tatils, "field 'onclick'", RelativeLayout.class);
    target.agreed = Utils.findRequiredViewAsType(source, R.id.agreed, "field 'agreed'", TextView.class);
  }

  @Override
  public void unbind() {
    Admin_MessageAdpter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mATime = null;
    target.mAText = null;
    target.mAImage = null;
    target.mASubtitle = null;
    target.onclick = null;
    target.agreed = null;
  }
}
