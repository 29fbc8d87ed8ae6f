/*
 * Binds the payment detail screen's thirteen views into a NewPaymentdetailAty. Clicks on btn_left
 * and recored_faq_de go to its onViewClicked(View), which switches on the view id. The
 * one-argument constructor searches the window's decor view, so it must run after the layout is
 * set. A missing id or a mismatched type throws during construction, and unbind() may run only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewPaymentdetailAty_ViewBinding implements Unbinder {
  private NewPaymentdetailAty target;

  /**
   * The raw views of the two clickable items, kept so unbind() can remove their listeners.
   */
  private View btnLeftView;

  private View recoredFaqDeView;

  public NewPaymentdetailAty_ViewBinding(NewPaymentdetailAty target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public NewPaymentdetailAty_ViewBinding(final NewPaymentdetailAty target, View source) {
    this.target = target;

    View view;
    // A clickable view that is also a field is fetched untyped, then cast for the field. The same
    // object gets the listener and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The clicked view is passed through so the handler can switch on its id. Debouncing drops a
    // second click that arrives while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recoredMoneyDetalis = Utils.findRequiredViewAsType(source, R.id.recored_money_detalis, "field 'recoredMoneyDetalis'", TextView.class);
    target.recoredState = Utils.findRequiredViewAsType(source, R.id.recored_state, "field 'recoredState'", TextView.class);
    target.recoredPhoneDe = Utils.findRequiredViewAsType(source, R.id.recored_phone_de, "field 'recoredPhoneDe'", TextView.class);
    target.recoredTopupDe = Utils.findRequiredViewAsType(source, R.id.recored_topup_de, "field 'recoredTopupDe'", TextView.class);
    target.recoredTimeDe = Utils.findRequiredViewAsType(source, R.id.recored_time_de, "field 'recoredTimeDe'", TextView.class);
    target.recoredPaytypeDe = Utils.findRequiredViewAsType(source, R.id.recored_paytype_de, "field 'recoredPaytypeDe'", TextView.class);
    target.recoredClassDe = Utils.findRequiredViewAsType(source, R.id.recored_class_de, "field 'recoredClassDe'", TextView.class);
    target.recoredOderDe = Utils.findRequiredViewAsType(source, R.id.recored_oder_de, "field 'recoredOderDe'", TextView.class);
    // Same pattern as btn_left: one lookup serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.recored_faq_de, "field 'recoredFaqDe' and method 'onViewClicked'");
    target.recoredFaqDe = Utils.castView(view, R.id.recored_faq_de, "field 'recoredFaqDe'", TextView.class);
    recoredFaqDeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recoredTitleDe = Utils.findRequiredViewAsType(source, R.id.recored_title_de, "field 'recoredTitleDe'", TextView.class);
    target.imageCarriers = Utils.findRequiredViewAsType(source, R.id.image_carriers, "field 'imageCarriers'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPaymentdetailAty target = this.target;
    // A second call throws before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are set to null, so the activity stops referencing the view tree.
    target.btnLeft = null;
    target.tvTitle = null;
    target.recoredMoneyDetalis = null;
    target.recoredState = null;
    target.recoredPhoneDe = null;
    target.recoredTopupDe = null;
    target.recoredTimeDe = null;
    target.recoredPaytypeDe = null;
    target.recoredClassDe = null;
    target.recoredOderDe = null;
    target.recoredFaqDe = null;
    target.recoredTitleDe = null;
    target.imageCarriers = null;

    // Detaching the listeners removes the anonymous listeners, which capture the activity through
    // target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    recoredFaqDeView.setOnClickListener(null);
    recoredFaqDeView = null;
  }
}
