/*
 * Links PingAty's four view fields to layout views by id, and sends clicks on the back area and
 * the submit button to onViewClicked. unbind undoes both.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PingAty_ViewBinding implements Unbinder {
  private PingAty target;

  private View btnLeftView;
  private View accreitSmitView;

  public PingAty_ViewBinding(PingAty target) {
    // Uses the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PingAty_ViewBinding(final PingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field for that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.inputAccreit = Utils.findRequiredViewAsType(source, R.id.input_accreit, "field 'inputAccreit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.accreit_smit, "field 'accreitSmit' and method 'onViewClicked'");
    target.accreitSmit = Utils.castView(view, R.id.accreit_smit, "field 'accreitSmit'", Button.class);
    accreitSmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PingAty target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.inputAccreit = null;
    target.accreitSmit = null;

    // Removing the listeners stops the views from holding on to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    accreitSmitView.setOnClickListener(null);
    accreitSmitView = null;
  }
}
