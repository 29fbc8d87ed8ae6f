/*
 * Wires the payment screen's views into a NewPaymentAty instance and routes five clickable views
 * to one onViewClicked(View) handler, which receives the clicked view and can tell them apart by
 * it. The one-argument constructor searches from the activity window's decor view, so the layout
 * must already be set. A missing id or a wrong view type throws during construction. unbind()
 * reverses everything and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewPaymentAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private NewPaymentAty target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind() can detach
   * their listeners. Four of the five have no matching field on the activity.
   */
  private View textRightView;

  private View btnLeftView;

  private View paymentRoleView;

  private View topUpView;

  private View payFaqView;

  public NewPaymentAty_ViewBinding(NewPaymentAty target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public NewPaymentAty_ViewBinding(final NewPaymentAty target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payMentList = Utils.findRequiredViewAsType(source, R.id.pay_ment_list, "field 'payMentList'", GridView.class);
    View view;
    // text_right is both a field and a click target. It is fetched once untyped, cast for the
    // field, and the raw view is kept for unbind(). The description string goes into the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonePay = Utils.findRequiredViewAsType(source, R.id.phone_pay, "field 'phonePay'", EditText.class);
    target.defaultPhone = Utils.findRequiredViewAsType(source, R.id.default_phone, "field 'defaultPhone'", TextView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_startdate = Utils.findRequiredViewAsType(source, R.id.tv_activity_startdate, "field 'tv_activity_startdate'", TextView.class);
    target.tv_activity_explain = Utils.findRequiredViewAsType(source, R.id.tv_activity_explain, "field 'tv_activity_explain'", TextView.class);
    // btn_left, payment_role, top_up and pay_faq have no field on the activity. They are looked up
    // only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_role, "method 'onViewClicked'");
    paymentRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up, "method 'onViewClicked'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_faq, "method 'onViewClicked'");
    payFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPaymentAty target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.payMentList = null;
    target.textRight = null;
    target.phonePay = null;
    target.defaultPhone = null;
    target.paymentLayout = null;
    target.payText = null;
    target.ll_activity = null;
    target.tv_activity_name = null;
    target.tv_activity_startdate = null;
    target.tv_activity_explain = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity through target.
    textRightView.setOnClickListener(null);
    textRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    paymentRoleView.setOnClickListener(null);
    paymentRoleView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    payFaqView.setOnClickListener(null);
    payFaqView = null;
  }
}
