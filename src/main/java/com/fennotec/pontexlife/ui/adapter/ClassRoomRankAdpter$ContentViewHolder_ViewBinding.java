/*
 * Binds the six views of a ranking row into a ClassRoomRankAdpter.ContentViewHolder by id, casting
 * each to its field's type, and clears them again on unbind.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ClassRoomRankAdpter$ContentViewHolder_ViewBinding implements Unbinder {
  private ClassRoomRankAdpter.ContentViewHolder target;

  public ClassRoomRankAdpter$ContentViewHolder_ViewBinding(ClassRoomRankAdpter.ContentViewHolder target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", ImageView.class);
    target.rankPlepo = Utils.findRequiredViewAsType(source, R.id.rank_plepo, "field 'rankPlepo'", TextView.class);
    target.rankScore = Utils.findRequiredViewAsType(source, R.id.rank_score, "field 'rankScore'", TextView.class);
    target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rank_image'", ImageView.class);
    target.rank_frame = Utils.findRequiredViewAsType(source, R.id.rank_frame, "field 'rank_frame'", FrameLayout.class);
    // A missing id or a view of another type fails here with an error naming the quoted field.
    target.rank_text = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rank_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRoomRankAdpter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.rankPlepo = null;
    target.rankScore = null;
    target.rank_image = null;
    target.rank_frame = null;
    target.rank_text = null;
  }
}
