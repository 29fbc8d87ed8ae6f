/*
 * Shows one comment with its replies and lets the user reply or toggle a like on it. initView
 * reads the comment id, post id and list position from the Intent, then calls commentDetail, which
 * loads the data, puts the comment first in mdata followed by the replies, and sets a fresh
 * adapter. Sending goes through comments, which reloads the detail on success, while the header's
 * like button calls back into OnClick to send the request and flip the local state at once.
 * Leaving by the back button or the back key goes through setResults, which returns the position
 * and the last like state to the caller.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.ReturnCommentDetailBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */

public class CommentDetailsAty extends NewBaseAty implements View.OnFocusChangeListener, onBaseOnclickLister {
    LinearLayout btnLeft;
    TextView tvTitle;
    RecyclerView cmDetailRecy;
    EditText commentSend;
    TextView send;
    TextView replyWho;
    CommentDetailAdpter adpter;
    private List<Object> mdata;
    /**
     * receiveId is the author of the shown comment, filled by commentDetail; replies are addressed
     * to that user.
     */
    private String id, postId, receiveId;
    private String position;
    /**
     * Stays null until a like is toggled, so the caller then gets no like value back.
     */
    private String giveLike;//点赞回传状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_commentdetail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Resize mode shrinks the layout when the keyboard opens, so the input row stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mdata = new ArrayList<>();
        //获取评论id
        id = getIntent().getStringExtra("commentId");
        postId = getIntent().getStringExtra("postId");
        position = getIntent().getStringExtra("position");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(CommentDetailsAty.this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cmDetailRecy.setLayoutManager(mLinearLayoutManager);
        commentSend.addTextChangedListener(sendtextwatcher);
        commentSend.setOnFocusChangeListener(this);
        commentDetail(id);
    }

    private void commentDetail(final String id) {
        new AsyncTask<Void, Void, ReturnCommentDetailBean>() {
            @Override
            protected void onPostExecute(ReturnCommentDetailBean returnCommentDetailBean) {
                super.onPostExecute(returnCommentDetailBean);
                // Return code "2" closes the screen and shows the server's message before the
                // usual validation runs.
                if (TextUtils.equals(returnCommentDetailBean.getRetCode(), "2")) {
                    finish();
                    NDToast.showToast(returnCommentDetailBean.getRetMsg());
                    return;
                }
                if (!SystemUtils.validateData(returnCommentDetailBean, CommentDetailsAty.this))
                    return;
                if (returnCommentDetailBean.getData() == null) {
                    return;
                }
                ReturnCommentDetailBean.DataBean dataBean = returnCommentDetailBean.getData();

                if (dataBean.getComment().getUserinfo() != null) {
                    replyWho.setText("正在回复:" + dataBean.getComment().getUserinfo().getNickName());
                }
                // Kept for the next reply, so a send made before this load completes passes null
                // as the receiver.
                receiveId = dataBean.getComment().getUserId();

                // mdata is the same list the adapter reads. After this block index 0 holds the
                // comment and the rest hold replies, which is what getItemViewType relies on.
                mdata.clear();
                mdata.add(dataBean.getComment());
                mdata.addAll(dataBean.getReply());

                // A new adapter is built on every load, so the list is fully rebound from mdata
                // each time.
                if (adpter != null) adpter.notifyDataSetChanged();
                adpter = new CommentDetailAdpter(mdata);
                adpter.setLister(CommentDetailsAty.this);
                cmDetailRecy.setAdapter(adpter);
            }

            @Override
            protected ReturnCommentDetailBean doInBackground(Void... params) {

                return CommunityService.commentDetails(id);
            }
        }.execute();
    }

    private void comments(final String multifunaction, final String content,
                          final String parentId, final String receiveId) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            // Holds the "replying to" label while the send is in flight; onPostExecute puts it
            // back.
            private CharSequence previousWho;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                previousWho = replyWho.getText();
                replyWho.setText("正在回复...");
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                // The label is hidden and restored whether or not the send succeeded.
                replyWho.setVisibility(View.GONE);
                replyWho.setText(previousWho);
                if (!SystemUtils.validateData(returnMessageBean, CommentDetailsAty.this))
                    return;
                // On success the whole detail is reloaded so the new reply appears, and then the
                // input is cleared.
                commentDetail(id);
                commentSend.setText("");
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityService.comments(multifunaction, content, parentId, receiveId);
            }
        }.execute();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                setResults();
                break;
            case R.id.send:
                if (TextUtils.isEmpty(commentSend.getText().toString().trim())) {
                    return;
                }
                // Sends, in this order: the post id, the reply text, this comment's id as the
                // parent and its author as the receiver.
                comments(postId, commentSend.getText().toString().trim(),
                        id, receiveId);
                // The keyboard closes right after the request starts, without waiting for its
                // result.
                SoftKeyboardUtil.closeKeybord(commentSend, CommentDetailsAty.this);
                break;
        }
    }


    /**
     * Switches the send button's background between two drawables as text appears or disappears.
     */
    TextWatcher sendtextwatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            LogUtils.i("qqqqqqqqqq", temp.length());
            // A non-zero length picks the blue background and zero picks the other. Spaces count
            // here, though a send with only whitespace is still refused.
            if (temp.length() > 0) {
                send.setBackgroundResource(R.drawable.base_10_blue);
            } else {
                send.setBackgroundResource(R.drawable.btn_yucun);
            }
        }
    };

    /**
     * Adapter over the activity's mdata list: the comment row is type 1 and has a like button, and
     * reply rows are type 2.
     */
    public class CommentDetailAdpter extends RecyclerView.Adapter {
        private List<Object> mdata;
        onBaseOnclickLister lister;

        class HeadViewHolder extends RecyclerView.ViewHolder {

            CircleImageView postPic;
            TextView postName;
            TextView postTime;
            TextView postMaintext;
            ImageView giveLike;
            ImageView postComment;
            TextView postCommentNum;
            TextView give_like_num;
            LinearLayout bottom;
            RelativeLayout itemComment;
            HeadViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            CircleImageView postPic;
            TextView postName;
            TextView postTime;
            TextView postMaintext;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * 评论头部为1，回复为2，其余沿用默认类型
         */
        @Override
        public int getItemViewType(int position) {
            // Example: for mdata [comment, reply, reply], positions 0, 1 and 2 give types 1, 2 and
            // 2.
            if (mdata.get(position) instanceof ReturnCommentDetailBean.DataBean.CommentBean) {
                return 1;
            } else if (mdata.get(position) instanceof ReturnCommentDetailBean.DataBean.ReplyBean) {
                return 2;
            }
            return super.getItemViewType(position);
        }

        public CommentDetailAdpter(List<Object> mdata) {
            this.mdata = mdata;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // commentDetail fills mdata with the comment and its replies, which give types 1 and
            // 2; any other type would leave holder null.
            RecyclerView.ViewHolder holder = null;
            View view;
            switch (viewType) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cmdetail_head, parent, false);
                    holder = new HeadViewHolder(view);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cmdetail_content, parent, false);
                    holder = new ViewHolder(view);
                    break;
            }
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            switch (getItemViewType(position)) {
                case 1:
                    ReturnCommentDetailBean.DataBean.CommentBean commentBean = (ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position);
                    HeadViewHolder myHolder = (HeadViewHolder) holder;

                    // When DataUtil.isYear holds for the time, only the month and day are shown;
                    // otherwise the full date is shown.
                    myHolder.postTime.setText(DataUtil.isYear(commentBean.getCommenttime()) ? DataUtil.Anydata(commentBean.getCommenttime(), "MM-dd") : DataUtil.Anydata(commentBean.getCommenttime(), "yyyy-MM-dd"));
                    myHolder.postCommentNum.setText(commentBean.getCountreply());
                    myHolder.give_like_num.setText(commentBean.getUplike());
                    myHolder.postMaintext.setText(commentBean.getContent());
                    // A user like flag of "1" shows the filled like icon, and any other value
                    // shows the plain one.
                    myHolder.giveLike.setImageResource(TextUtils.equals(commentBean.getUserUplike(), "1") ? R.drawable.give_like_on : R.drawable.give_like);
                    // The listener captures this bind's position. With the comment at index 0 that
                    // position is 0, which OnClick uses to find the comment.
                    myHolder.giveLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lister != null) {
                                lister.OnClick(v, position);
                            }
                        }
                    });
                    // Without user info the name and avatar are not set, and the method returns.
                    if (!Utils.isBean(commentBean.getUserinfo())) {
                        return;
                    }
                    myHolder.postName.setText(commentBean.getUserinfo().getNickName());
                    String HeadIcon = commentBean.getUserinfo().getUserHead();
                    // An empty head id or "0" means no picture, so the default avatar is shown;
                    // otherwise the image URL repeats the id as both folder and file name.
                    if (TextUtils.isEmpty(HeadIcon) || TextUtils.equals(HeadIcon, "0")) {
                        myHolder.postPic.setImageResource(R.drawable.default_head1);
                    } else {
                        String url = "http://images.example:81/wap_web/AttchMap/" + HeadIcon + "/" + HeadIcon + ".jpg";
                        ImageLoader.getInstance().displayImage(url, myHolder.postPic);
                    }
                    break;


                case 2:
                    ReturnCommentDetailBean.DataBean.ReplyBean replyBean = (ReturnCommentDetailBean.DataBean.ReplyBean) mdata.get(position);
                    ViewHolder VHolder = (ViewHolder) holder;
                    VHolder.postMaintext.setText(replyBean.getContent());
                    VHolder.postTime.setText(DataUtil.isYear(replyBean.getCommenttime()) ? DataUtil.Anydata(replyBean.getCommenttime(), "MM-dd") : DataUtil.Anydata(replyBean.getCommenttime(), "yyyy-MM-dd"));
                    // For a reply with no user info, the name is blanked, any pending image load
                    // on the reused view is cancelled and the default avatar is set, so the row
                    // shows no earlier user.
                    if (!Utils.isBean(replyBean.getUserinfo())) {
                        VHolder.postName.setText("");
                        ImageLoader.getInstance().cancelDisplayTask(VHolder.postPic);
                        VHolder.postPic.setImageResource(R.drawable.default_head1);
                        return;
                    }
                    VHolder.postName.setText(replyBean.getUserinfo().getNickName());
                    String icon = replyBean.getUserinfo().getUserHead();
                    if (TextUtils.isEmpty(icon) || TextUtils.equals(icon, "0")) {
                        VHolder.postPic.setImageResource(R.drawable.default_head1);
                    } else {
                        String url = "http://images.example:81/wap_web/AttchMap/" + icon + "/" + icon + ".jpg";
                        ImageLoader.getInstance().displayImage(url, VHolder.postPic);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        public String getitemId(int position) {
            // Casts to the comment bean, so the position must be the header row.
            return ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).getCommentId();
        }

        public Object getHeadItem(int position) {
            return mdata.get(position);
        }

        public void setLister(onBaseOnclickLister lister) {
            this.lister = lister;
        }

        /**
         * Sets the user's like flag and moves the count by one: with uplike "5", likes "1" gives
         * "6" and likes "0" gives "4". The count must be a decimal integer string.
         */
        public void setUdpter(int position, String likes) {
            ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).setUserUplike(likes);
            String num = ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).getUplike();
            ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).setUplike(likes.equals("1") ?  Integer.parseInt(num)+1 + "" : Integer.parseInt(num)-1 + "");
            notifyDataSetChanged();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key records the result and finishes before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResults();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The "replying to" label is shown only while the input has focus.
        replyWho.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnClick(View v, int position) {
        ReturnCommentDetailBean.DataBean.CommentBean commentBean = (ReturnCommentDetailBean.DataBean.CommentBean) adpter.getHeadItem(position);
        // The request is sent before the local flip, and its result is not awaited.
        commentGivelike(adpter.getitemId(position));
        // Flips the flag: "1" becomes "0", and any other value becomes "1".
        adpter.setUdpter(position, TextUtils.equals(commentBean.getUserUplike(), "1") ? "0" : "1");
        // setUdpter changed this same bean, so giveLike gets the new state rather than the old
        // one.
        giveLike = commentBean.getUserUplike();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setResults() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("giveLike", giveLike);
        // Result code 1 carries the list position from the Intent and the last like state.
        setResult(1, intent);
        finish();
    }

    /**
     * 点赞 /取消 回复点赞 解题默认点赞成功
     */
    private void commentGivelike(final String postsId) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                // The server reply is only validated; the local like state set in OnClick stays
                // the same either way.
                if (!SystemUtils.validateData(returnMessageBean, CommentDetailsAty.this))
                    return;

            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityService.commentGivelike(postsId);
            }
        }.execute();
    }
}
