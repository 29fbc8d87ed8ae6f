/*
 * Finds the three views of one payment-method row inside the given source view and stores them in
 * the holder's fields. unbind clears those fields again. The holder's constructor triggers the
 * lookup when it binds its view, and unbind may run only once.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymentmethodAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private PaymentmethodAdapter.ViewHolderTwo target;

  @UiThread
  public PaymentmethodAdapter$ViewHolderTwo_ViewBinding(PaymentmethodAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or belongs to a view of another type.
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.tv_alipaypayment = Utils.findRequiredViewAsType(source, R.id.tv_alipaypayment, "field 'tv_alipaypayment'", TextView.class);
    target.img_choose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'img_choose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentmethodAdapter.ViewHolderTwo target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_alipay = null;
    target.tv_alipaypayment = null;
    target.img_choose = null;
  }
}
