/*
 * Looks up the circular avatar and the name text view in one inflated grid cell and assigns them
 * to a member view holder, failing fast if either view is missing or has the wrong type, and sets
 * both fields back to null when unbound.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class MembersCommunityDetailAty$MembersAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MembersCommunityDetailAty.MembersAdpter.ViewHolder target;

  public MembersCommunityDetailAty$MembersAdpter$ViewHolder_ViewBinding(MembersCommunityDetailAty.MembersAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.cmInImage = Utils.findRequiredViewAsType(source, R.id.cm_in_image, "field 'cmInImage'", CircleImageView.class);
    target.cmInName = Utils.findRequiredViewAsType(source, R.id.cm_in_name, "field 'cmInName'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersCommunityDetailAty.MembersAdpter.ViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmInImage = null;
    target.cmInName = null;
  }
}
