/*
 * Connects PrestoreHistoryAty's four view fields to the views in its layout and routes back-button
 * clicks to the activity's onClick. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each view by id as required and casts it, so a missing id
 * or a wrong view type fails during binding. unbind clears the fields and the click listener and
 * may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PrestoreHistoryAty_ViewBinding implements Unbinder {
  private PrestoreHistoryAty target;

  private View btnLeftView;

  public PrestoreHistoryAty_ViewBinding(PrestoreHistoryAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrestoreHistoryAty_ViewBinding(final PrestoreHistoryAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a second tap that arrives in quick succession, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.prestoreList = Utils.findRequiredViewAsType(source, R.id.prestoreList, "field 'prestoreList'", ListView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrestoreHistoryAty target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.prestoreList = null;
    target.history = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
