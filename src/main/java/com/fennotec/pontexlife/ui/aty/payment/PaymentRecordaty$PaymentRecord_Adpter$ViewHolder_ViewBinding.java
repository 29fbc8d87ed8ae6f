/*
 * Binds the six child views of one list row to the row holder's fields, and clears them again
 * later. The constructor looks each view up by id under the given row view and casts it to the
 * field's type. unbind drops all the references.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymentRecordaty$PaymentRecord_Adpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null, so a second unbind call
   * fails instead of running again.
   */
  private PaymentRecordaty.PaymentRecord_Adpter.ViewHolder target;

  @UiThread
  public PaymentRecordaty$PaymentRecord_Adpter$ViewHolder_ViewBinding(PaymentRecordaty.PaymentRecord_Adpter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id isn't found under
    // source or the view has the wrong type.
    target.recoredImage = Utils.findRequiredViewAsType(source, R.id.recored_image, "field 'recoredImage'", ImageView.class);
    target.recoredText = Utils.findRequiredViewAsType(source, R.id.recored_text, "field 'recoredText'", TextView.class);
    target.recoredSubtitle = Utils.findRequiredViewAsType(source, R.id.recored_subtitle, "field 'recoredSubtitle'", TextView.class);
    target.recoredMoney = Utils.findRequiredViewAsType(source, R.id.recored_money, "field 'recoredMoney'", TextView.class);
    target.recoredType = Utils.findRequiredViewAsType(source, R.id.recored_type, "field 'recoredType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentRecordaty.PaymentRecord_Adpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoredImage = null;
    target.recoredText = null;
    target.recoredSubtitle = null;
    target.recoredMoney = null;
    target.recoredType = null;
    target.payTime = null;
  }
}
