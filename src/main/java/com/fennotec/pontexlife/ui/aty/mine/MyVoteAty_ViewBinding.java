/*
 * Binds the vote screen's list, back button, title and empty-state layout into MyVoteAty, wiring
 * only the back button to a debouncing listener that calls onClick. unbind clears those four
 * fields, then detaches that listener, and throws if called twice.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.XListView;

public class MyVoteAty_ViewBinding implements Unbinder {
  private MyVoteAty target;

  /**
   * Keeps the back button view so unbind can remove its listener.
   */
  private View view2131296476;

  public MyVoteAty_ViewBinding(MyVoteAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVoteAty_ViewBinding(final MyVoteAty target, View source) {
    this.target = target;

    View view;
    target.myVoteList = Utils.findRequiredViewAsType(source, R.id.my_vote_list, "field 'myVoteList'", XListView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // notVote is the layout MyVoteAty shows in place of the list when the first page has no rows.
    target.notVote = Utils.findRequiredViewAsType(source, R.id.not_vote, "field 'notVote'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVoteAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVoteList = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.notVote = null;

    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
