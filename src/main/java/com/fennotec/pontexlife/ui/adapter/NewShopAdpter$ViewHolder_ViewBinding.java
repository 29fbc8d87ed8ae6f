/*
 * Binds the views of a NewShopAdpter.ViewHolder. The constructor finds each view by id in source,
 * checks its type and stores it in the matching holder field, and unbind sets those fields back to
 * null. The holder and this binding stay paired until unbind, which may run only once.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.MytextClock;

public class NewShopAdpter$ViewHolder_ViewBinding implements Unbinder {
  private NewShopAdpter.ViewHolder target;

  @UiThread
  public NewShopAdpter$ViewHolder_ViewBinding(NewShopAdpter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type. The quoted
    // field name goes into that message, so every id listed here must exist in the row layout.
    target.xsqgimg = Utils.findRequiredViewAsType(source, R.id.xsqgimg, "field 'xsqgimg'", ImageView.class);
    target.xsqgtitle = Utils.findRequiredViewAsType(source, R.id.xsqgtitle, "field 'xsqgtitle'", TextView.class);
    target.orprice = Utils.findRequiredViewAsType(source, R.id.orprice, "field 'orprice'", TextView.class);
    target.classifytext = Utils.findRequiredViewAsType(source, R.id.classifytext, "field 'classifytext'", TextView.class);
    target.timeleft = Utils.findRequiredViewAsType(source, R.id.timeleft, "field 'timeleft'", MytextClock.class);
    target.hdj = Utils.findRequiredViewAsType(source, R.id.hdj, "field 'hdj'", TextView.class);
    target.xsqgprice = Utils.findRequiredViewAsType(source, R.id.xsqgprice, "field 'xsqgprice'", TextView.class);
    target.numleft = Utils.findRequiredViewAsType(source, R.id.numleft, "field 'numleft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopAdpter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xsqgimg = null;
    target.xsqgtitle = null;
    target.orprice = null;
    target.classifytext = null;
    target.timeleft = null;
    target.hdj = null;
    target.xsqgprice = null;
    target.numleft = null;
  }
}
