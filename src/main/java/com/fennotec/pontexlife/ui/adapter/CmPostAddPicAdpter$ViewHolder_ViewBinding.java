/*
 * Connects a picture row holder's image and delete icon to views found by id, and nulls both on
 * unbind, throwing if unbind is called twice. ButterKnife.bind in the holder's constructor finds
 * this class from the holder's class name.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmPostAddPicAdpter$ViewHolder_ViewBinding implements Unbinder {
  private CmPostAddPicAdpter.ViewHolder target;

  public CmPostAddPicAdpter$ViewHolder_ViewBinding(CmPostAddPicAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.postImage = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImage'", ImageView.class);
    target.postDelect = Utils.findRequiredViewAsType(source, R.id.post_delect, "field 'postDelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    CmPostAddPicAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postImage = null;
    target.postDelect = null;
  }
}
