/*
 * Renders the user's vote themes and routes taps to the matching screens. getView binds
 * item_myvote through a ButterKnife ViewHolder, fills the title and read count, starts a countdown
 * from the theme's end offset, and loads the theme image by URL. classType "1" marks a survey-only
 * theme with a single button; other themes show join and vote buttons whose labels depend on
 * joinCount and isOption. Click listeners capture the position and open either a web view page for
 * the theme or the join screen.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.vote.ReturnMyVoteBean;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyVoteAdpter extends BaseAdapter {
    private List<ReturnMyVoteBean.DataBean> mdata;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently passed through getView, shared across calls; the click
     * listeners capture position rather than reading this field.
     */
    private ViewHolder mholder;

    public MyVoteAdpter(Context context, List<ReturnMyVoteBean.DataBean> mdata) {
        this.context = context;
        this.mdata = mdata;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myvote, null);
            mholder = new ViewHolder(convertView);
            convertView.setTag(mholder);
        } else {
            mholder = (ViewHolder) convertView.getTag();
        }

        mholder.voteTitle.setText(mdata.get(position).getThemeName());
        mholder.votePeople.setText(String.valueOf(mdata.get(position).getRead()));
        long systemTime = System.currentTimeMillis();

        String start = mdata.get(position).getEndDateString();
        // Long.valueOf throws NumberFormatException if the end string is not a whole number.
        long goadTime = Long.valueOf(start);

        // A value of 0 sets the countdown end to the current time, so a recycled view shows nothing left.
        if (goadTime != 0) {
            // The value is added to currentTimeMillis, so it is an offset in milliseconds: 60000
            // puts the end one minute from now.
            mholder.voteDown.setRemainTime(goadTime + systemTime);
            mholder.voteDown.setRemainStartTime(goadTime + systemTime);
        } else {
            mholder.voteDown.setRemainTime(systemTime);
            mholder.voteDown.setRemainStartTime(systemTime);
        }


        // The bean's image path is appended to the fixed vote host; ImageLoader fetches it in the
        // background and sets it on the rounded view.
        String s = "http://vote-host.example:81" + mdata.get(position).getImgName();
        ImageLoader.getInstance().displayImage(s, mholder.voteBg);

        // classType "1" is the survey-only layout with one button and the survey count; any other
        // value shows both buttons and the option count. Each branch sets all three visibilities
        // because rows are recycled.
        if (mdata.get(position).getClassType().equals("1")) {
            mholder.onlyVote.setVisibility(View.VISIBLE);
            mholder.participating.setVisibility(View.GONE);
            mholder.vote.setVisibility(View.GONE);
            mholder.voteNumberPeopleText.setText(mdata.get(position).getSurveyCount());
        } else {
            mholder.voteNumberPeopleText.setText(mdata.get(position).getOptionCount());
            mholder.onlyVote.setVisibility(View.GONE);
            mholder.participating.setVisibility(View.VISIBLE);
            mholder.vote.setVisibility(View.VISIBLE);
            // joinCount "0" means the user has not joined, so the button offers to join; any other
            // value labels it as the user's own race.
            if (mdata.get(position).getJoinCount().equals("0")) {
                mholder.participating.setText("我要参赛");
                mholder.participating.setBackgroundResource(R.drawable.vote_text);
            } else {
                mholder.participating.setText("我的比赛");
                mholder.participating.setBackgroundResource(R.drawable.my_vote);
            }

            // isOption "0" offers voting; any other value shows the voted label.
            if (mdata.get(position).getIsOption().equals("0")) {
                mholder.vote.setText("我要投票");
                mholder.vote.setBackgroundResource(R.drawable.vote_text_my);
            } else {
                mholder.vote.setText("已投票");
                mholder.vote.setBackgroundResource(R.drawable.my_have_vote);
            }


        }

        //只投票
        mholder.onlyVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page URL is built from the theme id at tap time and handed to WebViewTempAty
                // under the tempUrl extra.
                Intent intent = new Intent();
                intent.setClass(context, WebViewTempAty.class);
                String Url = "http://vote-host.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position).getId();
                intent.putExtra("tempUrl", Url);
                context.startActivity(intent);
            }
        });

        //投票
        mholder.vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the same selectVoteH5 page as the survey-only button, keyed by the theme
                // id.
                Intent intent = new Intent();
                intent.setClass(context, WebViewTempAty.class);
                String Url = "http://vote-host.example:81/wap_web/vote/selectVoteH5.action?id=" + mdata.get(position).getId();
                intent.putExtra("tempUrl", Url);
                context.startActivity(intent);

            }
        });
        //只投票
        mholder.onlyVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.setClass(context,WebViewTempAty.class);
                    String  Url="http://vote-host.example:81/wap_web/vote/selectVoteH5.action?id="+mdata.get(position).getId();
                    intent.putExtra("tempUrl",Url);
                    context.startActivity(intent);
            }
        });

        // The join state is read again from the bean at tap time, so the action follows the data
        // even if the label was set on an earlier bind.
        mholder.participating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mdata.get(position).getJoinCount().equals("0")) {
                    Intent intent = new Intent(context, WanttoplayAty.class);
                    // The theme id goes to the join screen as a string under the OptionIds extra.
                    intent.putExtra("OptionIds", String.valueOf(mdata.get(position).getId()));
                    context.startActivity(intent);
                } else {
                    //我的比赛
                    Intent intent = new Intent();
                    intent.setClass(context,WebViewTempAty.class);
                    // Joined users go to their race page, which takes the theme id as voteId
                    // rather than id.
                    String  Url="http://vote-host.example:81/wap_web/vote/myRace.action?voteId="+mdata.get(position).getId();
                    intent.putExtra("tempUrl",Url);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the ids in the annotations and fails if any id is
     * missing from item_myvote.
     */
    static class ViewHolder {
        @BindView(R.id.vote_bg)
        RoundedImageView voteBg;
        @BindView(R.id.vote_layout)
        View voteLayout;
        @BindView(R.id.participating)
        TextView participating;
        @BindView(R.id.my_vote)
        TextView vote;
        @BindView(R.id.only_vote)
        TextView onlyVote;
        @BindView(R.id.vote_title)
        TextView voteTitle;
        @BindView(R.id.vote_browse)
        ImageView voteBrowse;
        @BindView(R.id.vote_number_image)
        ImageView voteNumberImage;
        @BindView(R.id.vote_number_people_text)
        TextView voteNumberPeopleText;
        @BindView(R.id.vote_down)
        Countdown voteDown;
        @BindView(R.id.vote_people)
        TextView votePeople;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
