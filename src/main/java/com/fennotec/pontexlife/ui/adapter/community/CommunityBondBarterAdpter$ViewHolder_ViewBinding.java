/*
 * Fills an interaction-post row holder with its twelve views and clears them again. The
 * constructor looks up each id in the inflated row and stores it in the holder field of the same
 * name. unbind releases those references so the holder no longer keeps the views alive.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CommunityBondBarterAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityBondBarterAdpter.ViewHolder target;

  public CommunityBondBarterAdpter$ViewHolder_ViewBinding(CommunityBondBarterAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different class. So
    // item_neighbor_interaction must supply a CircleImageView for ni_pic and a NineGridView for
    // ni_image, as well as every other id listed here.
    target.niPic = Utils.findRequiredViewAsType(source, R.id.ni_pic, "field 'niPic'", CircleImageView.class);
    target.niName = Utils.findRequiredViewAsType(source, R.id.ni_name, "field 'niName'", TextView.class);
    target.niLabel = Utils.findRequiredViewAsType(source, R.id.ni_label, "field 'niLabel'", TextView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", TextView.class);
    target.niLayout = Utils.findRequiredViewAsType(source, R.id.ni_layout, "field 'niLayout'", LinearLayout.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
    target.placepositioning = Utils.findRequiredViewAsType(source, R.id.placepositioning, "field 'placepositioning'", TextView.class);
    target.cmitem = Utils.findRequiredViewAsType(source, R.id.cm_item, "field 'cmitem'", RelativeLayout.class);
    // The field names here, underscored or not, must match the ViewHolder's field names exactly,
    // since they are assigned directly.
    target.positioning_layout = Utils.findRequiredViewAsType(source, R.id.positioning_layout, "field 'positioning_layout'", LinearLayout.class);
    target.index_image = Utils.findRequiredViewAsType(source, R.id.index_image, "field 'index_image'", ImageView.class);
    target.ni_adress = Utils.findRequiredViewAsType(source, R.id.ni_adress, "field 'ni_adress'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityBondBarterAdpter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niPic = null;
    target.niName = null;
    target.niLabel = null;
    target.niTime = null;
    target.niLayout = null;
    target.niMaintext = null;
    target.niImage = null;
    target.placepositioning = null;
    target.cmitem = null;
    target.positioning_layout = null;
    target.index_image = null;
    target.ni_adress = null;
  }
}
