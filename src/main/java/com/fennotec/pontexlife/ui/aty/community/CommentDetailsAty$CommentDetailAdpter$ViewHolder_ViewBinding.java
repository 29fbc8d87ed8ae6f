/*
 * Binds the four views of a reply row (avatar, name, time and text) from its item view into the
 * reply holder, and clears them in unbind. Every id is required, so a reply layout missing any of
 * them fails when the holder is created.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CommentDetailsAty$CommentDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CommentDetailsAty.CommentDetailAdpter.ViewHolder target;

  public CommentDetailsAty$CommentDetailAdpter$ViewHolder_ViewBinding(CommentDetailsAty.CommentDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailsAty.CommentDetailAdpter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postPic = null;
    target.postName = null;
    target.postTime = null;
    target.postMaintext = null;
  }
}
