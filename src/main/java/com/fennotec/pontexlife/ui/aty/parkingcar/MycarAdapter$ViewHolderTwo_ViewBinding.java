/*
 * Binds the seven view fields of MycarAdapter.ViewHolderTwo to views found by id in the row passed
 * in, and clears them in unbind(). It fills the same four fields as the ViewHolderThree binding
 * plus tv_renew, tv_date and tv_day. No listeners are set, since MycarAdapter attaches them while
 * binding each position.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MycarAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null as its already-cleared marker.
   */
  private MycarAdapter.ViewHolderTwo target;

  @UiThread
  public MycarAdapter$ViewHolderTwo_ViewBinding(MycarAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    target.tv_propertyright = Utils.findRequiredViewAsType(source, R.id.tv_propertyright, "field 'tv_propertyright'", TextView.class);
    target.tv_parkinglot = Utils.findRequiredViewAsType(source, R.id.tv_parkinglot, "field 'tv_parkinglot'", TextView.class);
    target.iv_ellipsis = Utils.findRequiredViewAsType(source, R.id.iv_ellipsis, "field 'iv_ellipsis'", ImageView.class);
    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tv_cityname'", TextView.class);
    // These three extra lookups require those ids in the row layout. A layout without them throws
    // here as soon as the holder is created.
    target.tv_renew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycarAdapter.ViewHolderTwo target = this.target;
    // Calling unbind() twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_propertyright = null;
    target.tv_parkinglot = null;
    target.iv_ellipsis = null;
    target.tv_cityname = null;
    target.tv_renew = null;
    target.tv_date = null;
    target.tv_day = null;
  }
}
