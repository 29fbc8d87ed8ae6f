/*
 * Connects PaymentdetailAty's thirteen fields to views in its layout. It routes clicks on the back
 * button and the FAQ text to onViewClicked, passing the clicked view so the handler can tell the
 * two apart. unbind reverses all of it.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PaymentdetailAty_ViewBinding implements Unbinder {
  private PaymentdetailAty target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296476;

  private View view2131297835;

  @UiThread
  public PaymentdetailAty_ViewBinding(PaymentdetailAty target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentdetailAty_ViewBinding(final PaymentdetailAty target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field and given a debouncing listener
    // that ignores repeated clicks arriving together.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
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
    // Same pattern as the back button, so both clicks reach one handler.
    view = Utils.findRequiredView(source, R.id.recored_faq_de, "field 'recoredFaqDe' and method 'onViewClicked'");
    target.recoredFaqDe = Utils.castView(view, R.id.recored_faq_de, "field 'recoredFaqDe'", TextView.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recoredTitleDe = Utils.findRequiredViewAsType(source, R.id.recored_title_de, "field 'recoredTitleDe'", TextView.class);
    // A missing id or a wrong view type stops binding with an error that names the field from the
    // description string.
    target.imageCarriers = Utils.findRequiredViewAsType(source, R.id.image_carriers, "field 'imageCarriers'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentdetailAty target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer holds its views.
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

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the target.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
  }
}
