/*
 * Shows one left message with its list of replies and lets a permitted user post a reply. Startup
 * reads the poster id, message id, moderator flag and an optional JSON payload from the intent,
 * then loads the details in the background through CommunityMineService. The result fills the
 * header views and refills the shared mdata list that backs the adapter. A successful reply clears
 * the input and reloads the details, so the list and reply count come from the server again.
 * Refresh and load-more are switched off, and their callbacks do nothing.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.RetuenLeaveMessageBean;
import com.fennotec.pontexlife.model.community.ReturnCommentDetailBean;
import com.fennotec.pontexlife.model.community.ReturnLeaveMsgBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class LeaveMsgDetailsAty extends NewBaseAty implements OnRefreshLoadMoreListener {

    @BindView(R.id.leavemsg_time)
    TextView leavemsgTime;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ni_pic)
    CircleImageView niPic;
    @BindView(R.id.ni_name)
    TextView niName;
    @BindView(R.id.ni_label)
    TextView niLabel;
    @BindView(R.id.ni_time)
    TextView niTime;
    @BindView(R.id.ni_layout)
    LinearLayout niLayout;
    @BindView(R.id.ni_maintext)
    TextView niMaintext;
    @BindView(R.id.ni_image)
    NineGridView niImage;
    @BindView(R.id.placepositioning)
    TextView placepositioning;
    @BindView(R.id.cm_item)
    RelativeLayout cmItem;
    @BindView(R.id.post_detail_recy)
    RecyclerView cmDetailRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_send)
    EditText commentSend;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.relyLayout)
    RelativeLayout relyLayout;
    @BindView(R.id.bottom_lay)
    RelativeLayout bottomLay;
    @BindView(R.id.all_comment)
    TextView allComment;


    private String userId;//发帖人Id
    private String commentId; //留言Id
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place, never replaced.
     */
    private List<Object> mdata;
    LeaveMsgDetailAdpter adpter;
    private int size;
    private boolean isModerator = false;   //判断是不是管理员
    private String msgData; //消息内容
    private RetuenLeaveMessageBean.DataBean date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_postdetail);
        // Binding must come before initView, which reads the bound views; called later, those
        // fields would still be null.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        tvTitle.setText("留言详情");
        userId = getIntent().getStringExtra("userId");
        commentId = getIntent().getStringExtra("commentId");
        isModerator = getIntent().getBooleanExtra("isModerator", false);
        msgData = getIntent().getStringExtra("msgData");
        // The reply bar shows for moderators or when the poster is the signed-in owner;
        // TextUtils.equals also counts two nulls as equal.
        relyLayout.setVisibility(isModerator || TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.VISIBLE : View.GONE);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures are disabled, matching the empty onRefresh and onLoadMore below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A payload, when present, overrides the ids from the extras and always shows the reply
        // bar. Example: {"param":{"userId":"42","parent":"7"}} gives userId "42" and commentId
        // "7".
        if (!TextUtils.isEmpty(msgData)) {
            Type type = new TypeToken<Map<String, Map<String, String>>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, Map<String, String>> map = gson.fromJson(msgData, type);
            Map<String, String> param = map.get("param");
            userId = param.get("userId");
            commentId = param.get("parent");
            relyLayout.setVisibility(View.VISIBLE);
        }

        bottomLay.setVisibility(View.GONE);
        niLabel.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cmDetailRecy.setLayoutManager(linearLayoutManager);
        // The load comes after the payload step so it uses the final ids.
        LeaveMsgDetails(userId, commentId);
        commentSend.addTextChangedListener(sendtextwatcher);

    }

    /**
     * Keeps the send button's background and enabled state in step with whether the input holds
     * any text.
     */
    TextWatcher sendtextwatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Holds the text as it was before the edit; it is only logged afterwards.
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.i("qqqqqqqqqq",temp.length());
            // 按输入后的内容决定发送按钮是否可用
            send.setBackgroundResource(editable.length() > 0 ? R.drawable.base_10_blue : R.drawable.btn_yucun);
            send.setEnabled(editable.length() > 0);
        }
    };

    /**
     * Reached through the debounced listeners set by the activity's view binding for the back and
     * send views.
     */
    @OnClick({R.id.btn_left, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.send:
                // Only a fully empty input is ignored; whitespace-only text is still sent.
                if(TextUtils.isEmpty(commentSend.getText().toString())){
                    return;
                }
                // The signed-in owner replies to the poster userId, with commentId as the parent
                // message.
                respondComments(NDSharedPref.getOwnerid(), userId, commentSend.getText().toString(), commentId);
                break;
        }
    }


    /**
     * Wraps the activity's shared list; each row, whatever its type, is inflated from
     * item_cmdetail_content into a plain ViewHolder.
     */
    public class LeaveMsgDetailAdpter extends RecyclerView.Adapter {

        private List<Object> mdata;
        onBaseOnclickLister lister;

        public LeaveMsgDetailAdpter(List<Object> data) {
            this.mdata = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cmdetail_content, viewGroup, false);
            return new LeaveMsgDetailAdpter.ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // The cast needs every list entry to be a MapBean, as LeaveMsgDetails fills it.
            ReturnLeaveMsgBean.DataBean.MapBean beanx = (ReturnLeaveMsgBean.DataBean.MapBean) mdata.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.postMaintext.setText(beanx.getCONTENT());
            // DataUtil.isYear picks the "MM-dd HH:mm:ss" pattern; otherwise the full "yyyy-MM-dd"
            // date is shown.
            holder.postTime.setText(DataUtil.isYear(beanx.getTime()) ? DataUtil.Anydata(beanx.getTime(), "MM-dd HH:mm:ss") : DataUtil.Anydata(beanx.getTime(), "yyyy-MM-dd"));
            holder.postName.setText(beanx.getNickName());
            String pic = beanx.getImage();
            // An empty id or "0" means no picture. Otherwise the id names both the folder and the
            // file, e.g. "abc" gives ".../abc/abc.jpg".
            if (!TextUtils.isEmpty(pic) && !TextUtils.equals(pic, "0")) {
                String url = "http://media.example:81/wap_web/AttchMap/" + pic + "/" + pic + ".jpg";
                ImageLoader.getInstance().displayImage(url, holder.postPic);
            } else {
                // Setting the default explicitly stops a recycled row from keeping the avatar of
                // the item it showed before.
                holder.postPic.setImageResource(R.drawable.default_head1);
            }
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }

        public String getitemId(int position) {
            Object o = mdata.get(position);
            return ((ReturnCommentDetailBean.DataBean.CommentBean) o).getCommentId();
        }

        public Object getHeadItem(int position) {
            return mdata.get(position);
        }

        public void setLister(onBaseOnclickLister lister) {
            this.lister = lister;
        }

        /**
         * Sets the user's like flag and moves the count by one: flag "1" turns a count of "5" into
         * "6", any other flag turns it into "4". The stored count must parse as an integer.
         */
        public void setUdpter(int position, String userUplik) {
            ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).setUserUplike(userUplik); //修改点赞的状态
            String uplik = ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).getUplike();
            ((ReturnCommentDetailBean.DataBean.CommentBean) mdata.get(position)).setUplike(userUplik.equals("1") ? Integer.parseInt(uplik) + 1 + "" : (Integer.parseInt(uplik) - 1) + ""); //修改点赞的数量
            // Rebinds every row, not just the changed one.
            this.notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.post_pic)
            CircleImageView postPic;
            @BindView(R.id.post_name)
            TextView postName;
            @BindView(R.id.post_time)
            TextView postTime;
            @BindView(R.id.post_maintext)
            TextView postMaintext;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Adds the like and comment controls and the bottom bar to the four fields of the plain
         * holder.
         */
        class HeadViewHolder extends RecyclerView.ViewHolder {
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
            @BindView(R.id.give_like_num)
            TextView give_like_num;
            @BindView(R.id.bottom)
            LinearLayout bottom;
            @BindView(R.id.item_comment)
            RelativeLayout itemComment;

            HeadViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    //获取留言详情内容
    private void LeaveMsgDetails(final String userId, final String CommentId) {
        // The service call runs off the main thread; onPostExecute runs on the UI thread, where
        // views may be touched.
        new AsyncTask<Void, Void, ReturnLeaveMsgBean>() {
            @Override
            protected ReturnLeaveMsgBean doInBackground(Void... voids) {
                return CommunityMineService.LeaceMsgDetalis(userId, CommentId);
            }

            @Override
            protected void onPostExecute(ReturnLeaveMsgBean returnLeaveMsgBean) {
                super.onPostExecute(returnLeaveMsgBean);
                // This return code is checked before general validation: the screen closes and
                // shows the server's message.
                if (TextUtils.equals(returnLeaveMsgBean.getRetCode(), "BT0003")) {
                    finish();
                    NDToast.showToast(returnLeaveMsgBean.getRetMsg());
                    return;
                }
                if (SystemUtils.validateData(returnLeaveMsgBean, LeaveMsgDetailsAty.this)) {
                        niTime.setText(DataUtil.isYear(returnLeaveMsgBean.getData().getCommentTime())?DataUtil.Anydata(returnLeaveMsgBean.getData().getCommentTime(),"MM-dd HH:mm:ss"):DataUtil.Anydata(returnLeaveMsgBean.getData().getCommentTime(),"yyyy-MM-dd"));
                    niMaintext.setText(returnLeaveMsgBean.getData().getContent());
                    niName.setText(returnLeaveMsgBean.getData().getNickName());
                    // Shows the number of replies, e.g. three map entries give "共回复(3条)".
                    allComment.setText("共回复(" + returnLeaveMsgBean.getData().getMap().size() + "条)");
                    String pic = returnLeaveMsgBean.getData().getImage();
                    if (!TextUtils.isEmpty(pic) && !TextUtils.equals(pic, "0")) {
                        String url = "http://media.example:81/wap_web/AttchMap/" + pic + "/" + pic + ".jpg";
                        ImageLoader.getInstance().displayImage(url, niPic);
                    } else {
                        niPic.setImageResource(R.drawable.default_head1);
                    }
                    // Refilling in place means the existing adapter only needs
                    // notifyDataSetChanged; the first load creates the adapter and attaches it.
                    mdata.clear();
                    mdata.addAll(returnLeaveMsgBean.getData().getMap());
                    if (adpter != null) {
                        adpter.notifyDataSetChanged();
                    } else {
                        adpter = new LeaveMsgDetailAdpter(mdata);
                        cmDetailRecy.setAdapter(adpter);
                    }

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //回复留言
    private void respondComments(final String senderId,final String commentedId,final String content,final String parent) {
        // Posts the reply off the main thread, then on success reloads the details.
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return CommunityMineService.respondComments(senderId,commentedId,content,parent);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, LeaveMsgDetailsAty.this)) {
                    NDToast.showToast("回复成功");
                    commentSend.setText("");
                    SoftKeyboardUtil.closeKeybord(commentSend,LeaveMsgDetailsAty.this);//隐藏输入法
                    // Reloads with the activity's userId and commentId fields, not the parameters,
                    // so it uses the ids fixed in initView.
                    LeaveMsgDetails(userId, commentId);
                }
            }
        }.execute();
    }


    /**
     * Empty because refresh is disabled in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Empty because load-more is disabled in initView.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
