/*
 * Wires a VoteFragment to its inflated layout. The constructor looks up nine views in the source
 * view by id, stores them in the fragment's fields and routes clicks on the leavefor text to the
 * fragment's onViewClicked. unbind reverses this by nulling the fields and removing that click
 * listener, and it may run only once per binding.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoteFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private VoteFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after it has
   * nulled target.leavefor.
   */
  private View viewLeavefor;

  public VoteFragment_ViewBinding(final VoteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so the layout must contain all of these views.
    target.voteList = Utils.findRequiredViewAsType(source, R.id.vote_list, "field 'voteList'", ListView.class);
    target.notVoteList = Utils.findRequiredViewAsType(source, R.id.not_vote_list, "field 'notVoteList'", RelativeLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.progresssVote = Utils.findRequiredViewAsType(source, R.id.progresss_vote, "field 'progresssVote'", ProgressBar.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.sateLayout = Utils.findRequiredViewAsType(source, R.id.sate_layout, "field 'sateLayout'", LinearLayout.class);
    target.sateCm = Utils.findRequiredViewAsType(source, R.id.sate_cm, "field 'sateCm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leavefor, "field 'leavefor' and method 'onViewClicked'");
    target.leavefor = Utils.castView(view, R.id.leavefor, "field 'leavefor'", TextView.class);
    viewLeavefor = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cmLayout = Utils.findRequiredViewAsType(source, R.id.cm_layout, "field 'cmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteFragment target = this.target;
    // Reading and nulling target first makes a second unbind fail at once instead of clearing an
    // already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteList = null;
    target.notVoteList = null;
    target.refreshlayout = null;
    target.progresssVote = null;
    target.multipleStatusView = null;
    target.sateLayout = null;
    target.sateCm = null;
    target.leavefor = null;
    target.cmLayout = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    viewLeavefor.setOnClickListener(null);
    viewLeavefor = null;
  }
}
