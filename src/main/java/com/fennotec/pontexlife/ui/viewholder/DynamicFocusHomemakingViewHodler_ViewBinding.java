/*
 * Wires DynamicFocusHomemakingViewHodler to its row: the constructor finds the two text views and
 * the icon container by id, and unbind nulls all three once.
 */
package com.fennotec.pontexlife.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class DynamicFocusHomemakingViewHodler_ViewBinding implements Unbinder {
  private DynamicFocusHomemakingViewHodler target;

  public DynamicFocusHomemakingViewHodler_ViewBinding(DynamicFocusHomemakingViewHodler target,
      View source) {
    this.target = target;

    // Each lookup fails naming the quoted field if its id is absent or its view class differs.
    target.dfhMaintext = Utils.findRequiredViewAsType(source, R.id.dfh_maintext, "field 'dfhMaintext'", TextView.class);
    target.dfhTime = Utils.findRequiredViewAsType(source, R.id.dfh_time, "field 'dfhTime'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicFocusHomemakingViewHodler target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dfhMaintext = null;
    target.dfhTime = null;
    target.imageLayout = null;
  }
}
