/*
 * Connects the scroller row holder of the neighbor interaction list to its layout: the constructor
 * looks up the two views by id under the row's root view and stores them on the holder, and unbind
 * releases them again.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.PoneHorizontalScrollView;

public class Community_Neighbor_Interaction_Adpter$CmViewHolder_ViewBinding implements Unbinder {
  private Community_Neighbor_Interaction_Adpter.CmViewHolder target;

  @UiThread
  public Community_Neighbor_Interaction_Adpter$CmViewHolder_ViewBinding(Community_Neighbor_Interaction_Adpter.CmViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is absent or the view has another
    // type.
    target.itemS = Utils.findRequiredViewAsType(source, R.id.item_s, "field 'itemS'", LinearLayout.class);
    target.item_pone = Utils.findRequiredViewAsType(source, R.id.item_pone, "field 'item_pone'", PoneHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    Community_Neighbor_Interaction_Adpter.CmViewHolder target = this.target;
    // Only one unbind is allowed, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemS = null;
    target.item_pone = null;
  }
}
