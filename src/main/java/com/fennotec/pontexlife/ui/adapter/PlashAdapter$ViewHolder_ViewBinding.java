/*
 * Connects the ten fields of PlashAdapter.ViewHolder to the flash-sale row through ButterKnife and
 * detaches them on unbind. Each field is found by id in source and cast to its declared type,
 * including the Countdown widget for tv_djs, while view_line is fetched untyped. A missing view
 * fails when the holder is created, not while data is bound.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;

public class PlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlashAdapter.ViewHolder target;

  public PlashAdapter$ViewHolder_ViewBinding(PlashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_djs_title = Utils.findRequiredViewAsType(source, R.id.tv_djs_title, "field 'tv_djs_title'", TextView.class);
    // The view with this id must be a Countdown in the layout, not a plain TextView, or the typed
    // lookup throws.
    target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", Countdown.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", ImageView.class);
    target.tv_TypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_TypeTitle, "field 'tv_TypeTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_originalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice, "field 'tv_originalprice'", TextView.class);
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
  }

  @Override
  public void unbind() {
    PlashAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder has no view references and must not be bound again.
    target.view_line = null;
    target.tv_djs_title = null;
    target.tv_djs = null;
    target.img_more = null;
    target.img_home = null;
    target.tv_TypeTitle = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_originalprice = null;
    target.tv_surplus = null;
  }
}
