/*
 * Connects the post row holder of the neighbor interaction list to its layout views. The
 * constructor runs from the holder's own constructor through ButterKnife.bind, finds all eight
 * views by id under the row root and assigns them to the holder's fields. unbind clears the holder
 * reference first and then every field, so the holder stops pointing at the row's views.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class Community_Neighbor_Interaction_Adpter$ViewHolder_ViewBinding implements Unbinder {
  private Community_Neighbor_Interaction_Adpter.ViewHolder target;

  @UiThread
  public Community_Neighbor_Interaction_Adpter$ViewHolder_ViewBinding(Community_Neighbor_Interaction_Adpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the inflated layout or the view is not of the
    // requested class, and the quoted field name goes into the message, so a layout change shows
    // up as soon as the row is created.
    target.niPic = Utils.findRequiredViewAsType(source, R.id.ni_pic, "field 'niPic'", CircleImageView.class);
    target.niName = Utils.findRequiredViewAsType(source, R.id.ni_name, "field 'niName'", TextView.class);
    target.niLabel = Utils.findRequiredViewAsType(source, R.id.ni_label, "field 'niLabel'", TextView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", TextView.class);
    target.niLayout = Utils.findRequiredViewAsType(source, R.id.ni_layout, "field 'niLayout'", LinearLayout.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
    target.cmitem = Utils.findRequiredViewAsType(source, R.id.cm_item, "field 'cmitem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Community_Neighbor_Interaction_Adpter.ViewHolder target = this.target;
    // After one unbind the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niPic = null;
    target.niName = null;
    target.niLabel = null;
    target.niTime = null;
    target.niLayout = null;
    target.niMaintext = null;
    target.niImage = null;
    target.cmitem = null;
  }
}
