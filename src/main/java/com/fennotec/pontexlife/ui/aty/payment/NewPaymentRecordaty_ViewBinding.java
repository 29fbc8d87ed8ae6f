/*
 * Binds the record list screen's five views into a NewPaymentRecordaty and sends back-button
 * clicks to its no-argument onViewClicked(). The one-argument constructor searches the window's
 * decor view, so the layout must already be set. unbind() clears the fields and the listener, and
 * it throws if run twice.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewPaymentRecordaty_ViewBinding implements Unbinder {
  private NewPaymentRecordaty target;

  private View btnLeftView;

  public NewPaymentRecordaty_ViewBinding(NewPaymentRecordaty target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaymentRecordaty_ViewBinding(final NewPaymentRecordaty target, View source) {
    this.target = target;

    View view;
    // btn_left both fills a field and carries the click, so the raw view is kept in btnLeftView
    // for unbind().
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because this handler takes no parameter.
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
    NewPaymentRecordaty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseList = null;
    target.noText = null;
    target.noOwe = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
