/*
 * Looks up each view that ComplaintAty needs under a root view, stores it in the activity's
 * fields, and sends clicks on the back button and the submit view to the activity's onClick
 * through a debouncing listener. unbind reverses this by clearing the stored fields and detaching
 * both listeners, and it may run only once per binding.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;

/**
 * 投诉
 */

public class ComplaintAty_ViewBinding implements Unbinder {
  private ComplaintAty target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * cleared.
   */
  private View btnLeftView;
  private View complaitSubmitView;

  public ComplaintAty_ViewBinding(ComplaintAty target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintAty_ViewBinding(final ComplaintAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout, rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.describeedit = Utils.findRequiredViewAsType(source, R.id.describeedit, "field 'describeedit'", EditText.class);
    target.cpGrid = Utils.findRequiredViewAsType(source, R.id.cp_grid, "field 'cpGrid'", NotScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.complait_submit, "field 'complaitSubmit' and method 'onClick'");
    target.complaitSubmit = Utils.castView(view, R.id.complait_submit, "field 'complaitSubmit'", TextView.class);
    complaitSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.compalintPhoto = Utils.findRequiredViewAsType(source, R.id.compalint_photo, "field 'compalintPhoto'", NotScrollGridView.class);
  }

  @Override
  public void unbind() {
    ComplaintAty target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.describeedit = null;
    target.cpGrid = null;
    target.complaitSubmit = null;
    target.compalintPhoto = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    complaitSubmitView.setOnClickListener(null);
    complaitSubmitView = null;
  }
}
