/*
 * Wires LdentifySuccessfulAty's back button, title and recertification text to their views and
 * sends clicks on the back button and recertification to onViewClicked; unbind clears the fields
 * and listeners and may run only once.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class LdentifySuccessfulAty_ViewBinding implements Unbinder {
  private LdentifySuccessfulAty target;

  /**
   * Held so unbind can still reach the views after the activity's fields are nulled.
   */
  private View btnLeftView;

  private View recertificationView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public LdentifySuccessfulAty_ViewBinding(LdentifySuccessfulAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LdentifySuccessfulAty_ViewBinding(final LdentifySuccessfulAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title is only looked up and stored; it gets no listener, so unbind has nothing to detach
    // for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recertification, "field 'recertification' and method 'onViewClicked'");
    target.recertification = Utils.castView(view, R.id.recertification, "field 'recertification'", TextView.class);
    recertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LdentifySuccessfulAty target = this.target;
    // Nulling target before the rest makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.recertification = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    recertificationView.setOnClickListener(null);
    recertificationView = null;
  }
}
