/*
 * Fills the title holder's single text view from a header row view and clears it on unbind.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MembersCommunityAty$allNumAdpter$titleViewHolder_ViewBinding implements Unbinder {
  private MembersCommunityAty.allNumAdpter.titleViewHolder target;

  /**
   * Looks up title_item in the header row and casts it to TextView, failing with a message naming
   * titleItem if it is missing.
   */
  public MembersCommunityAty$allNumAdpter$titleViewHolder_ViewBinding(
      MembersCommunityAty.allNumAdpter.titleViewHolder target, View source) {
    this.target = target;

    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersCommunityAty.allNumAdpter.titleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItem = null;
  }
}
