/*
 * Fills the three text fields of a record-list row holder from its item view and clears them again
 * on unbind. The holder's constructor triggers this through ButterKnife.bind, so the layout it
 * inflates must contain all three ids.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ForRecordAty$ForRecordAdpter$ViewHolder_ViewBinding implements Unbinder {
  private ForRecordAty.ForRecordAdpter.ViewHolder target;

  @UiThread
  public ForRecordAty$ForRecordAdpter$ViewHolder_ViewBinding(
      ForRecordAty.ForRecordAdpter.ViewHolder target, View source) {
    this.target = target;

    target.scoreway = Utils.findRequiredViewAsType(source, R.id.scoreway, "field 'scoreway'", TextView.class);
    target.scoretime = Utils.findRequiredViewAsType(source, R.id.scoretime, "field 'scoretime'", TextView.class);
    target.scorenum = Utils.findRequiredViewAsType(source, R.id.scorenum, "field 'scorenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForRecordAty.ForRecordAdpter.ViewHolder target = this.target;
    // unbind may run once per binding; a second call finds target already null and throws rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreway = null;
    target.scoretime = null;
    target.scorenum = null;
  }
}
