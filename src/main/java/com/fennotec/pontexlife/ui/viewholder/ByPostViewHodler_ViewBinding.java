/*
 * Wires ByPostViewHodler to its row: the constructor looks up four views in source by id and
 * stores them in the holder's package-private fields, and unbind clears them again exactly once.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;

public class ByPostViewHodler_ViewBinding implements Unbinder {
  private ByPostViewHodler target;

  public ByPostViewHodler_ViewBinding(ByPostViewHodler target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is absent or the
    // view has another type.
    target.dynamicPostTime = Utils.findRequiredViewAsType(source, R.id.dynamic_post_time, "field 'dynamicPostTime'", TextView.class);
    target.dynamicPostName = Utils.findRequiredViewAsType(source, R.id.dynamic_post_name, "field 'dynamicPostName'", TextView.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
  }

  @Override
  public void unbind() {
    ByPostViewHodler target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicPostTime = null;
    target.dynamicPostName = null;
    target.niMaintext = null;
    target.niImage = null;
  }
}
