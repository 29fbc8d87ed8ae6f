/*
 * Fills the six view fields of one record-row holder from the row view it is given, and clears
 * them on unbind(). A missing id or a wrong view type throws when the holder is bound, so the row
 * layout must contain all six. There is no click wiring and no one-argument constructor: the row
 * view is always supplied.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewPaymentRecordaty$PaymentRecord_Adpter$ViewHolder_ViewBinding implements Unbinder {
  private NewPaymentRecordaty.PaymentRecord_Adpter.ViewHolder target;

  public NewPaymentRecordaty$PaymentRecord_Adpter$ViewHolder_ViewBinding(NewPaymentRecordaty.PaymentRecord_Adpter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only within source, so each holder gets the views of its own row.
    target.recoredImage = Utils.findRequiredViewAsType(source, R.id.recored_image, "field 'recoredImage'", ImageView.class);
    target.recoredText = Utils.findRequiredViewAsType(source, R.id.recored_text, "field 'recoredText'", TextView.class);
    target.recoredSubtitle = Utils.findRequiredViewAsType(source, R.id.recored_subtitle, "field 'recoredSubtitle'", TextView.class);
    target.recoredMoney = Utils.findRequiredViewAsType(source, R.id.recored_money, "field 'recoredMoney'", TextView.class);
    target.recoredType = Utils.findRequiredViewAsType(source, R.id.recored_type, "field 'recoredType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPaymentRecordaty.PaymentRecord_Adpter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws here.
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
