/*
 * Fills a RecyclerView with the comments of a post, one row per CommentBean in the list it was
 * given. Binding writes the commenter's avatar and name, the date, text, reply and like counts,
 * and the like icon. Clicks go to one item click listener, with an action code in the third
 * argument. A long press on the owner's own comment opens a popup wired to the long-click
 * listener. giveLike and udpte change the held list in place and redraw all rows, and the getters
 * read ids and beans back by position.
 */
package com.fennotec.pontexlife.ui.adapter.community;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.community.ReturnPostDetalisBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnLongClickListenter;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.CmReleasePopupwndow;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PostCommentAdpter extends RecyclerView.Adapter<PostCommentAdpter.ViewHolder> {
    /**
     * Held by reference, so the changes giveLike and udpte make here also reach the caller's list.
     */
    private List<ReturnPostDetalisBean.DataBean.CommentBean> mdata;
    private Context context;
    private OnLongClickListenter onLongClickListenter;
    /**
     * Receives comment row clicks. The third argument gives the action: "0" for the row, "1" for
     * the like area and "2" for the avatar.
     */
    OnBaseItemOnClickListenter lister;

    public PostCommentAdpter(List<ReturnPostDetalisBean.DataBean.CommentBean> mdata, Context context) {
        this.mdata = mdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        if(mdata.get(position).getUserinfo()!=null){
            //设置头像
            String attchid=mdata.get(position).getUserinfo().getHeadattchid();
            // An empty id or "0" shows the default head. Any other id loads the image whose folder
            // and file name are both the attachment id.
            if(TextUtils.isEmpty(attchid)||TextUtils.equals(attchid,"0")){
                holder.postPic.setImageResource(R.drawable.default_head1);

            }else {
               String imageurl="http://app.example:81/wap_web/AttchMap/"+attchid+"/"+attchid+".jpg";
                ImageLoader.getInstance().displayImage(imageurl, holder.postPic);
            }
            holder.postName.setText(mdata.get(position).getUserinfo().getNickname());

        }else {
            // Cancelling the pending load keeps a recycled row from showing an earlier commenter's
            // avatar over the default head.
            ImageLoader.getInstance().cancelDisplayTask(holder.postPic);
            holder.postPic.setImageResource(R.drawable.default_head1);
            holder.postName.setText("");
        }

        // isYear picks between a month-day pattern and a full year-month-day pattern for the
        // comment time.
        holder.postTime.setText(DataUtil.Anydata(mdata.get(position).getCommenttime(), DataUtil.isYear(mdata.get(position).getCommenttime()) ? "MM-dd" : "yyyy-MM-dd"));
        holder.postMaintext.setText(mdata.get(position).getContent());

        holder.postCommentNum.setText(mdata.get(position).getCountreply());
        holder.cm_givelike.setText(mdata.get(position).getUplike());
        // Only the value "1" shows the filled like icon; any other value, null included, shows the
        // plain one.
        holder.giveLike.setImageResource(TextUtils.equals(mdata.get(position).getUserUplike(), "1") ? R.drawable.give_like_on : R.drawable.give_like);

        // Captured for the long-press check below, which compares it with the owner id stored in
        // shared preferences.
        final String userid =mdata.get(position).getUserId();
        //进行一系列的监听
        //评论
        holder.item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    lister.OnItemClick(v, position, "0");

                }
            }
        });
        //点赞
        holder.givelike_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.OnItemClick(v, position, "1");
            }
        });
        //进入个人主页
        holder.postPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.OnItemClick(v, position, "2");
            }
        });

        holder.item_comment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The popup opens only when a long-click listener is set and the comment's user id
                // equals the stored owner id, so comments by anyone else get no popup.
                if(onLongClickListenter!=null&& TextUtils.equals(userid,NDSharedPref.getOwnerid())){

                    int []location=new int[2];
                    holder.postMaintext.getLocationOnScreen(location);

                    LogUtils.i("宽",location[0]);
                    LogUtils.i("高",location[1]);

                    // The popup receives the row position and the vertical screen position of the
                    // comment text, which is read just above.
                    CmReleasePopupwndow popupwndow=new CmReleasePopupwndow(context,onLongClickListenter,position,location[1]);

                    if (popupwndow.isShowing()) {
                        popupwndow.dismiss();
                    } else {
                        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
                        View rootView = mLayoutInflater.inflate(R.layout.aty_postdetail, null);
                        View popupView = mLayoutInflater.inflate(R.layout.item_delect_comment, null);


                                // Shown with a horizontal offset of half the screen width minus 60
                                // and a vertical offset of minus the text height plus 60.
                                popupwndow.showAsDropDown(holder.postMaintext, ScreenUtil.getScreenWidth(context)/2-60, -(holder.postMaintext.getHeight()+60), Gravity.CENTER);

                    }

                }


                // Returning true consumes the long press in every case, so the row's click
                // listener does not also fire.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }



    /**
     * Sets the like state of the comment at the given position and adjusts its like count.
     *
     * @param postion position of the comment
     * @param islike  "1" when liked, anything else when unliked
     */
    public void giveLike(int postion,String islike){

        // The count is stored as a string: with uplike "5", islike "1" gives "6" and any other
        // value gives "4". Integer.parseInt throws NumberFormatException if the stored count is
        // not a number, and islike must not be null.
        mdata.get(postion).setUserUplike(islike);
        int userUplike = Integer.parseInt(mdata.get(postion).getUplike());
        mdata.get(postion).setUplike((islike.equals("1")?userUplike+1:userUplike-1)+"");
        // Redraws all rows so the changed icon and count appear.
        notifyDataSetChanged();
    }
    public String getitemId(int position) {
        return mdata.get(position).getCommentId();
    }

    public Object getItem(int position){
        return mdata.get(position);
    }
    public String getUserId(int postion) {
        return  mdata.get(postion).getUserId();
    }

    public void setOnLongClickListenter(OnLongClickListenter onLongClickListenter) {
        this.onLongClickListenter = onLongClickListenter;
    }

    public void setLister(OnBaseItemOnClickListenter lister) {
        this.lister = lister;
    }

    /**
     * Removes the comment from the shared list and redraws every row, so each later comment moves
     * up one position.
     */
    public void udpte(int position) {
        mdata.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Holds one comment row's views, assigned by ButterKnife through
     * PostCommentAdpter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_pic)
        CircleImageView postPic;
        @BindView(R.id.post_name)
        TextView postName;
        @BindView(R.id.post_time)
        TextView postTime;

        @BindView(R.id.post_maintext)
        TextView postMaintext;
        @BindView(R.id.give_like)
        ImageView giveLike;
        @BindView(R.id.post_comment)
        ImageView postComment;
        @BindView(R.id.post_comment_num)
        TextView postCommentNum;
        @BindView(R.id.item_comment)
        RelativeLayout item_comment;
        @BindView(R.id.givelike_layout)
        LinearLayout givelike_layout;
        @BindView(R.id.postcomment_layout)
        LinearLayout postcomment_layout;
        @BindView(R.id.cm_givelike)
        TextView cm_givelike;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
