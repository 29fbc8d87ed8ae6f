/*
 * Connects the comment row holder of the post comment list to the eleven views of its layout. The
 * constructor looks up each view by id under the row root, casts it to the field's type and stores
 * it on the holder, which PostCommentAdpter then fills and wires with listeners during binding.
 * unbind drops the holder reference, sets every field back to null, and may run only once.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class PostCommentAdpter$ViewHolder_ViewBinding implements Unbinder {
  private PostCommentAdpter.ViewHolder target;

  @UiThread
  public PostCommentAdpter$ViewHolder_ViewBinding(PostCommentAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field in the
    // message, so the layout and the holder must stay in step.
    target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
    target.giveLike = Utils.findRequiredViewAsType(source, R.id.give_like, "field 'giveLike'", ImageView.class);
    target.postComment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'postComment'", ImageView.class);
    target.postCommentNum = Utils.findRequiredViewAsType(source, R.id.post_comment_num, "field 'postCommentNum'", TextView.class);
    target.item_comment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'item_comment'", RelativeLayout.class);
    target.givelike_layout = Utils.findRequiredViewAsType(source, R.id.givelike_layout, "field 'givelike_layout'", LinearLayout.class);
    target.postcomment_layout = Utils.findRequiredViewAsType(source, R.id.postcomment_layout, "field 'postcomment_layout'", LinearLayout.class);
    target.cm_givelike = Utils.findRequiredViewAsType(source, R.id.cm_givelike, "field 'cm_givelike'", TextView.class);
  }

  @Override
  public void unbind() {
    PostCommentAdpter.ViewHolder target = this.target;
    // Reading target into a local before clearing it lets the fields below be nulled while the
    // binding already counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postPic = null;
    target.postName = null;
    target.postTime = null;
    target.postMaintext = null;
    target.giveLike = null;
    target.postComment = null;
    target.postCommentNum = null;
    target.item_comment = null;
    target.givelike_layout = null;
    target.postcomment_layout = null;
    target.cm_givelike = null;
  }
}
