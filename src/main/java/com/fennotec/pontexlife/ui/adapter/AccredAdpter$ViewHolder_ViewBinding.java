/*
 * Looks up four child views of a row by id, stores them in the AccredAdpter.ViewHolder fields and
 * clears those fields again on unbind.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AccredAdpter$ViewHolder_ViewBinding implements Unbinder {
  private AccredAdpter.ViewHolder target;

  /**
   * findRequiredViewAsType fails if an id is missing or the view has another type. The quoted
   * field name is used in that error message.
   */
  @UiThread
  public AccredAdpter$ViewHolder_ViewBinding(AccredAdpter.ViewHolder target, View source) {
    this.target = target;

    target.accredName = Utils.findRequiredViewAsType(source, R.id.accred_name, "field 'accredName'", TextView.class);
    target.accredHose = Utils.findRequiredViewAsType(source, R.id.accred_hose, "field 'accredHose'", TextView.class);
    target.accedDelect = Utils.findRequiredViewAsType(source, R.id.acced_delect, "field 'accedDelect'", ImageView.class);
    target.accredPhone = Utils.findRequiredViewAsType(source, R.id.accred_phone, "field 'accredPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AccredAdpter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accredName = null;
    target.accredHose = null;
    target.accedDelect = null;
    target.accredPhone = null;
  }
}
