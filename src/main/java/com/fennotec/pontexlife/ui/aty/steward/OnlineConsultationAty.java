/*
 * A chat screen for consulting a staff member. It loads the message history page by page from
 * StewardService into a RecyclerView and posts new messages. Each keystroke in the input runs a
 * keyword search, and the matches appear in a popup above the input bar; picking one sends that
 * question. A successful send resets to page 1 and reloads it. A pull-down fetches the next page
 * and puts it in front. The time on screen from onCreate to onDestroy is reported through Task.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.steward.ReturnConSuitBean;
import com.fennotec.pontexlife.model.steward.ReturnConsultTypeBean;
import com.fennotec.pontexlife.model.steward.ReturnIndexKeyBean;
import com.fennotec.pontexlife.module.intefce.OnBaseItemOnClickListenter;
import com.fennotec.pontexlife.module.intefce.OnItemTypeListener;
import com.fennotec.pontexlife.module.service.StewardService;
import com.fennotec.pontexlife.ui.adapter.steward.HousekeeperMessageAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.BasePopupWindow;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SoftKeyboardUtil;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Task;
import com.fennotec.pontexlife.utils.UiUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 在线咨询
 */
public class OnlineConsultationAty extends NewBaseAty implements AdapterView.OnItemClickListener, OnItemTypeListener, SoftKeyboardUtil.OnSoftKeyboardChangeListener, OnRefreshLoadMoreListener {


    LinearLayout btnLeft;
    TextView tvTitle;
    RecyclerView messageList;
    ImageView imgRight;
    EditText etSubmit;
    LinearLayout commentBottom;
    SmartRefreshLayout refreshLayout;
    ReturnConSuitBean.DataBean dataBean;
    /**
     * Latest soft keyboard height from SoftKeyboardUtil, which becomes the popup height while the
     * keyboard is shown.
     */
    private int height;
    private BasePopupWindow popupWindow;
    private String staffId;
    private boolean isLoad = false;
    /**
     * The page requested next: a send resets it to 1, and a pull-down increments it.
     */
    private int pageNum = 1;
    private String pageSize = "20";
    /**
     * The list object the adapter wraps. Page 1 replaces its contents, and later pages are
     * inserted at the front.
     */
    private List<ReturnConSuitBean.DataBean> data;
    private HousekeeperMessageAdapter adapter;
    /**
     * Set by onRefresh so that the load it starts keeps its place instead of jumping to the last
     * message.
     */
    private boolean isRefresh;
    private String phone;
    /**
     * The tsId of the first item on page 1. It is passed to Task.recordPhone when a call is
     * placed.
     */
    private String tsId;
    private String staffPicId;

    /**
     * Milliseconds since the epoch, taken in onCreate and onDestroy.
     */
    private long startTime;
    private long endTime;

    /**
     * 文字监听
     */
    private TextWatcher text = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input hides the popup. Any other change starts a new search, and index() drops
            // replies that no longer match the text.
            if (TextUtils.isEmpty(etSubmit.getText().toString())) {
                popupWindow.dismiss();
            } else {
                index(etSubmit.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_online_consultation);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses the bound view fields.
        initView();

        startTime = new Date().getTime();
    }

    @Override
    protected void initView() {
        // Resizes the window for the keyboard so the input bar and the popup anchored to it stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        staffId = getIntent().getStringExtra("staffId");
        phone = getIntent().getStringExtra("phone");
        staffPicId = getIntent().getStringExtra("staffPicId");
        data = new ArrayList<>();
        tvTitle.setText("在线咨询");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.ic_blue_call);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down is used, to fetch further pages, so onLoadMore stays empty.
        refreshLayout.setEnableLoadMore(false);//禁用加载更多
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);// 创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局
        messageList.setLayoutManager(layoutManager);// 将创建的布局管理设置给RecyclerView

        consultList(String.valueOf(pageNum), pageSize);

        etSubmit.addTextChangedListener(text);
        // Keyboard changes drive the popup height and scroll the list to its last message.
        SoftKeyboardUtil.observeSoftKeyboard(this, this);
        // The popup must exist before any text or keyboard callback calls dismiss or setHeight on
        // it.
        initWindow();//索引咨询悬浮窗
        //添加默认消息
        if (!NDSharedPref.getIsConsulting() && !TextUtils.isEmpty(NDSharedPref.getSystem())) {
            send(staffId, NDSharedPref.getSystem(), null, "D", "1");
        }
    }

    /**
     * 索引提示咨询悬浮框
     */
    private void initWindow() {
        popupWindow = new BasePopupWindow(this, new OnBaseItemOnClickListenter() {
            @Override
            public void OnItemClick(View v, int position, String param) {
                // The position indexes the list the popup currently holds. The question's HTML is
                // stripped before sending, and param goes as the said argument.
                List<ReturnIndexKeyBean.DataBean.ListBean> data = popupWindow.getData();
                popupWindow.dismiss();
                LogUtils.i("点击", new Gson().toJson(data.get(position)));
                send(staffId, Html.fromHtml(data.get(position).getQuestion()).toString(), param, "B", "2");
            }
        });
    }

    /**
     * 咨询列表
     *
     * @param pageNum
     * @param pageSize
     */
    private void consultList(final String pageNum, final String pageSize) {
        // Each call runs on a newly created cached thread pool.
        new AsyncTask<Void, Void, ReturnConSuitBean>() {
            @Override
            protected ReturnConSuitBean doInBackground(Void... voids) {
                return StewardService.consultList(pageNum, pageSize);
            }

            @Override
            protected void onPostExecute(ReturnConSuitBean returnBean) {
                super.onPostExecute(returnBean);
                // Stops the refresh spinner whatever the response, including failed ones.
                refreshLayout.finishRefresh();//结束刷新动画
                if (SystemUtils.validateData(returnBean, OnlineConsultationAty.this)) {
                    if (returnBean.getData() != null) {
                        // pageNum is compared as the string "1". Page 1 replaces the list. Other
                        // pages are prepended: with 20 messages shown, a page 2 of 20 gives 40,
                        // with the new ones at positions 0–19.
                        if (TextUtils.equals(pageNum, "1")) {
                            if (Utils.isLiet(returnBean.getData())) {
                                tsId = returnBean.getData().get(0).getTsId();
                            }
                            data.clear();
                            data.addAll(returnBean.getData());
                        } else {
                            data.addAll(0, returnBean.getData());
                        }
                        // The adapter is created on the first response with data and shares the
                        // data list, so later clear and add calls only need a notify.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new HousekeeperMessageAdapter(data);
                            messageList.setAdapter(adapter);
                            adapter.setStaffPicId(staffPicId);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setListener(OnlineConsultationAty.this);
                }
                // Scrolls to the last message unless this load came from a pull-down. In that case
                // the flag is cleared so the next load scrolls again.
                if (!isRefresh) {
                    messageList.scrollToPosition(data.size() - 1);//定位到最后一条
                } else {
                    isRefresh = false;
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 发送消息
     *
     * @param content
     * @param said
     * @param classification
     * @param type
     */
    private void send(final String staffid, final String content, final String said, final String classification, final String type) {

        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                // For type "2" the content is also passed as the last argument. Otherwise that
                // argument is null.
                return StewardService.insertConsult(staffid, content, said, classification, type, TextUtils.equals(type, "2") ? content : null);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnBean) {
                super.onPostExecute(returnBean);
                // On success, clearing the input also hides the popup through the TextWatcher.
                // Reloading page 1 replaces any local echo added in onClick with the server's
                // list.
                if (SystemUtils.validateData(returnBean, OnlineConsultationAty.this)) {
                    etSubmit.setText("");
                    pageNum = 1;
                    consultList(String.valueOf(pageNum), pageSize);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 咨询索引搜索
     *
     * @param key
     */
    private void index(final String key) {

        new AsyncTask<Void, Void, ReturnIndexKeyBean>() {
            @Override
            protected ReturnIndexKeyBean doInBackground(Void... voids) {
                return StewardService.keyWordSearch(key);
            }

            @Override
            protected void onPostExecute(ReturnIndexKeyBean returnBean) {
                super.onPostExecute(returnBean);
                // Discards replies for text that has since changed, so an out-of-order reply
                // cannot show outdated suggestions.
                if (!TextUtils.equals(key, etSubmit.getText().toString())) {
                    return;
                }
                // The popup is shown only for a non-empty result list. Every other outcome hides
                // it.
                if (SystemUtils.validateData(returnBean, OnlineConsultationAty.this)) {
                    if (returnBean.getData() != null) {
                        if (Utils.isLiet(returnBean.getData().getList())) {
                            popupWindow.setData(returnBean.getData().getList());
                            popupWindow.show(commentBottom);
                            // Keeps focus in the input after the popup appears so typing can
                            // continue.
                            etSubmit.setFocusable(true);
                            etSubmit.setFocusableInTouchMode(true);
                            etSubmit.requestFocus();
                        } else {
                            popupWindow.dismiss();
                        }
                    } else {
                        popupWindow.dismiss();
                    }
                } else {
                    popupWindow.dismiss();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Receives clicks on btn_left, logistics and rtv_send, as wired by the view binding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.logistics://电话
                // ACTION_CALL dials straight away, which needs the CALL_PHONE permission, rather
                // than opening the dialer.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                Task.recordPhone(staffId, tsId);//客服页面拨打电话
                break;
            case R.id.rtv_send:
                if (TextUtils.isEmpty(etSubmit.getText().toString())) {
                    return;
                }
                // A local echo with type "2" shows the message at once, until the reload after a
                // successful send replaces the list.
                ReturnConSuitBean.DataBean dataBean = new ReturnConSuitBean.DataBean();
                dataBean.setContent(etSubmit.getText().toString());
                dataBean.setType("2");
                data.add(dataBean);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                send(staffId, etSubmit.getText().toString(), null, "A", "2");
                // send has already captured the text. Clearing the input also hides the suggestion
                // popup.
                etSubmit.setText("");

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = new Date().getTime();

        // Reports the duration in whole seconds, using integer division: 95,400 ms becomes "95".
        Task.recordTime("2", String.valueOf((endTime - startTime) / 1000));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(int callId, String typeMessage, Object objectmessage) {
        ReturnConsultTypeBean.ListBean data = (ReturnConsultTypeBean.ListBean) objectmessage;
        LogUtils.i("点击", new Gson().toJson(data));
        if (TextUtils.equals(typeMessage, "B")) {
            String question = data.getName();
            send(staffId, question, data.getId(), "B", "2");

        } else {
            Task.recordIndex(data.getName());
            if (TextUtils.equals(data.getType(), "0")) {//服务动态
                startActivity(new Intent(this, ButlerMessageAty.class).putExtra("staffId", staffId).
                        putExtra("staffPicId", staffPicId).putExtra("phone", phone));
            } else if (TextUtils.equals(data.getType(), "-1")) {//电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                Task.recordPhone(staffId, tsId);//客服页面拨打电话
            } else {
                UiUtils.startActivity(this, data.getType());
            }
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        height = softKeybardHeight;
        LogUtils.i("软键盘高度", softKeybardHeight);
        if (!visible) {//收起
            popupWindow.dismiss();
        } else {
            popupWindow.setHeight(height);
            smoothScrollToPosition();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // After a one-second delay it requests the next page. isRefresh stops the result from
        // jumping the list to the bottom.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                ++pageNum;
                isRefresh = true;
                consultList(String.valueOf(pageNum), pageSize);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    /**
     * Scrolls only when the list has items, so the target index, item count minus one, is never
     * negative.
     */
    private void smoothScrollToPosition() {
        if (adapter != null && adapter.getItemCount() > 0) {
            messageList.getLayoutManager().smoothScrollToPosition(messageList, null, adapter.getItemCount() - 1);
        }
    }
}
