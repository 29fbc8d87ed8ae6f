/*
 * Fills a headline-list row holder with its four views and clears them again. The constructor
 * looks up each view id in the row view. unbind drops the references and can run only once per
 * binding.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommunityBabaAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityBabaAdpter.ViewHolder target;

  public CommunityBabaAdpter$ViewHolder_ViewBinding(CommunityBabaAdpter.ViewHolder target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view is not of the
    // given class, so item_bangbang must hold all four ids with these view types.
    target.bbTitle = Utils.findRequiredViewAsType(source, R.id.bb_title, "field 'bbTitle'", TextView.class);
    target.bbSTitle = Utils.findRequiredViewAsType(source, R.id.bb_stitle, "field 'bbSTitle'", TextView.class);
    target.bbImage = Utils.findRequiredViewAsType(source, R.id.bb_image, "field 'bbImage'", ImageView.class);
    target.bangbanglitem = Utils.findRequiredViewAsType(source, R.id.bangbanglitem, "field 'bangbanglitem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityBabaAdpter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbTitle = null;
    target.bbSTitle = null;
    target.bbImage = null;
    target.bangbanglitem = null;
  }
}
