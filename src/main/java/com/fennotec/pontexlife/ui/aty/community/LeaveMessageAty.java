/*
 * Shows a user's message board as a vertical list, lets the board owner delete or reply to
 * messages, and lets other users open a screen to leave a new one. onResume loads page one in the
 * background and refills the shared list mdata, which the inner adapter holds by reference, so a
 * refresh only needs notifyDataSetChanged. Row actions come back through two listeners set on the
 * adapter: the popup listener drives delete and reply, each of which reloads page one on success,
 * and the row click listener opens the details screen. Whether the viewer owns the board is
 * decided by comparing userId with the stored owner id.
 */
package com.fennotec.pontexlife.ui.aty.community;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.community.RetuenLeaveMessageBean;
import com.fennotec.pontexlife.module.intefce.OnpupwndowListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.CommunityMineService;
import com.fennotec.pontexlife.ui.adapter.CmLeaveMsgReplyAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.fennotec.pontexlife.ui.widget.CmReleasePopupwndow;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NotScrollListView;
import com.fennotec.pontexlife.ui.widget.ReplyPupwndow;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.ScreenUtil;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 留言板
 */
public class LeaveMessageAty extends NewBaseAty implements onBaseOnclickLister {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_trecycler)
    RecyclerView baseTrecycler;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.no_release)
    LinearLayout noRelease;
    /**
     * Single list created in initView and passed to the adapter; it is cleared and refilled in
     * place and never replaced, so the adapter always reads the current data.
     */
    private List<RetuenLeaveMessageBean.DataBean> mdata;
    LeaveMsgAdpter adpter;
    /**
     * Id of the board owner, read from the launching intent; compared with the logged-in owner id
     * to choose the title, the right button and delete rights.
     */
    private String userId;
    private String msgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_recyclerview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        mdata = new ArrayList<>();
        userId = getIntent().getStringExtra("userId");
        LinearLayoutManager manager = new LinearLayoutManager(this);//线性布局管理
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        baseTrecycler.setLayoutManager(manager);
        // On the viewer's own board the plain title is shown and the leave-message button is
        // hidden; on anyone else's board the other title and the button appear.
        tvTitle.setText(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? "留言板" : "他的留言板");
        textRight.setText("留言");
        textRight.setVisibility(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the front, for example after a message was written in the edit screen.
        LeaveMessage("1", userId);
    }

    /**
     * Fetches one page of messages off the main thread; every caller in this class asks for page
     * "1", so the list is always replaced by the first page.
     */
    private void LeaveMessage(final String pageNum, final String userId) {
        AsyncTask<Void, Void, RetuenLeaveMessageBean> task = new AsyncTask<Void, Void, RetuenLeaveMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(RetuenLeaveMessageBean retuenLeaveMessageBean) {
                super.onPostExecute(retuenLeaveMessageBean);
                dismissLoading();
                // If the response fails validation or its data list fails the list check, the
                // empty view is shown instead of the list and mdata keeps its old contents.
                if (SystemUtils.validateData(retuenLeaveMessageBean, LeaveMessageAty.this)
                        && Utils.isLiet(retuenLeaveMessageBean.getData())) {
                    noRelease.setVisibility(View.GONE);
                    baseTrecycler.setVisibility(View.VISIBLE);
                    // Clearing and refilling the same list keeps the adapter's reference valid.
                    mdata.clear();
                    mdata.addAll(retuenLeaveMessageBean.getData());
                    if (adpter != null) {
                        adpter.notifyDataSetChanged();
                    } else {
                        // The adapter is built only on the first successful load, and both
                        // listeners are attached right after it is set, before any row can be
                        // tapped.
                        adpter = new LeaveMsgAdpter(mdata, LeaveMessageAty.this, userId);
                        baseTrecycler.setAdapter(adpter);
                        adpter.setOnpupwndowListenter(pupwndowListenter());
                        adpter.setLister(LeaveMessageAty.this);
                    }
                } else {
                    noRelease.setVisibility(View.VISIBLE);
                    baseTrecycler.setVisibility(View.GONE);
                }
            }

            @Override
            protected RetuenLeaveMessageBean doInBackground(Void... params) {
                return CommunityMineService.LeaveMessage(pageNum, userId);
            }
        };
        // Unlike the reply and delete tasks, which use AsyncTask's default executor, each load
        // runs on a newly created cached thread pool.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Sends a reply from ownerId to beAccountId on message commentId without a loading indicator;
     * on success it shows a toast and reloads page one for ownerId.
     */
    private void respondComments(final String ownerId, final String beAccountId, final String msgContent, final String commentId) {

        AsyncTask<Void, Void, ReturnMessageBean> task = new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                if (SystemUtils.validateData(returnMessageBean, LeaveMessageAty.this)) {
                    NDToast.showToast("回复成功");
                    LeaveMessage("1", ownerId);
                }

            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityMineService.respondComments(ownerId, beAccountId, msgContent, commentId);
            }
        };
        task.execute();
    }


    /**
     * Deletes message commentId from ownerId's board behind the loading indicator and reloads page
     * one only if the response passes validation; otherwise the list is left as it was.
     */
    private void delectLeaveMsg(final String ownerId, final String commentId) {
        AsyncTask<Void, Void, ReturnMessageBean> task = new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }


            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean, LeaveMessageAty.this)) {
                    LeaveMessage("1", ownerId);
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return CommunityMineService.delectLeaveMsg(ownerId, commentId);
            }
        };
        task.execute();
    }


    /**
     * Builds the listener the row popup calls back; every position indexes the adapter's current
     * mdata, so it must be below the list size at the time of the call.
     */
    private OnpupwndowListenter pupwndowListenter() {
        OnpupwndowListenter onpupwndowListenter = new OnpupwndowListenter() {

            @Override
            public void delect(int position) {
                // Deletion runs against this board's owner, and the popup is only reachable when
                // the viewer owns the board.
                delectLeaveMsg(userId, adpter.getItemid(position));
            }

            @Override
            public void reply(final int position) {
                final String prantId = adpter.getItemid(position);
                // The reply popup is created for the message being answered, prantId.
                final ReplyPupwndow pupwndow = new ReplyPupwndow(LeaveMessageAty.this, prantId);
                if (pupwndow.isShowing()) {
                    pupwndow.dismiss();
                }
                pupwndow.setOnclickLister(new onBaseOnclickLister() {
                    @Override
                    public void OnClick(View view, int index) {
                        // The reply is sent as the logged-in owner to the author of the message at
                        // position, with the trimmed input text; the keyboard is closed before the
                        // popup is dismissed.
                        respondComments(NDSharedPref.getOwnerid(), adpter.getUserId(position), pupwndow.getEdittext().getText().toString().trim(), prantId);
                        SoftKeyboardUtil.closeKeybord(pupwndow.getEdittext(), LeaveMessageAty.this);
                        pupwndow.dismiss();
                    }
                });
                pupwndow.showAtLocation();
                // Opening the keyboard is delayed by 100 ms so it runs after showAtLocation has
                // put the popup and its edit text on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoftKeyboardUtil.openKeybord(pupwndow.getEdittext(), LeaveMessageAty.this);
                    }
                }, 100);
            }

            @Override
            public void sharetype(int backtype, int sharetpe) {

            }
        };
        return onpupwndowListenter;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Back closes the screen; the right button opens the editor for a new message on this board
     * and passes the owner id along.
     */
    @OnClick({R.id.btn_left, R.id.text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(this, EditLeaveMessageAty.class).putExtra("userId", userId));
                break;
        }
    }

    /**
     * Opens the details screen with the message author, its comment id, the message object itself
     * and a moderator flag that is true only on the viewer's own board.
     */
    @Override
    public void OnClick(View view, int position) {
        startActivity(new Intent(LeaveMessageAty.this, LeaveMsgDetailsAty.class).putExtra("userId", adpter.getUserId(position)).putExtra("commentId", adpter.getItemid(position)).putExtra("data", (Serializable) adpter.getItem(position)).putExtra("isModerator", TextUtils.equals(userId, NDSharedPref.getOwnerid())));
    }


    /**
     * Binds each message to a row showing author, time, text, up to two replies and avatar, and
     * sends drop-down and row clicks to listeners set from outside.
     */
    public class LeaveMsgAdpter extends RecyclerView.Adapter<LeaveMsgAdpter.LeaveMsgViewHolder> {

        private Context context;
        /**
         * Same list object as the activity's mdata, so changes made there appear after
         * notifyDataSetChanged.
         */
        List<RetuenLeaveMessageBean.DataBean> mdata;
        private String userId;
        private OnpupwndowListenter onpupwndowListenter;

        public LeaveMsgAdpter(List<RetuenLeaveMessageBean.DataBean> mdata, Context context, String userId) {
            this.mdata = mdata;
            this.context = context;
            this.userId = userId;

        }

        @Override
        public LeaveMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params of the row's root are not taken
            // from its parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leavemessage, null);
            return new LeaveMsgViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final LeaveMsgViewHolder holder, final int position) {
            holder.postName.setText(mdata.get(position).getNickName());
            holder.postMaintext.setText(mdata.get(position).getContent());
            // The format depends on DataUtil.isYear for the comment time: true gives month, day
            // and clock time, false gives the full date.
            holder.postTime.setText(DataUtil.Anydata(mdata.get(position).getCommentTime(), DataUtil.isYear(mdata.get(position).getCommentTime()) ? "MM-dd HH:mm:ss" : "yyyy-MM-dd"));
            //展示列表数据
            if (Utils.isLiet(mdata.get(position).getMap())) {
                //列表大于两个时，只展示前两个消息
                List lst = new ArrayList<>();
                // Only the first two replies go to the reply list, but the full count is passed
                // too; five replies give a list of two and a count of 5, while two replies give
                // both and a count of 2.
                if (mdata.get(position).getMap().size() > 2) {
                    lst.add(mdata.get(position).getMap().get(0));
                    lst.add(mdata.get(position).getMap().get(1));
                } else {
                    lst.addAll(mdata.get(position).getMap());
                }
                holder.post_lsit.setAdapter(new CmLeaveMsgReplyAdpter(lst, mdata.get(position).getMap().size()));
            } else {
                // Rows without replies still get a new empty adapter, so a recycled row does not
                // keep the previous message's replies.
                holder.post_lsit.setAdapter(new CmLeaveMsgReplyAdpter(new ArrayList<>(), 0));
            }
            // The height is measured after the adapter is set, so the inner list fits the replies
            // just bound.
            SystemUtils.setListViewHeightBasedOnChildren(holder.post_lsit);

            //展示头像
            String image = mdata.get(position).getImage();
            // An empty or "0" image id falls back to the default avatar; otherwise the URL uses
            // the id as both folder and file name, followed by .jpg.
            if (!TextUtils.isEmpty(image) && !TextUtils.equals(image, "0")) {
                String imageurl = "http://media.example:81/wap_web/AttchMap/" + image + "/" + image + ".jpg";
                ImageLoader.getInstance().displayImage(imageurl, holder.postPic);
            } else {
                holder.postPic.setImageResource(R.drawable.default_head1);
            }
            //管理员在自己的留言板展示删除按钮
            holder.postDropDown.setVisibility(TextUtils.equals(userId, NDSharedPref.getOwnerid()) ? View.VISIBLE : View.GONE);
            // The menu opens below the button when the space from its top to the screen bottom
            // exceeds the row height, otherwise above it; with a 1920 px screen, the button top at
            // 1500 and a 300 px row, 420 > 300 puts it at 1500 + h + 10, while with the top at
            // 1700 only 220 is left and it goes to 1700 - h - 10.
            holder.postDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] location = new int[2];
                    holder.postDropDown.getLocationOnScreen(location);
                    LogUtils.i("宽", location[0]);
                    LogUtils.i("高", location[1]);
                    int h = holder.postDropDown.getHeight();
                    CmReleasePopupwndow pop = null;
                    if (ScreenUtil.getScreenHeight(context) - location[1] > holder.levsmsg_layout.getHeight()) {
                        //下方有空间时在按钮下方显示
                        pop = new CmReleasePopupwndow(context, location[1] + h + 10, position, 2, true);

                    } else {
                        pop = new CmReleasePopupwndow(context, location[1] - h - 10, position, 2, false);
                    }
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        // The popup gets the row position, so its delete or reply callback through
                        // onpupwndowListenter names this message.
                        pop.setListenter(onpupwndowListenter);
                        pop.showAtLocation(LayoutInflater.from(context).inflate(R.layout.base_title_recyclerview, null), Gravity.TOP, 0, 0);
                    }
                }
            });
            // The row click reports the position captured at bind time and does nothing until
            // setLister has been called.
            holder.levsmsg_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null) {
                        lister.OnClick(v, position);
                    }
                }
            });
        }

        class LeaveMsgViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.post_pic)
            CircleImageView postPic;
            @BindView(R.id.post_name)
            TextView postName;
            @BindView(R.id.post_time)
            TextView postTime;
            @BindView(R.id.post_maintext)
            TextView postMaintext;
            @BindView(R.id.post_drop_down)
            ImageView postDropDown;
            @BindView(R.id.post_lsit)
            NotScrollListView post_lsit;
            @BindView(R.id.levsmsg_layout)
            RelativeLayout levsmsg_layout;

            LeaveMsgViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        private onBaseOnclickLister lister;

        public void setLister(onBaseOnclickLister lister) {
            this.lister = lister;
        }

        public void setOnpupwndowListenter(OnpupwndowListenter onpupwndowListenter) {
            this.onpupwndowListenter = onpupwndowListenter;
        }


        /**
         * Position lookups read the shared list directly, so the position must be below the
         * current mdata size.
         */
        public String getItemid(int position) {
            return mdata.get(position).getCommentId();
        }

        public String getUserId(int position) {
            return mdata.get(position).getUserId();
        }

        public Object getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public int getItemCount() {
            return mdata.size();
        }
    }


}
