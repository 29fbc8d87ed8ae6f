/*
 * Binds ChooseGroupAty's back button, save text, title and two radio buttons. Clicks on all of
 * these except the title are sent to the activity's onViewClicked. Each clickable view is also
 * held here so unbind can detach its listener after nulling the activity's fields.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChooseGroupAty_ViewBinding implements Unbinder {
  private ChooseGroupAty target;

  private View btnLeftView;
  private View textRightView;
  private View anyoneView;
  private View auditView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public ChooseGroupAty_ViewBinding(ChooseGroupAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGroupAty_ViewBinding(final ChooseGroupAty target, View source) {
    this.target = target;

    View view;
    // A missing ID makes findRequiredView throw at bind time, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // Clicks reach onViewClicked through a debouncing listener, which ignores taps in quick
    // succession. The radio buttons use this same path, where onViewClicked updates type and both
    // checked states.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only written to, so it has no listener or stored view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anyone, "field 'anyone' and method 'onViewClicked'");
    target.anyone = Utils.castView(view, R.id.anyone, "field 'anyone'", RadioButton.class);
    anyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audit, "field 'audit' and method 'onViewClicked'");
    target.audit = Utils.castView(view, R.id.audit, "field 'audit'", RadioButton.class);
    auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGroupAty target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.anyone = null;
    target.audit = null;

    // Listeners are detached so the views no longer call into the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    anyoneView.setOnClickListener(null);
    anyoneView = null;
    auditView.setOnClickListener(null);
    auditView = null;
  }
}
