/*
 * Connects FAQPaymentAty's four view fields to views found by id under a root view and routes
 * clicks on faq_exit to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. Each required lookup throws if its id is missing or the view has the wrong type.
 * unbind nulls the fields and detaches the listener, and it can run only once.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class FAQPaymentAty_ViewBinding implements Unbinder {
  private FAQPaymentAty target;

  private View faqExitView;

  public FAQPaymentAty_ViewBinding(FAQPaymentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public FAQPaymentAty_ViewBinding(final FAQPaymentAty target, View source) {
    this.target = target;

    View view;
    target.faqList = Utils.findRequiredViewAsType(source, R.id.faq_list, "field 'faqList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.faq_exit, "field 'faqExit' and method 'onViewClicked'");
    target.faqExit = Utils.castView(view, R.id.faq_exit, "field 'faqExit'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    faqExitView = view;
    // A debounced click that closes the screen once, even if the user taps repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.faqWeb = Utils.findRequiredViewAsType(source, R.id.faq_web, "field 'faqWeb'", WebView.class);
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faq_layout, "field 'faqLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FAQPaymentAty target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqList = null;
    target.faqExit = null;
    target.faqWeb = null;
    target.faqLayout = null;

    faqExitView.setOnClickListener(null);
    faqExitView = null;
  }
}
