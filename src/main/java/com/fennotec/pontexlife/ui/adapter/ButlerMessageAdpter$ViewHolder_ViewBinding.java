/*
 * Connects the time, head image and two text views of a butler message row to
 * ButlerMessageAdpter.ViewHolder, and releases them once through unbind().
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

// Generated class from Butter Knife. Do not modify!
public class ButlerMessageAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ButlerMessageAdpter.ViewHolder target;

  @UiThread
  public ButlerMessageAdpter$ViewHolder_ViewBinding(ButlerMessageAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is looked up by id in the inflated row; Butter Knife throws if a required id is
    // missing from the layout.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.leftHeadImage = Utils.findRequiredViewAsType(source, R.id.left_head_image, "field 'leftHeadImage'", ImageView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ButlerMessageAdpter.ViewHolder target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.leftHeadImage = null;
    target.tvLeftContent = null;
    target.tvContent = null;
  }
}
