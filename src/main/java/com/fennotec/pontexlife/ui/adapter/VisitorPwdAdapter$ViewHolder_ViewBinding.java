/*
 * Binds the five view fields of VisitorPwdAdapter.ViewHolder to one visitor-password row by id and
 * sets them back to null on unbind, which can succeed only once per instance.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class VisitorPwdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorPwdAdapter.ViewHolder target;

  public VisitorPwdAdapter$ViewHolder_ViewBinding(VisitorPwdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so item_visitor_pwd must hold all five.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisitorPwdAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment = null;
    target.share = null;
    target.pwd = null;
    target.time = null;
    target.base_layout = null;
  }
}
