/*
 * Wires AddcarActivity's annotated fields and its click method to views found under a source view.
 * Each required lookup fails with the quoted description if an id is missing or has the wrong
 * type. The confirm layout and the back button both forward debounced clicks to target.click. Both
 * views are kept so that unbind can detach their listeners. unbind clears every reference and can
 * run only once; a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.parkingcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AddcarActivity_ViewBinding implements Unbinder {
  private AddcarActivity target;

  private View llButtonView;
  private View btnLeftView;

  @UiThread
  public AddcarActivity_ViewBinding(AddcarActivity target) {
    // This form searches the whole window through its decor view, so it needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddcarActivity_ViewBinding(final AddcarActivity target, View source) {
    this.target = target;

    View view;
    target.ll_carnum = Utils.findRequiredViewAsType(source, R.id.ll_carnum, "field 'll_carnum'", LinearLayout.class);
    // Fetched once untyped so that the same view can serve both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_button, "field 'll_button' and method 'click'");
    target.ll_button = Utils.castView(view, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    llButtonView = view;
    // Debouncing drops a second click posted in quick succession, so a double tap does not open
    // the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_paymentrecord = Utils.findRequiredViewAsType(source, R.id.tv_paymentrecord, "field 'tv_paymentrecord'", TextView.class);
    // Every lookup is required, so none is null and the list holds all six boxes in id order, the
    // order isSdd checks.
    target.editTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.et_onenum, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_twonum, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_threenum, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_fournum, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_fivenum, "field 'editTexts'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_sixnum, "field 'editTexts'", EditText.class));
    // The back button has no field; it is bound only so that its clicks reach click().
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'click'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddcarActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeat call fails here instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_carnum = null;
    target.ll_button = null;
    target.tv_paymentrecord = null;
    target.editTexts = null;

    // Listeners are removed before the saved views are dropped, since these fields are the only
    // handles to them here.
    llButtonView.setOnClickListener(null);
    llButtonView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
