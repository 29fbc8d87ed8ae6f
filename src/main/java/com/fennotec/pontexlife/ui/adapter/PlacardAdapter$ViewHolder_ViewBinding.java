/*
 * Binds the ten view fields of PlacardAdapter.ViewHolder to the community-post row with
 * ButterKnife and releases them again. The constructor resolves each id in source and casts the
 * view to the field's declared type. A view that is missing or of the wrong type throws when the
 * holder is created, not later while data is bound.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class PlacardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacardAdapter.ViewHolder target;

  public PlacardAdapter$ViewHolder_ViewBinding(PlacardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_title_more = Utils.findRequiredViewAsType(source, R.id.ll_title_more, "field 'll_title_more'", LinearLayout.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    // Fetched without a type check because the field is declared as a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_releasetime = Utils.findRequiredViewAsType(source, R.id.tv_releasetime, "field 'tv_releasetime'", TextView.class);
    target.tv_releasenote = Utils.findRequiredViewAsType(source, R.id.tv_releasenote, "field 'tv_releasenote'", TextView.class);
    target.ll_itemView = Utils.findRequiredViewAsType(source, R.id.ll_itemView, "field 'll_itemView'", LinearLayout.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
  }

  @Override
  public void unbind() {
    PlacardAdapter.ViewHolder target = this.target;
    // Taking target and nulling it first turns a repeat unbind into an IllegalStateException
    // rather than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its row views, so the holder must not
    // be bound to data afterwards.
    target.ll_title_more = null;
    target.img_more = null;
    target.view_line = null;
    target.img_pic = null;
    target.tv_name = null;
    target.tv_grade = null;
    target.tv_releasetime = null;
    target.tv_releasenote = null;
    target.ll_itemView = null;
    target.niImage = null;
  }
}
