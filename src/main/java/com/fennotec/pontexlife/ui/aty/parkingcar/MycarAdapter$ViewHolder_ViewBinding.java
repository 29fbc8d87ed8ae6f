/*
 * Binds the eight view fields of MycarAdapter.ViewHolder, the holder MycarAdapter creates for view
 * type 1, to views found by id in the row passed in, and nulls them in unbind(). It is the widest
 * of the three holder bindings: the seven fields of ViewHolderTwo plus the ll_ellipsis container,
 * which the adapter uses as a click target.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MycarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MycarAdapter.ViewHolder target;

  @UiThread
  public MycarAdapter$ViewHolder_ViewBinding(MycarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_propertyright = Utils.findRequiredViewAsType(source, R.id.tv_propertyright, "field 'tv_propertyright'", TextView.class);
    target.tv_parkinglot = Utils.findRequiredViewAsType(source, R.id.tv_parkinglot, "field 'tv_parkinglot'", TextView.class);
    target.iv_ellipsis = Utils.findRequiredViewAsType(source, R.id.iv_ellipsis, "field 'iv_ellipsis'", ImageView.class);
    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tv_cityname'", TextView.class);
    target.tv_renew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The view must be a LinearLayout in the row layout. Any other view class makes the cast fail
    // with an exception naming ll_ellipsis.
    target.ll_ellipsis = Utils.findRequiredViewAsType(source, R.id.ll_ellipsis, "field 'll_ellipsis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycarAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind(): target is nulled on the first call, so the second
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_propertyright = null;
    target.tv_parkinglot = null;
    target.iv_ellipsis = null;
    target.tv_cityname = null;
    target.tv_renew = null;
    target.tv_date = null;
    target.tv_day = null;
    target.ll_ellipsis = null;
  }
}
