/*
 * Attaches the rank, date, step-count and container views of one history row to a
 * HistoryRankAdpter.ViewHolder and later detaches them. ButterKnife.bind in the holder's
 * constructor runs this constructor, and unbind reverses its work.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class HistoryRankAdpter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryRankAdpter.ViewHolder target;

  public HistoryRankAdpter$ViewHolder_ViewBinding(HistoryRankAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup finds the view by id under source and casts it. A missing id fails with
    // a message that names the quoted field.
    target.timeHistory = Utils.findRequiredViewAsType(source, R.id.time_history, "field 'timeHistory'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", LinearLayout.class);
    target.stuNum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'stuNum'", TextView.class);
    target.rankHistory = Utils.findRequiredViewAsType(source, R.id.rank_history, "field 'rankHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryRankAdpter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.timeHistory = null;
    target.count = null;
    target.stuNum = null;
    target.rankHistory = null;
  }
}
