/*
 * Connects PaymentRecordaty's fields to views in its layout and routes clicks on the back button
 * to onViewClicked. Constructing this object does the binding, and unbind clears the fields and
 * the listener.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymentRecordaty_ViewBinding implements Unbinder {
  private PaymentRecordaty target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View view2131296476;

  @UiThread
  public PaymentRecordaty_ViewBinding(PaymentRecordaty target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordaty_ViewBinding(final PaymentRecordaty target, View source) {
    this.target = target;

    View view;
    // The back view is found once and used for both the field and the click handler. The
    // debouncing listener drops repeated clicks that arrive together.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", ListView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'noText'", TextView.class);
    target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentRecordaty target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseList = null;
    target.noText = null;
    target.noOwe = null;

    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
