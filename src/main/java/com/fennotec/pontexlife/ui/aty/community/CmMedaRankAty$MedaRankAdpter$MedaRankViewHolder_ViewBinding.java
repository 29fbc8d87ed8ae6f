/*
 * Connects the views of one medal-rank list row to the fields of its view holder, and later clears
 * them. The constructor finds each view by id in the row's root view and writes it into the
 * holder. unbind() nulls those same fields and can run only once, because the holder reference is
 * dropped on the first call.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class CmMedaRankAty$MedaRankAdpter$MedaRankViewHolder_ViewBinding implements Unbinder {
  private CmMedaRankAty.MedaRankAdpter.MedaRankViewHolder target;

  public CmMedaRankAty$MedaRankAdpter$MedaRankViewHolder_ViewBinding(CmMedaRankAty.MedaRankAdpter.MedaRankViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view found is not of the expected class.
    target.medaRank = Utils.findRequiredViewAsType(source, R.id.meda_rank, "field 'medaRank'", ImageView.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.dz = Utils.findRequiredViewAsType(source, R.id.dz, "field 'dz'", TextView.class);
    target.givelike = Utils.findRequiredViewAsType(source, R.id.givelike, "field 'givelike'", ImageView.class);
    target.rank_t = Utils.findRequiredViewAsType(source, R.id.rank_t, "field 'rank_t'", TextView.class);
  }

  @Override
  public void unbind() {
    CmMedaRankAty.MedaRankAdpter.MedaRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medaRank = null;
    target.picImg = null;
    target.name = null;
    target.grade = null;
    target.dz = null;
    target.givelike = null;
    target.rank_t = null;
  }
}
