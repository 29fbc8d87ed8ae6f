/*
 * Connects the eleven views of a vote row to a MyVoteAdpter.ViewHolder and releases them. The
 * constructor resolves each id in the row view and casts it to the field's type, failing with the
 * field name in the message if an id is absent. unbind clears every field and the stored target,
 * and a second call throws because the target is already null.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;

public class MyVoteAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyVoteAdpter.ViewHolder target;

  public MyVoteAdpter$ViewHolder_ViewBinding(MyVoteAdpter.ViewHolder target, View source) {
    this.target = target;

    // voteBg must be a RoundedImageView because the adapter loads the theme image into it.
    target.voteBg = Utils.findRequiredViewAsType(source, R.id.vote_bg, "field 'voteBg'", RoundedImageView.class);
    target.voteLayout = Utils.findRequiredView(source, R.id.vote_layout, "field 'voteLayout'");
    target.participating = Utils.findRequiredViewAsType(source, R.id.participating, "field 'participating'", TextView.class);
    // The field named vote is bound to the my_vote id.
    target.vote = Utils.findRequiredViewAsType(source, R.id.my_vote, "field 'vote'", TextView.class);
    target.onlyVote = Utils.findRequiredViewAsType(source, R.id.only_vote, "field 'onlyVote'", TextView.class);
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'voteTitle'", TextView.class);
    target.voteBrowse = Utils.findRequiredViewAsType(source, R.id.vote_browse, "field 'voteBrowse'", ImageView.class);
    target.voteNumberImage = Utils.findRequiredViewAsType(source, R.id.vote_number_image, "field 'voteNumberImage'", ImageView.class);
    target.voteNumberPeopleText = Utils.findRequiredViewAsType(source, R.id.vote_number_people_text, "field 'voteNumberPeopleText'", TextView.class);
    // voteDown must be the Countdown widget, since getView sets its remaining and start times.
    target.voteDown = Utils.findRequiredViewAsType(source, R.id.vote_down, "field 'voteDown'", Countdown.class);
    target.votePeople = Utils.findRequiredViewAsType(source, R.id.vote_people, "field 'votePeople'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVoteAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check is what makes a repeated unbind throw.
    this.target = null;

    target.voteBg = null;
    target.voteLayout = null;
    target.participating = null;
    target.vote = null;
    target.onlyVote = null;
    target.voteTitle = null;
    target.voteBrowse = null;
    target.voteNumberImage = null;
    target.voteNumberPeopleText = null;
    target.voteDown = null;
    target.votePeople = null;
  }
}
