/*
 * Fills the ten view fields of the comment-detail header holder from its item view, and unbind
 * sets them back to null. Each lookup is required: if the layout lacks one of these ids, the
 * binder throws with a message naming the field. The header layout and this class must therefore
 * change together. No listeners are attached here; the adapter sets the like button's click
 * handler on each bind.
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

public class CommentDetailsAty$CommentDetailAdpter$HeadViewHolder_ViewBinding implements Unbinder {
  private CommentDetailsAty.CommentDetailAdpter.HeadViewHolder target;

  public CommentDetailsAty$CommentDetailAdpter$HeadViewHolder_ViewBinding(CommentDetailsAty.CommentDetailAdpter.HeadViewHolder target,
      View source) {
    this.target = target;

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
    CommentDetailsAty.CommentDetailAdpter.HeadViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
