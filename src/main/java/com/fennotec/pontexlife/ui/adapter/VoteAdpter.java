/*
 * Fills each list row with one vote or survey entry from a list of ReturnVote.DateBean, and reuses
 * inflated rows through a holder kept in the row's tag. getView writes the row's position into the
 * tag of each of its three buttons. The three abstract listener classes read that tag back in
 * onClick and pass the position to the caller's callback, so the tag must be set before any click.
 * The entry's class type decides which buttons appear: type "1" shows only the survey button, and
 * any other value shows the join and vote buttons. Each row's countdown is set to end a given
 * number of milliseconds after the moment the row is bound.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.vote.ReturnVote;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VoteAdpter extends BaseAdapter {


    private Context context;
    private List<ReturnVote.DateBean> data;
    private VoteOnItemChildClickLinter childClickLinter; //我要参赛点击侦听
    private VoteOnItemClickLinter clickLinter;  //我要投票点击侦听
    private document_survey_OnItemClickLinter documentSurveyOnItemClickLinter; //参与调查点击按钮
    /**
     * Refers to the holder of the row being bound; getView reassigns it on every call, so it
     * points at the current row only during that call.
     */
    private ViewHoler viewHolder;
    /**
     * Only the five-argument constructor sets this and data; getView and getCount need both, so
     * rows can be built only when that constructor was used.
     */
    private LayoutInflater inflater;

    /**
     * Each listener is attached to the matching button of every row, so one callback receives the
     * clicks of all rows and tells them apart by position.
     */
    public VoteAdpter(Context context, List<ReturnVote.DateBean> data, VoteOnItemChildClickLinter childClickLinter, VoteOnItemClickLinter clickLinter, document_survey_OnItemClickLinter documentSurveyOnItemClickLinter) {
        this.context = context;
        this.data = data;
        this.childClickLinter = childClickLinter;
        this.clickLinter = clickLinter;
        this.documentSurveyOnItemClickLinter = documentSurveyOnItemClickLinter;
        inflater = LayoutInflater.from(context);
    }

    public VoteAdpter() {
    }

    public VoteAdpter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions themselves, so an item's id changes when its place in the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to reuse: the layout is inflated and its views
        // are looked up once, then stored in the tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vote, null);
            viewHolder = new ViewHoler();
            viewHolder.VoteBg = (RoundedImageView) convertView.findViewById(R.id.vote_bg);
            viewHolder.Votepeople = (TextView) convertView.findViewById(R.id.vote_people);
            viewHolder.Votejoin = (TextView) convertView.findViewById(R.id.vote_number_people_text);
            viewHolder.participating = (TextView) convertView.findViewById(R.id.participating);
            viewHolder.votetitle = (TextView) convertView.findViewById(R.id.vote_title);
            viewHolder.vote = (TextView) convertView.findViewById(R.id.vote);
            viewHolder.countdown = (Countdown) convertView.findViewById(R.id.vote_down);
            viewHolder.document_survey = (TextView) convertView.findViewById(R.id.document_survey);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHoler) convertView.getTag();
        }

        viewHolder.Votepeople.setText(String.valueOf(data.get(position).getRead()));
        viewHolder.votetitle.setText(data.get(position).getThemeName());
        // Listeners and tags are set again on every bind because a reused row still carries its
        // previous position; the listener classes below read the position from these tags.
        viewHolder.participating.setOnClickListener(childClickLinter);
        viewHolder.vote.setOnClickListener(clickLinter);
        viewHolder.participating.setTag(position);
        viewHolder.vote.setTag(position);
        viewHolder.document_survey.setTag(position);
        viewHolder.countdown.setTextColor();
        // The entry's image name is appended to a fixed server base to form the image URL.
        String url = "http://media.example:81" + data.get(position).getImgName();
        ImageLoader.getInstance().displayImage(url, viewHolder.VoteBg);
        long systemtime = System.currentTimeMillis();
        String endDateString = data.get(position).getEndDateString();
        // The end value is read as milliseconds remaining, not as a timestamp; a non-numeric
        // string throws NumberFormatException here.
        long time = Long.valueOf(endDateString);

        viewHolder.document_survey.setOnClickListener(documentSurveyOnItemClickLinter);


        // A nonzero value ends the countdown that many milliseconds after now, e.g. 60000 ends it
        // one minute after binding; zero makes start and end both equal the bind time.
        if (time != 0) {
            viewHolder.countdown.setRemainTime(systemtime + time);
            viewHolder.countdown.setRemainStartTime(systemtime + time);
        } else {
            viewHolder.countdown.setRemainTime(systemtime);
            viewHolder.countdown.setRemainStartTime(systemtime);
        }

        // A class type of "1" shows the survey count and only the survey button; every other value
        // takes the vote layout below.
        if (data.get(position).getClassType().equals("1")) { //调查
            viewHolder.Votejoin.setText(String.valueOf(data.get(position).getSurveyCount()));
            viewHolder.participating.setVisibility(View.GONE);
            viewHolder.vote.setVisibility(View.GONE);
            viewHolder.document_survey.setVisibility(View.VISIBLE);
            // IsOption "0" gives the not-yet-taken-part text and background, and any other value
            // gives the taken-part pair.
            if (data.get(position).getIsOption().equals("0")) {
                viewHolder.document_survey.setText("参与调查");
                viewHolder.document_survey.setBackgroundResource(R.drawable.vote_text_my);
            } else {
                viewHolder.document_survey.setText("已参加");
                viewHolder.document_survey.setBackgroundResource(R.drawable.my_have_vote);
            }
        } else {  //投票
            viewHolder.Votejoin.setText(String.valueOf(data.get(position).getOptionCount()));
            viewHolder.participating.setVisibility(View.VISIBLE);
            viewHolder.vote.setVisibility(View.VISIBLE);
            viewHolder.document_survey.setVisibility(View.GONE);
            // JoinCount "0" selects the join text and any other value the my-entry text; the vote
            // button then follows the same "0" rule on IsOption.
            if (data.get(position).getJoinCount().equals("0")) {
                viewHolder.participating.setText("我要参赛");
                viewHolder.participating.setBackgroundResource(R.drawable.vote_text);
            } else {
                viewHolder.participating.setText("我的比赛");
                viewHolder.participating.setBackgroundResource(R.drawable.my_vote);
            }
            if (data.get(position).getIsOption().equals("0")) {
                viewHolder.vote.setText("我要投票");
                viewHolder.vote.setBackgroundResource(R.drawable.vote_text_my);
            } else {
                viewHolder.vote.setText("已投票");
                viewHolder.vote.setBackgroundResource(R.drawable.my_have_vote);
            }

        }


        return convertView;
    }

    /**
     * Caches a row's views so each bind reads fields instead of searching the layout.
     */
    static class ViewHoler {
        RoundedImageView VoteBg;
        TextView Votepeople, Votejoin, participating, votetitle, vote, document_survey;
        Countdown countdown;
    }

    /**
     * Base for the join-button callback: onClick unboxes the Integer position stored in the
     * clicked view's tag, so that view must have had setTag(position) called, as getView does.
     */
    public static abstract class VoteOnItemChildClickLinter implements View.OnClickListener {
        public abstract void VoteOnItemChildClickClick(int position, View view);

        @Override
        public void onClick(View view) {
            VoteOnItemChildClickClick((Integer) view.getTag(), view);
        }
    }

    /**
     * Same tag-to-position forwarding as above, used for the vote button.
     */
    public static abstract class VoteOnItemClickLinter implements View.OnClickListener {
        public abstract void VoteOnItemClick(int position, View view);

        @Override
        public void onClick(View view) {
            VoteOnItemClick((Integer) view.getTag(), view);
        }
    }

    /**
     * Same tag-to-position forwarding, used for the survey button.
     */
    public static  abstract class document_survey_OnItemClickLinter implements View.OnClickListener {
        public abstract void document_survey_OnItemClickLinter(int position, View view);

        @Override
        public void onClick(View view) {
            document_survey_OnItemClickLinter((Integer) view.getTag(), view);
        }
    }

    /**
     * Callback form with the view first and the position second, the reverse of the abstract
     * listener classes above.
     */
    public interface VoteOnItemClick {
        void VoteOnItemClick(View view, int position);
    }

    public interface VoteOnItemChildClick {
        void JoinOnItemClick(View view, int position);
    }

}
