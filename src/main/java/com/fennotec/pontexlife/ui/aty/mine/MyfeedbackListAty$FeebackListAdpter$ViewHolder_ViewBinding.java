/*
 * Wires the five TextViews of one feedback row into its row holder and later lets them go. The
 * constructor looks each view up by id under the given row root; a lookup fails with an error
 * naming the field if the view is missing or of another type. unbind nulls the holder's fields and
 * works only once, because a second call finds the target already cleared and throws.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyfeedbackListAty$FeebackListAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyfeedbackListAty.FeebackListAdpter.ViewHolder target;

  public MyfeedbackListAty$FeebackListAdpter$ViewHolder_ViewBinding(MyfeedbackListAty.FeebackListAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.mReslt = Utils.findRequiredViewAsType(source, R.id.m_reslt, "field 'mReslt'", TextView.class);
    target.mDyp = Utils.findRequiredViewAsType(source, R.id.m_dyp, "field 'mDyp'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyfeedbackListAty.FeebackListAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mReslt = null;
    target.mDyp = null;
    target.mPhone = null;
    target.mTime = null;
  }
}
