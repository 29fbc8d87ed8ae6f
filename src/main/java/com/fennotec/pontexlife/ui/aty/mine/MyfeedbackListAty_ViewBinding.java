/*
 * Connects MyfeedbackListAty's header, list and empty-state views to its fields and routes taps on
 * the back button to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root, failing if a required view is missing or of
 * the wrong type. The click goes through a debouncing listener, which drops a tap that arrives
 * while an earlier one is still pending.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyfeedbackListAty_ViewBinding implements Unbinder {
  private MyfeedbackListAty target;

  private View btnLeftView;

  public MyfeedbackListAty_ViewBinding(MyfeedbackListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyfeedbackListAty_ViewBinding(final MyfeedbackListAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", ListView.class);
    target.noText = Utils.findRequiredViewAsType(source, R.id.no_text, "field 'noText'", TextView.class);
    target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyfeedbackListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.baseList = null;
    target.noText = null;
    target.noOwe = null;

    // The back button is held in its own field so its listener can still be detached here after
    // the target's fields are nulled.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
