/*
 * Attaches the views of one grid item to a GridAdpter.ViewHolder and later detaches them.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's class
 * name and runs its constructor; unbind reverses that work.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class GridAdpter$ViewHolder_ViewBinding implements Unbinder {
  private GridAdpter.ViewHolder target;

  public GridAdpter$ViewHolder_ViewBinding(GridAdpter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the item's view tree by id and casts the result. If the id is missing,
    // it fails with a message that names the quoted field.
    target.itemGridImage = Utils.findRequiredViewAsType(source, R.id.item_grid_image, "field 'itemGridImage'", ImageView.class);
    target.itemGridText = Utils.findRequiredViewAsType(source, R.id.item_grid_text, "field 'itemGridText'", TextView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridAdpter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.itemGridImage = null;
    target.itemGridText = null;
    target.item_view = null;
  }
}
