/*
 * Binds the member-row holder's delete icon, avatar and name views from an inflated row view, and
 * clears them again on unbind.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class MembersCommunityAty$allNumAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MembersCommunityAty.allNumAdpter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field when the row layout lacks that id or the view
   * there has another type.
   */
  public MembersCommunityAty$allNumAdpter$ViewHolder_ViewBinding(MembersCommunityAty.allNumAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.delect = Utils.findRequiredViewAsType(source, R.id.delect, "field 'delect'", ImageView.class);
    target.numImage = Utils.findRequiredViewAsType(source, R.id.num_image, "field 'numImage'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersCommunityAty.allNumAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delect = null;
    target.numImage = null;
    target.name = null;
  }
}
