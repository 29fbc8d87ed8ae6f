/*
 * Fills and clears the three view fields of PedometerAdpter.ViewHolder through ButterKnife. The
 * constructor looks up each view by id in the row layout and casts it to the field's type. unbind
 * nulls the fields so the row views can be released.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class PedometerAdpter$ViewHolder_ViewBinding implements Unbinder {
  private PedometerAdpter.ViewHolder target;

  public PedometerAdpter$ViewHolder_ViewBinding(PedometerAdpter.ViewHolder target, View source) {
    this.target = target;

    target.pedometerPic = Utils.findRequiredViewAsType(source, R.id.pedometer_pic, "field 'pedometerPic'", CircleImageView.class);
    target.namePed = Utils.findRequiredViewAsType(source, R.id.name_ped, "field 'namePed'", TextView.class);
    target.numPed = Utils.findRequiredViewAsType(source, R.id.num_ped, "field 'numPed'", TextView.class);
  }

  @Override
  public void unbind() {
    PedometerAdpter.ViewHolder target = this.target;
    // Reading target and nulling it before the fields makes unbind one-shot, so a second call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pedometerPic = null;
    target.namePed = null;
    target.numPed = null;
  }
}
