/*
 * Connects ComApplyToJoinAty to its layout. The constructor finds each required view, casts it to
 * the field's type and stores it on the activity. It hooks the back and confirm buttons to
 * onViewClicked through debouncing listeners, which ignore a second click that arrives right after
 * the first. unbind reverses this once, clearing both the fields and the listeners.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ComApplyToJoinAty_ViewBinding implements Unbinder {
  private ComApplyToJoinAty target;

  private View btnLeftView;
  private View applyConfirmView;

  public ComApplyToJoinAty_ViewBinding(ComApplyToJoinAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ComApplyToJoinAty_ViewBinding(final ComApplyToJoinAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener later.
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.applyReson = Utils.findRequiredViewAsType(source, R.id.apply_reson, "field 'applyReson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_confirm, "field 'applyConfirm' and method 'onViewClicked'");
    target.applyConfirm = Utils.castView(view, R.id.apply_confirm, "field 'applyConfirm'", TextView.class);
    applyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyInfo = Utils.findRequiredViewAsType(source, R.id.apply_info, "field 'applyInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ComApplyToJoinAty target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.applyReson = null;
    target.applyConfirm = null;
    target.applyInfo = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    applyConfirmView.setOnClickListener(null);
    applyConfirmView = null;
  }
}
