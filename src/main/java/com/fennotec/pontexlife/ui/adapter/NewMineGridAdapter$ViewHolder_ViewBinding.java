/*
 * Assigns the image, text and container views of a NewMineGridAdapter.ViewHolder from the row view
 * by id. Each assignment uses findRequiredViewAsType, which throws naming the field if the id is
 * absent or the type differs. unbind nulls those fields and the stored target, and throws if
 * called a second time.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewMineGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewMineGridAdapter.ViewHolder target;

  public NewMineGridAdapter$ViewHolder_ViewBinding(NewMineGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemGridImage = Utils.findRequiredViewAsType(source, R.id.item_grid_image, "field 'itemGridImage'", ImageView.class);
    target.itemGridText = Utils.findRequiredViewAsType(source, R.id.item_grid_text, "field 'itemGridText'", TextView.class);
    // item_view is filled from the item_view id here. The adapter attaches its click handler to
    // the holder's itemView, not to this field.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMineGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGridImage = null;
    target.itemGridText = null;
    target.item_view = null;
  }
}
