/*
 * Binds the views of PaymethodAty's layout to its fields and routes their clicks to its single
 * onClick method. The constructor looks each id up under the source view, checks the view's class
 * and stores it on the target. For clickable ids it also keeps the view in a local field and
 * attaches a debouncing listener that forwards to target.onClick(v). unbind reverses this: it
 * clears the target's fields, removes every listener it set, and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymethodAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binding that is already undone.
   */
  private PaymethodAty target;

  /**
   * Each View field from here down holds one view that got a click listener, so unbind can detach
   * that listener later. Views bound without a listener are not kept here.
   */
  private View wxpaybuttonView;
  private View alipaybuttonView;
  private View paybtnView;
  private View closeView;
  private View alipaylayoutView;
  private View wxpaylayoutView;
  private View facepaybuttonView;
  private View facepaylayoutView;
  private View ICBCbuttonView;
  private View ICBClayoutView;
  private View rbtnUnionView;
  private View unionlayoutView;
  private View couponsView;
  private View btnLeftView;

  public PaymethodAty_ViewBinding(PaymethodAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PaymethodAty_ViewBinding(final PaymethodAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the source. The
    // message string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.wxpaybutton, "field 'wxpaybutton' and method 'onClick'");
    // castView throws if the found view is not a RadioButton, so a change of type in the layout
    // fails here at bind time rather than later on use.
    target.wxpaybutton = Utils.castView(view, R.id.wxpaybutton, "field 'wxpaybutton'", RadioButton.class);
    wxpaybuttonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a quick double tap reaches onClick once. All bound views share onClick, which
    // tells them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaybutton, "field 'alipaybutton' and method 'onClick'");
    target.alipaybutton = Utils.castView(view, R.id.alipaybutton, "field 'alipaybutton'", RadioButton.class);
    alipaybuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // paybtn takes the same path as the option rows. The option buttons and their enclosing
    // layouts both forward to onClick, so a tap on either the radio button or its row is reported
    // with its own id.
    view = Utils.findRequiredView(source, R.id.paybtn, "field 'paybtn' and method 'onClick'");
    target.paybtn = Utils.castView(view, R.id.paybtn, "field 'paybtn'", Button.class);
    paybtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaylayout, "field 'alipaylayout' and method 'onClick'");
    target.alipaylayout = Utils.castView(view, R.id.alipaylayout, "field 'alipaylayout'", RelativeLayout.class);
    alipaylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpaylayout, "field 'wxpaylayout' and method 'onClick'");
    target.wxpaylayout = Utils.castView(view, R.id.wxpaylayout, "field 'wxpaylayout'", RelativeLayout.class);
    wxpaylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.facepaybutton, "field 'facepaybutton' and method 'onClick'");
    target.facepaybutton = Utils.castView(view, R.id.facepaybutton, "field 'facepaybutton'", RadioButton.class);
    facepaybuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.facepaylayout, "field 'facepaylayout' and method 'onClick'");
    target.facepaylayout = Utils.castView(view, R.id.facepaylayout, "field 'facepaylayout'", RelativeLayout.class);
    facepaylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views such as this dashed line are bound as plain View, with no cast and no listener.
    target.lineDashed2 = Utils.findRequiredView(source, R.id.line_dashed2, "field 'lineDashed2'");
    view = Utils.findRequiredView(source, R.id.ICBCbutton, "field 'ICBCbutton' and method 'onClick'");
    target.ICBCbutton = Utils.castView(view, R.id.ICBCbutton, "field 'ICBCbutton'", RadioButton.class);
    ICBCbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ICBClayout, "field 'ICBClayout' and method 'onClick'");
    target.ICBClayout = Utils.castView(view, R.id.ICBClayout, "field 'ICBClayout'", RelativeLayout.class);
    ICBClayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_union, "field 'rbtn_union' and method 'onClick'");
    target.rbtn_union = Utils.castView(view, R.id.rbtn_union, "field 'rbtn_union'", RadioButton.class);
    rbtnUnionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionlayout, "field 'unionlayout' and method 'onClick'");
    target.unionlayout = Utils.castView(view, R.id.unionlayout, "field 'unionlayout'", RelativeLayout.class);
    unionlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineDashed3 = Utils.findRequiredView(source, R.id.line_dashed3, "field 'lineDashed3'");
    target.lineDashed = Utils.findRequiredView(source, R.id.line_dashed, "field 'lineDashed'");
    // couponsMoney is only displayed, so it is bound with findRequiredViewAsType and gets no
    // listener, unlike coupons just below.
    target.couponsMoney = Utils.findRequiredViewAsType(source, R.id.coupons_money, "field 'couponsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onClick'");
    target.coupons = Utils.castView(view, R.id.coupons, "field 'coupons'", TextView.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle is the last lookup. A failure in any earlier lookup leaves the target partly bound,
    // with the later fields still unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymethodAty target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding views after unbinding. Code in
    // PaymethodAty that touches these fields afterwards sees null.
    target.wxpaybutton = null;
    target.alipaybutton = null;
    target.paybtn = null;
    target.close = null;
    target.alipaylayout = null;
    target.wxpaylayout = null;
    target.facepaybutton = null;
    target.facepaylayout = null;
    target.lineDashed2 = null;
    target.ICBCbutton = null;
    target.ICBClayout = null;
    target.rbtn_union = null;
    target.unionlayout = null;
    target.lineDashed3 = null;
    target.lineDashed = null;
    target.couponsMoney = null;
    target.coupons = null;
    target.btnLeft = null;
    target.tvTitle = null;

    // Listeners are removed because each anonymous listener keeps a reference to target. This
    // requires the constructor to have finished, since a field left null by an earlier lookup
    // failure would throw here.
    wxpaybuttonView.setOnClickListener(null);
    wxpaybuttonView = null;
    alipaybuttonView.setOnClickListener(null);
    alipaybuttonView = null;
    paybtnView.setOnClickListener(null);
    paybtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    alipaylayoutView.setOnClickListener(null);
    alipaylayoutView = null;
    wxpaylayoutView.setOnClickListener(null);
    wxpaylayoutView = null;
    facepaybuttonView.setOnClickListener(null);
    facepaybuttonView = null;
    facepaylayoutView.setOnClickListener(null);
    facepaylayoutView = null;
    ICBCbuttonView.setOnClickListener(null);
    ICBCbuttonView = null;
    ICBClayoutView.setOnClickListener(null);
    ICBClayoutView = null;
    rbtnUnionView.setOnClickListener(null);
    rbtnUnionView = null;
    unionlayoutView.setOnClickListener(null);
    unionlayoutView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
