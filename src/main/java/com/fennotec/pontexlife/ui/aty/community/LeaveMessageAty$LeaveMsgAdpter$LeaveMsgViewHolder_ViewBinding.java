/*
 * Looks up the seven views of one message row inside the row view and stores them in the holder's
 * fields, then clears those fields again on unbind. The constructor must run before any holder
 * field is read, and unbind may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NotScrollListView;

public class LeaveMessageAty$LeaveMsgAdpter$LeaveMsgViewHolder_ViewBinding implements Unbinder {
  private LeaveMessageAty.LeaveMsgAdpter.LeaveMsgViewHolder target;

  public LeaveMessageAty$LeaveMsgAdpter$LeaveMsgViewHolder_ViewBinding(LeaveMessageAty.LeaveMsgAdpter.LeaveMsgViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so if an id is missing from the row layout or its view has another
    // type, binding fails at once instead of leaving a null field.
    target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
    target.postDropDown = Utils.findRequiredViewAsType(source, R.id.post_drop_down, "field 'postDropDown'", ImageView.class);
    target.post_lsit = Utils.findRequiredViewAsType(source, R.id.post_lsit, "field 'post_lsit'", NotScrollListView.class);
    target.levsmsg_layout = Utils.findRequiredViewAsType(source, R.id.levsmsg_layout, "field 'levsmsg_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveMessageAty.LeaveMsgAdpter.LeaveMsgViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postPic = null;
    target.postName = null;
    target.postTime = null;
    target.postMaintext = null;
    target.postDropDown = null;
    target.post_lsit = null;
    target.levsmsg_layout = null;
  }
}
