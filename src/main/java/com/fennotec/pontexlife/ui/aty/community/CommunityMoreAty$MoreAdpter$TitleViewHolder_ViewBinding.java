/*
 * Binds and releases the single title TextView of a section header row in the community group
 * list, using a ButterKnife lookup on the row view.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommunityMoreAty$MoreAdpter$TitleViewHolder_ViewBinding implements Unbinder {
  private CommunityMoreAty.MoreAdpter.TitleViewHolder target;

  public CommunityMoreAty$MoreAdpter$TitleViewHolder_ViewBinding(CommunityMoreAty.MoreAdpter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityMoreAty.MoreAdpter.TitleViewHolder target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleItem = null;
  }
}
