/*
 * Fills the five text fields of one history row holder from that row's inflated view, looking each
 * up by id and throwing if one is missing. No click listeners are attached. unbind nulls the
 * fields and refuses a second call, because target is cleared first.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HistoryHealthAty$History_healthadpter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryHealthAty.History_healthadpter.ViewHolder target;

  /**
   * source is the single row view, not the activity window, so ids resolve only inside that row,
   * and each recycled row keeps its own holder.
   */
  public HistoryHealthAty$History_healthadpter$ViewHolder_ViewBinding(HistoryHealthAty.History_healthadpter.ViewHolder target,
      View source) {
    this.target = target;

    target.dayTime = Utils.findRequiredViewAsType(source, R.id.day_time, "field 'dayTime'", TextView.class);
    target.ceTime = Utils.findRequiredViewAsType(source, R.id.ce_time, "field 'ceTime'", TextView.class);
    target.ceType = Utils.findRequiredViewAsType(source, R.id.ce_type, "field 'ceType'", TextView.class);
    target.ceData = Utils.findRequiredViewAsType(source, R.id.ce_data, "field 'ceData'", TextView.class);
    target.ceCase = Utils.findRequiredViewAsType(source, R.id.ce_case, "field 'ceCase'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryHealthAty.History_healthadpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTime = null;
    target.ceTime = null;
    target.ceType = null;
    target.ceData = null;
    target.ceCase = null;
  }
}
