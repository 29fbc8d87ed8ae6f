/*
 * Wires one fans-list row to its views: the constructor looks up the avatar, name and follow-label
 * views under the row's root and stores them in the holder, and unbind clears them again.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class FansAndFousAty$FansAdpter$ViewHolders_ViewBinding implements Unbinder {
  private FansAndFousAty.FansAdpter.ViewHolders target;

  public FansAndFousAty$FansAdpter$ViewHolders_ViewBinding(FansAndFousAty.FansAdpter.ViewHolders target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.fansPic = Utils.findRequiredViewAsType(source, R.id.fans_pic, "field 'fansPic'", CircleImageView.class);
    target.fanName = Utils.findRequiredViewAsType(source, R.id.fan_name, "field 'fanName'", TextView.class);
    target.fousOn = Utils.findRequiredViewAsType(source, R.id.fous_on, "field 'fousOn'", TextView.class);
  }

  @Override
  public void unbind() {
    FansAndFousAty.FansAdpter.ViewHolders target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fansPic = null;
    target.fanName = null;
    target.fousOn = null;
  }
}
