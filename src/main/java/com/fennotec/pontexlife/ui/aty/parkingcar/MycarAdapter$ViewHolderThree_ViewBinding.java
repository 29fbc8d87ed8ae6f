/*
 * Fills the four view fields of MycarAdapter.ViewHolderThree by looking up views by id in the row
 * view passed in, and clears them again in unbind(). Each lookup fails if the view is missing or
 * of the wrong type. No click listeners are set here; MycarAdapter attaches them when it binds a
 * row.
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

public class MycarAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private MycarAdapter.ViewHolderThree target;

  @UiThread
  public MycarAdapter$ViewHolderThree_ViewBinding(MycarAdapter.ViewHolderThree target,
      View source) {
    this.target = target;

    // Each lookup searches only the row view given, not a window. A missing id, or a view that is
    // not a TextView, throws when the holder is created.
    target.tv_propertyright = Utils.findRequiredViewAsType(source, R.id.tv_propertyright, "field 'tv_propertyright'", TextView.class);
    target.tv_parkinglot = Utils.findRequiredViewAsType(source, R.id.tv_parkinglot, "field 'tv_parkinglot'", TextView.class);
    target.iv_ellipsis = Utils.findRequiredViewAsType(source, R.id.iv_ellipsis, "field 'iv_ellipsis'", ImageView.class);
    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tv_cityname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycarAdapter.ViewHolderThree target = this.target;
    // unbind() works only once: the second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_propertyright = null;
    target.tv_parkinglot = null;
    target.iv_ellipsis = null;
    target.tv_cityname = null;
  }
}
