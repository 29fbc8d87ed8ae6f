/*
 * Connects AccreditAty's annotated fields and click handler to its layout. The constructor looks
 * up each required view, stores it in the activity's field, and routes clicks on the back button
 * and the right-hand text through a debouncing listener to AccreditAty.onClick; unbind undoes all
 * of this.
 */
package com.fennotec.pontexlife.ui.aty.accredit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AccreditAty_ViewBinding implements Unbinder {
  private AccreditAty target;

  private View btnLeftView;
  /**
   * Kept so unbind can remove their click listeners after the activity fields are cleared.
   */
  private View textRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, as onCreate does before binding.
   */
  public AccreditAty_ViewBinding(AccreditAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccreditAty_ViewBinding(final AccreditAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listAccredit = Utils.findRequiredViewAsType(source, R.id.list_accredit, "field 'listAccredit'", ListView.class);
  }

  @Override
  public void unbind() {
    AccreditAty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.listAccredit = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
