/*
 * Shows a pull-to-refresh list of service work orders of one type, where the type comes from the
 * fragment's arguments. onActivityCreated puts the status view into its loading state, then
 * loadData sets up the refresh layout and RecyclerView and starts a background query through
 * doQueryWorkbillList. The result replaces the data list, goes to the adapter, and switches the
 * status view to content, empty or no-network. The same query runs again on pull-to-refresh and
 * whenever an activity started from here returns. Item clicks come back through OnClick with a row
 * position and use the matching entry in data to open payment, a detail web page or the phone
 * dialer.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnQueryWorkbill;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.ServiceOrderAdapter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.ButtonUtils;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：这个类是服务工单的入口的布局
 */

public class ServiceOrderFragment extends BaseFragment implements onBaseOnclickLister, OnRefreshLoadMoreListener {
    /**
     * Created in loadData; it lays the list out vertically and not reversed.
     */
    private LinearLayoutManager mdlayoutManager;

    /**
     * Kept across onCreateView calls so that a recreated view hierarchy reuses the layout inflated
     * the first time.
     */
    private View parentView; // 父布局的实例
    /**
     * Key under which newInstance stores the tab type and loadData reads it back.
     */
    private static final String TABTYPE = "0"; // 参数中存储tabType所用的键
    /**
     * These three fields are package-private so that ServiceOrderFragment_ViewBinding can assign
     * them. They are usable only after ButterKnife.bind runs in onCreateView and are null again
     * after unbind.
     */
    MultipleStatusView multipleStatusView; // 定义一个多状态视图组件，用来显示加载或操作结果状态
    SmartRefreshLayout refreshLayout; // 用来管理刷新和加载更多的功能
    RecyclerView messageList; // 用来显示数据列表的组件
    /**
     * Rows last loaded. OnClick indexes it by adapter position, so it must hold the same list that
     * was last passed to adapter.Notify.
     */
    private List<ReturnQueryWorkbill.BodyBean.DataBean> data; // 用来存储数据列表数据项的列表
    private ServiceOrderAdapter adapter; // 用来显示数据列表数据项的适配器
    /**
     * The initial value is replaced in loadData by the tab type taken from the arguments.
     */
    private String type = "BX"; // 工单类型

    /**
     * Use this factory so that loadData finds the tab type in getArguments(); a fragment built any
     * other way has no arguments to read.
     */
    public static ServiceOrderFragment newInstance(String tabType) {
        Bundle args = new Bundle(); // 创建一个新的Bundle对象，用来存储传递给Fragment的参数
        args.putString(TABTYPE, tabType); // 将"tabType"参数传递给Bundle对象
        ServiceOrderFragment fragment = new ServiceOrderFragment(); // 创建一个新的ServiceOrderFragment对象
        fragment.setArguments(args); // 将Bundle对象传递给Fragment对象
        return fragment; // 将创建好的Fragment对象返回
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initListener() {

    }

    // 在Fragment被创建时，初始化Fragment的UI界面并返回一个View对象
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 当调用onCreateView方法时，如果parentView为null，则加载布局文件
        if (parentView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            parentView = inflater.inflate(R.layout.fragment_service_order_layout, container, false);
        }

        // 如果parentView的父视图不为空，则从父视图中移除parentView
        ViewGroup parent = (ViewGroup) parentView.getParent();
        // The cached view can still be attached to the container of an earlier view hierarchy, and
        // Android refuses to add a view that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(parentView);
        }

        // 绑定布局文件中的控件
        ButterKnife.bind(this, parentView);

        PontexAty.isexit.booleanValue();

        // 返回parentView
        return parentView;
    }

    // 当Activity被创建时，调用此方法
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 调用父类的onActivityCreated方法
        super.onActivityCreated(savedInstanceState);

        // 查找视图
        findViewById();

        // 初始化监听器
        initListener();

        // 初始化视图
        initView();

        // 加载数据
        loadData();
    }

    @Override
    protected void initView() {
        // The loading state stays until the first query result switches it to content, empty or
        // no-network.
        multipleStatusView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Reads the tab type stored by newInstance; doInBackground sends it as the "type" field of
        // the request.
        type = getArguments().getString(TABTYPE); //工单的类型，传递参数做判断
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())); //下拉刷新的布局
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext())); //上拉加载的布局
        // Loading more is off because one request already asks for up to 1000000 rows, so
        // onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false); //禁用加载更多
        refreshLayout.setOnRefreshListener(this); //刷新监听事件
        // The same object handles both refresh and load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this); //刷新与加载更多监听事件
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //内容不满一页时不允许加载更多
        data = NDUtils.getList(data, true); //初始化数据源
        adapter = new ServiceOrderAdapter(getContext()); //适配器
        mdlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        messageList.setLayoutManager(mdlayoutManager); //垂直方向的线性布局
        messageList.setAdapter(adapter);
        adapter.setLister(this); //设置条目点击监听
        // The first load runs without the progress dialog; the status view's loading state covers
        // it.
        doQueryWorkbillList(false);
    }

    // 定义一个方法，用于查询工单列表
    private void doQueryWorkbillList(final boolean isShowProgress) {
        // 使用AsyncTask执行异步任务，在后台执行查询工单列表的方法
        new AsyncTask<Void, Void, ReturnQueryWorkbill>() {

            // 在任务执行前执行预操作的方法
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // showLoading here and dismissLoading in onPostExecute form a pair, and both run
                // only when isShowProgress is true. Every call in this class passes false.
                if (isShowProgress) // 如果isShowProgress为true，则显示加载中的对话框
                    showLoading();
            }

            // 任务执行完成后执行的方法
            @Override
            protected void onPostExecute(ReturnQueryWorkbill returnQueryWorkbill) {
                super.onPostExecute(returnQueryWorkbill);
                // Any exception while updating the views is printed and swallowed, and the status
                // view keeps its previous state.
                try {
                    if (isShowProgress)
                        dismissLoading();
                // There are three outcomes: no network shows the no-network view, a missing body
                // or data list shows the empty view, and otherwise the rows are shown.
                if (returnQueryWorkbill.isNetWork()) { //网络链接正常
                    if (returnQueryWorkbill == null || returnQueryWorkbill.getBody() == null || returnQueryWorkbill.getBody().getData() == null) {
                        multipleStatusView.showEmpty();
                    } else { //数据获取正常
                        // The field is replaced rather than filled in place, and the new list is
                        // handed to the adapter on the next line so that click positions line up
                        // with the rows shown.
                        data = NDUtils.getList(returnQueryWorkbill.getBody().getData());
                        adapter.Notify(data);
                        multipleStatusView.showContent();
                    }
                } else {
                    multipleStatusView.showNoNetwork();
                }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            protected ReturnQueryWorkbill doInBackground(Void... voids) {
                // The request body asks for rows from start "1" with length "1000000", sorted
                // ascending, which in practice fetches the whole list in one page.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("start", "1"); // 查询的起始位置
                    jsonObject.put("type", type); // 工单的类型
                    jsonObject.put("length", "1000000"); // 查询的长度
                    jsonObject.put("sortDirection", "asc"); // 排序方向
                } catch (JSONException e) {
                    // A failed put is only logged, and the request is still sent with whatever
                    // fields were set.
                    e.printStackTrace();
                }
                // This runs on a pool thread; the returned object reaches onPostExecute on the
                // main thread.
                return NewHopeService.doQueryWorkbillList(getContext(), jsonObject); // 调用NewHopeService中的方法查询工单列表
            }
        }.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]); // 在线程池中执行异步任务
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The query runs again after 500 ms, and the refresh indicator is finished right after the
        // query is started, not when its result arrives.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                doQueryWorkbillList(false);
                refreshlayout.finishRefresh();
            }
        }, 500);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }


    @Override
    public void OnClick(View view, int position) {
        // Repeated taps on the same view id within the interval that ButtonUtils checks are
        // ignored.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {//防止快速重复点击
            return;
        }
        final Intent openintent = new Intent();
        switch (view.getId()) {
            case R.id.tv_go_payment:
                // The payment request carries the row's amount, top-up type "99" and the stored
                // owner id. It is opened with request code 100, so onActivityResult reloads the
                // list afterwards.
                HttpPaymentBean httpPaymentBean=new HttpPaymentBean();
                httpPaymentBean.setPayMoney(data.get(position).getAmount());
                httpPaymentBean.setTopupType("99");
                httpPaymentBean.setUserId(NDSharedPref.getOwnerid());
                openintent.setClass(getContext(), NewOkOderAty.class);
                openintent.putExtra("billId", data.get(position).getWorkbillId());
                openintent.putExtra("payment", httpPaymentBean);
                openintent.putExtra("jumpType", "1"); // 跳转类型
                openintent.putExtra("type", "3");
                openintent.putExtra("pointType","3");
                startActivityForResult(openintent,100);
                break;
            case R.id.ll_layout:
                // The detail page opens only through ClickJumpUtils.startIfLoggedIn, with the
                // row's detail URL and request code 99.
                ClickJumpUtils.startIfLoggedIn(getContext(), new JumpListenter() {
                    @Override
                    public void startIntent() {
                        openintent.setClass(getContext(), WebViewTempAty.class);
                        openintent.putExtra("tempUrl", data.get(position).getDetailsUrl());
                        startActivityForResult(openintent, 99);
                    }
                });
                break;

            case R.id.iv_call_phone:
                String mobileNumber = data.get(position).getCurrentStaffPhone();
                // An empty or null staff phone shows a toast and returns without opening the
                // dialer.
                if(TextUtils.isEmpty(mobileNumber)) {
                    NDToast.showToast("电话号码为空");
                    return;
                }
                // ACTION_DIAL only fills in the number in the dialer, so the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobileNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads for every request and result code, so returning from payment (100),
        // details (99) or any other activity refreshes it.
        super.onActivityResult(requestCode, resultCode, data);
        //从其他界面返回后刷新列表

        doQueryWorkbillList(false);
    }
}
