/*
 * Fills a ranking list where each row shows a rank badge, a score, the number of users sharing
 * that score and a stack of up to five overlapping avatars. onBindViewHolder first removes the
 * avatars it added on the previous bind, counted by the holder's avatarCount. It then adds new
 * ImageViews to rank_frame through setDipic or setUrlpic, each placed by a left margin. Ranks 1 to
 * 3 use drawables, and later rows show the rank number as text.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.classroom.ReturnRankingBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/*
* 排行榜
 */
public class ClassRoomRankAdpter extends RecyclerView.Adapter<ClassRoomRankAdpter.ContentViewHolder> {
    private List<ReturnRankingBean.DataBean.ScoreOrderBean> mdata;
    private LayoutInflater inflater;
    private Context context;



    public ClassRoomRankAdpter(List<ReturnRankingBean.DataBean.ScoreOrderBean> mdata, Context context) {
        this.mdata = mdata;
        this.inflater = LayoutInflater.from(context);
        this.context=context;

    }
    @Override
    public int getItemCount() {

        return mdata.size();
    }
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cr_rank, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.rankPlepo.setText(mdata.get(position).getUserIdNames().size()+"人");
        holder.rankScore.setText(mdata.get(position).getScore());
        int size = mdata.get(position).getUserIdNames().size();
        LogUtils.i("size",size);
        int  left=0;
        // The starting margin is the number of half-steps times half of 35dp, truncated by integer
        // division. For example, 3 users start at 2 half-steps, and more than 5 users are capped
        // at 4 half-steps.
        if (size>5){
            left = ScreenUtil.dip2px(context,35)/2*4;
        }else {
            left = (size - 1) * (ScreenUtil.dip2px(context,35)/2);
        }
        // Only the avatars added by the last bind are removed. They were inserted from index 0
        // upward, so they sit before the frame's own children.
        holder.rank_frame.removeViews(0, holder.avatarCount);
        holder.avatarCount = 0;
     int viewindex=0;
        // The loop runs from the last user down, and only users 0 to 4 are drawn, so there are at
        // most five avatars. A single user gets the default picture with margin 0 and the loop
        // stops.
        for (int i=size-1;i>=0;i--){
            if (size==1){
                setDipic(holder,0,left,true);
                break;
            }else if (i<5){
                String userImg = mdata.get(position).getUserIdNames().get(i).getUserImg();
                LogUtils.i("touxiangid"+position,userImg);
                LogUtils.i("left",left);
                // A user image id of "0" is drawn with the default picture instead of a loaded
                // one.
                if (userImg.equals("0")){
                    setDipic(holder, viewindex,left,false);
                }else {
                    String HEAD_IMAGE = "http://images.example:81/wap_web/AttchMap/" + userImg + "/" + userImg + ".jpg";
                    setUrlpic(holder, viewindex, left, HEAD_IMAGE);
                }
                viewindex++;
                // Each following avatar moves one half-step left. Avatars added later sit above
                // earlier ones in the FrameLayout, so user 0 ends at margin 0 on top. For 3 users
                // the margins are 2s, s, 0.
                left-=ScreenUtil.dip2px(context,35)/2;
            }
        }
        // Both badge views are reset first because recycled holders may carry the state of a row
        // ranked 4 or lower.
        holder.rank.setVisibility(View.VISIBLE);
        holder.rank_text.setVisibility(View.GONE);
        if (position==0){
            holder.rank.setImageResource(R.drawable.rank_one);
        }else if (position==1){
            holder.rank.setImageResource(R.drawable.rank_two);
        }else if (position==2){
            holder.rank.setImageResource(R.drawable.rank_three);
        }else if (position>2){
            holder.rank_text.setVisibility(View.VISIBLE);
            // The rank is the 1-based position, e.g. position 3 shows "4".
            holder.rank_text.setText(""+(position+1));
            holder.rank.setVisibility(View.GONE);
        }
    }
    /**
     * Adds one default avatar to rank_frame and counts it in avatarCount so the next bind can
     * remove it. Left gravity is applied only for the single-user case.
     */
    private void setDipic(ContentViewHolder holder, int viewindex, int left, boolean first) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.default_head1);
        // The view is added before its layout params are read, because addView gives it the
        // FrameLayout params that the cast on the next line needs.
        holder.rank_frame.addView(imageView, viewindex);
        holder.avatarCount++;
        //这个是设置宽高
        FrameLayout.LayoutParams iv = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        iv.width = ScreenUtil.dip2px(context, 30);
        iv.height = ScreenUtil.dip2px(context, 30);

        //设置子控件的哪个位置
        if(first)
        iv.gravity = Gravity.LEFT;
        //设置距离左边间距
        iv.setMargins(left, 0, 0, 0);
        imageView.setLayoutParams(iv);
    }

    /**
     * Same placement as setDipic, but the avatar is loaded from the given URL by ImageLoader and
     * no gravity is set.
     */
    private void setUrlpic(ContentViewHolder holder, int viewindex, int left, String HEAD_IMAGE) {
        ImageView imageView = new ImageView(context);
        ImageLoader.getInstance().displayImage(HEAD_IMAGE, imageView);
        holder.rank_frame.addView(imageView, viewindex);
        holder.avatarCount++;
        //这个是设置宽高
        FrameLayout.LayoutParams iv = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        iv.width = ScreenUtil.dip2px(context, 30);
        iv.height = ScreenUtil.dip2px(context, 30);
        //设置距离左边间距
        iv.setMargins(left, 0, 0, 0);
        imageView.setLayoutParams(iv);
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        ImageView rank;
        @BindView(R.id.rank_plepo)
        TextView rankPlepo;
        @BindView(R.id.rank_score)
        TextView rankScore;
        @BindView(R.id.rank_image)
        ImageView rank_image;
        @BindView(R.id.rank_frame)
        FrameLayout rank_frame;
        @BindView(R.id.rank_text)
        TextView rank_text;
        /**
         * Number of avatar views this adapter has added to rank_frame for the current bind. It
         * starts at 0, so the first bind removes nothing.
         */
        int avatarCount;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
