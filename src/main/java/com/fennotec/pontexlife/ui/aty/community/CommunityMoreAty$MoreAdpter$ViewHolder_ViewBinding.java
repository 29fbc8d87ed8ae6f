/*
 * Connects a group row's four views, the icon, name, join label and row container, to the
 * adapter's holder fields and clears them on unbind. Each lookup throws if the inflated row lacks
 * the id or holds another widget type, so the row layout and these ids must stay in step.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CommunityMoreAty$MoreAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityMoreAty.MoreAdpter.ViewHolder target;

  public CommunityMoreAty$MoreAdpter$ViewHolder_ViewBinding(CommunityMoreAty.MoreAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.cmMoreImage = Utils.findRequiredViewAsType(source, R.id.cm_more_image, "field 'cmMoreImage'", CircleImageView.class);
    target.cmMoreTitle = Utils.findRequiredViewAsType(source, R.id.cm_more_title, "field 'cmMoreTitle'", TextView.class);
    target.cmMoreJoin = Utils.findRequiredViewAsType(source, R.id.cm_more_join, "field 'cmMoreJoin'", TextView.class);
    target.item_lay = Utils.findRequiredViewAsType(source, R.id.item_lay, "field 'item_lay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the target reference is nulled, and the null
    // check makes a repeat call throw.
    CommunityMoreAty.MoreAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmMoreImage = null;
    target.cmMoreTitle = null;
    target.cmMoreJoin = null;
    target.item_lay = null;
  }
}
