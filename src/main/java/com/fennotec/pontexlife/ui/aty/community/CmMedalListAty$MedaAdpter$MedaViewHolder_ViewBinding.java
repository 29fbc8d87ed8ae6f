/*
 * Attaches the image, title and subtitle views of one medal row to the fields of its view holder.
 * Each lookup throws an exception naming the field if the view is absent or of the wrong class.
 * unbind() clears those fields and throws if the bindings were already cleared.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CmMedalListAty$MedaAdpter$MedaViewHolder_ViewBinding implements Unbinder {
  private CmMedalListAty.MedaAdpter.MedaViewHolder target;

  public CmMedalListAty$MedaAdpter$MedaViewHolder_ViewBinding(CmMedalListAty.MedaAdpter.MedaViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.medaTitle = Utils.findRequiredViewAsType(source, R.id.meda_title, "field 'medaTitle'", TextView.class);
    target.medaSubTitle = Utils.findRequiredViewAsType(source, R.id.meda_subtitle, "field 'medaSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CmMedalListAty.MedaAdpter.MedaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes any later unbind() call fail at the null check.
    this.target = null;

    target.image = null;
    target.medaTitle = null;
    target.medaSubTitle = null;
  }
}
