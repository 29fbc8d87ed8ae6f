/*
 * Attaches the prize image, title, subtitle and exchange button of an exchange row holder to views
 * found by id, and nulls all four on unbind. ButterKnife.bind in the holder's constructor locates
 * this class from the holder's class name.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class ExChangeAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ExChangeAdpter.ViewHolder target;

  /**
   * Each lookup throws when the id is missing or the view has another type; the image must be a
   * RoundedImageView.
   */
  public ExChangeAdpter$ViewHolder_ViewBinding(ExChangeAdpter.ViewHolder target, View source) {
    this.target = target;

    target.exchangePic = Utils.findRequiredViewAsType(source, R.id.exchange_pic, "field 'exchangePic'", RoundedImageView.class);
    target.exchangeTitle = Utils.findRequiredViewAsType(source, R.id.exchange_title, "field 'exchangeTitle'", TextView.class);
    target.exchangeSubtitle = Utils.findRequiredViewAsType(source, R.id.exchange_subtitle, "field 'exchangeSubtitle'", TextView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", TextView.class);
  }

  @Override
  public void unbind() {
    ExChangeAdpter.ViewHolder target = this.target;
    // Unbinding twice throws instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangePic = null;
    target.exchangeTitle = null;
    target.exchangeSubtitle = null;
    target.exchange = null;
  }
}
