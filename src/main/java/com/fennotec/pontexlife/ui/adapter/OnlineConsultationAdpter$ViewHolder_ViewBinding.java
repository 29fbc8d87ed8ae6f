/*
 * Binds the views of an OnlineConsultationAdpter.ViewHolder. The constructor finds each of the
 * seven ids in source, checks its type and stores it in the matching field, and unbind sets those
 * fields back to null. The binding keeps its holder until unbind, which may run only once.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class OnlineConsultationAdpter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineConsultationAdpter.ViewHolder target;

  @UiThread
  public OnlineConsultationAdpter$ViewHolder_ViewBinding(OnlineConsultationAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so the layout must hold all seven views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.leftHeadImage = Utils.findRequiredViewAsType(source, R.id.left_head_image, "field 'leftHeadImage'", ImageView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.rightHeadImage = Utils.findRequiredViewAsType(source, R.id.right_head_image, "field 'rightHeadImage'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultationAdpter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.leftHeadImage = null;
    target.tvLeftContent = null;
    target.tvRightContent = null;
    target.rightHeadImage = null;
    target.leftLayout = null;
    target.rightLayout = null;
  }
}
