/*
 * Fills the four views of the plain reply row holder from a row view and clears them on unbind;
 * each id must be present in the row layout with the stated class, or construction throws.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class LeaveMsgDetailsAty$LeaveMsgDetailAdpter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveMsgDetailsAty.LeaveMsgDetailAdpter.ViewHolder target;

  public LeaveMsgDetailsAty$LeaveMsgDetailAdpter$ViewHolder_ViewBinding(LeaveMsgDetailsAty.LeaveMsgDetailAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search source, the row view, not the whole screen, so each recycled row gets its own
    // views.
    target.postPic = Utils.findRequiredViewAsType(source, R.id.post_pic, "field 'postPic'", CircleImageView.class);
    target.postName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'postName'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.postMaintext = Utils.findRequiredViewAsType(source, R.id.post_maintext, "field 'postMaintext'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveMsgDetailsAty.LeaveMsgDetailAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a second unbind finds a null target and throws.
    this.target = null;

    target.postPic = null;
    target.postName = null;
    target.postTime = null;
    target.postMaintext = null;
  }
}
