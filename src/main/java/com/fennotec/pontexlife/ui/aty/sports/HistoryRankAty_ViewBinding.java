/*
 * Connects HistoryRankAty's view fields to the inflated layout and removes those links again. Each
 * required id is looked up under a root view, cast to its field type and assigned straight into
 * the activity's fields. The back button also gets a debouncing listener that forwards to the
 * activity's onClick. unbind nulls every field and detaches that listener, and it may run only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.sports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HistoryRankAty_ViewBinding implements Unbinder {
  private HistoryRankAty target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnLeftView;

  public HistoryRankAty_ViewBinding(HistoryRankAty target) {
    // The window's decor view is the root, so any id inflated by setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryRankAty_ViewBinding(final HistoryRankAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ListView; the string is used only in that
    // error message.
    target.historyRank = Utils.findRequiredViewAsType(source, R.id.history_rank, "field 'historyRank'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryRankAty target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRank = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.historyLayout = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
