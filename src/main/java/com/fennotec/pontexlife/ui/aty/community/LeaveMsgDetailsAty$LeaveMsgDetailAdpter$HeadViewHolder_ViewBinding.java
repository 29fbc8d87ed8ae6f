/*
 * Looks up the ten views of the header row holder inside a given row view and stores each one in
 * the matching holder field, then clears them on unbind. The constructor does every lookup at
 * once, so each id must exist in the row layout with the expected view class or construction
 * fails. One binding can be unbound only once.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class LeaveMsgDetailsAty$LeaveMsgDetailAdpter$HeadViewHolder_ViewBinding implements Unbinder {
  private LeaveMsgDetailsAty.LeaveMsgDetailAdpter.HeadViewHolder target;

  public LeaveMsgDetailsAty$LeaveMsgDetailAdpter$HeadViewHolder_ViewBinding(LeaveMsgDetailsAty.LeaveMsgDetailAdpter.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field text goes into the message, so a layout change shows which field broke.
    target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
    target.giveLike = Utils.findRequiredViewAsType(source, R.id.give_like, "field 'giveLike'", ImageView.class);
    target.postComment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'postComment'", ImageView.class);
    target.postCommentNum = Utils.findRequiredViewAsType(source, R.id.post_comment_num, "field 'postCommentNum'", TextView.class);
    target.give_like_num = Utils.findRequiredViewAsType(source, R.id.give_like_num, "field 'give_like_num'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'itemComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveMsgDetailsAty.LeaveMsgDetailAdpter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any second unbind call fail at the check
    // above instead of touching a released holder.
    this.target = null;

    target.postPic = null;
    target.postName = null;
    target.postTime = null;
    target.postMaintext = null;
    target.giveLike = null;
    target.postComment = null;
    target.postCommentNum = null;
    target.give_like_num = null;
    target.bottom = null;
    target.itemComment = null;
  }
}
