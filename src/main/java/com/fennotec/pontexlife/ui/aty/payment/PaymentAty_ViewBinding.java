/*
 * Connects PaymentAty to its layout: the constructor finds each required view by id under the
 * source view, casts it into the activity's matching field, and gives the clickable ones a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps references to the eight
 * clickable views so unbind can remove their listeners. unbind clears every field the constructor
 * set, and the stored target serves as a flag so that a second call throws.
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

public class PaymentAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private PaymentAty target;

  /**
   * This and the seven fields below hold the views that received click listeners; they are kept
   * only so unbind can clear them.
   */
  private View view2131296476;

  private View view2131298126;

  private View view2131297603;

  private View view2131296901;

  private View view2131297605;

  private View view2131297609;

  private View view2131297622;

  private View view2131298182;

  public PaymentAty_ViewBinding(PaymentAty target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched; the
    // content view must already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAty_ViewBinding(final PaymentAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found and uses the description, which names the
    // field and method, in the error message; castView then checks that the view has the expected
    // class.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after a click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.payMentList = Utils.findRequiredViewAsType(source, R.id.pay_ment_list, "field 'payMentList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonePay = Utils.findRequiredViewAsType(source, R.id.phone_pay, "field 'phonePay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_faq, "field 'payFaq' and method 'onViewClicked'");
    target.payFaq = Utils.castView(view, R.id.pay_faq, "field 'payFaq'", TextView.class);
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultPhone = Utils.findRequiredViewAsType(source, R.id.default_phone, "field 'defaultPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ff_pay, "field 'ffPay' and method 'onViewClicked'");
    target.ffPay = Utils.castView(view, R.id.ff_pay, "field 'ffPay'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payFlowList = Utils.findRequiredViewAsType(source, R.id.pay_flow_list, "field 'payFlowList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.pay_home_flow, "field 'payHomeFlow' and method 'onViewClicked'");
    target.payHomeFlow = Utils.castView(view, R.id.pay_home_flow, "field 'payHomeFlow'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_province_flow, "field 'payProvinceFlow' and method 'onViewClicked'");
    target.payProvinceFlow = Utils.castView(view, R.id.pay_province_flow, "field 'payProvinceFlow'", TextView.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
    target.flowLa = Utils.findRequiredViewAsType(source, R.id.flow_la, "field 'flowLa'", LinearLayout.class);
    // payment_role and top_up get only a click listener and have no field in the activity, so only
    // the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.payment_role, "method 'onViewClicked'");
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up, "method 'onViewClicked'");
    view2131298182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.btnLeft = null;
    target.tvTitle = null;
    target.payMentList = null;
    target.textRight = null;
    target.phonePay = null;
    target.payFaq = null;
    target.defaultPhone = null;
    target.ffPay = null;
    target.payFlowList = null;
    target.payHomeFlow = null;
    target.payProvinceFlow = null;
    target.paymentLayout = null;
    target.noOwe = null;
    target.payText = null;
    target.flowLa = null;

    // Removing the listeners drops the references back to target held by the anonymous listeners.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131298182.setOnClickListener(null);
    view2131298182 = null;
  }
}
