/*
 * Shows the complaint list, 20 entries per page, in a pull-to-refresh list. initView fetches the
 * first page with an AsyncTask. Later pull-to-refresh and load-more requests go through an Rx
 * Observable run on the io scheduler. Both paths turn the response's cpList into row maps through
 * getdata(), and the islistsize flag decides whether those rows replace the adapter or are
 * appended to it. pageNum tracks the last page asked for, and tapping a row opens the detail
 * screen with that row's m_id.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.complant.CplistBean;
import com.fennotec.pontexlife.model.complant.ReturnComplaintListBean;
import com.fennotec.pontexlife.model.complant.ReturnCpListBean;
import com.fennotec.pontexlife.module.service.complaint.ComPlaintListService;
import com.fennotec.pontexlife.ui.adapter.MyCompAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.service.ComplaintTedalisAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.XListView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我要投诉, 我的投诉列表页
 */
public class MyComPlaintAty extends NewBaseAty implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    // 视图由 MyComPlaintAty_ViewBinding 绑定
    XListView myComplanit;
    LinearLayout btnLeft;
    TextView tvTitle;
    ProgressBar probar;
    RelativeLayout notcomplanitlayput;
    private MyCompAdpter adpter;
    /**
     * Holds every Rx request started by getCplist so that onDestroy can unsubscribe them before
     * their callbacks touch views.
     */
    private CompositeSubscription _compost = new CompositeSubscription();
    private boolean isProbaer = true;
    /**
     * Last page number requested: 1 after a refresh, raised by one for each load-more and stepped
     * back when that load fails.
     */
    private int pageNum = 1;
    /**
     * Runs the delayed refresh and load-more work on the main thread; onDestroy drops any of it
     * still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * When false, the next non-empty page builds a new adapter. getdata() sets it true so that
     * later pages are appended, and onRefresh resets it.
     */
    private boolean islistsize = false;
    /**
     * The data part of the most recent non-empty response, which getdata() reads.
     */
    private ReturnComplaintListBean list;
    /**
     * Row maps backing the adapter, grown in place on load-more.
     */
    private List<Map<String, Object>> mdata;
    /**
     * Enables the "no more data" toast only after the user has pulled, so the first automatic load
     * never shows it.
     */
    private boolean istoat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mycomplanit);
        // Binding must follow setContentView so the ids resolve, and must come before initView,
        // which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的投诉");
        myComplanit.setPullLoadEnable(true);
        // The first page loads through the AsyncTask path, which also shows the empty layout when
        // page 1 has no entries.
        getComPlaint("1", "20");
    }

    /**
     * 将投诉列表转换为列表项数据
     */
    private List<Map<String, Object>> getdata() {
        // Requires list to hold a response. Each complaint becomes one map with the keys m_type,
        // m_reslt, m_dyp, m_phone, m_time and m_id; onItemClick reads m_id back.
        List<Map<String, Object>> listdata = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < list.getCpList().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("m_type", list.getCpList().get(i).getCpType());
            // The status code is shown as text; for example, "3" becomes 已处理.
            map.put("m_reslt", disposeStatusUtil(list.getCpList().get(i).getDisposeStatus()));
            map.put("m_dyp", list.getCpList().get(i).getDisposeStaff());
            map.put("m_phone", list.getCpList().get(i).getDisposePhone());
            map.put("m_time", Utils.getdata(list.getCpList().get(i).getCreateDate()));
            map.put("m_id", list.getCpList().get(i).getId());
            listdata.add(map);
        }
        // Marks that rows exist, so the next page is appended rather than replacing the adapter.
        islistsize = true;
        return listdata;
    }

    /**
     * 获得列表方法
     *
     * @param pagenum  页号
     * @param pagesize 每页数量
     */
    private void getCplist(final String pagenum, String pagesize) {
        // subscribeOn moves the deferred service call to the io scheduler and observeOn brings the
        // callbacks back to the main thread. Adding the subscription to _compost lets onDestroy
        // cancel it.
        _compost.add(getdata(pagenum, pagesize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnCpListBean>() {
            @Override
            public void onCompleted() {
                LogUtils.i("onCompleted", "onCompleted");
                isProbaer = false;
                probar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("error", e);
                probar.setVisibility(View.GONE);
                // A failed load-more steps the counter back so the same page is asked for again.
                if (pageNum > 1 && String.valueOf(pageNum).equals(pagenum)) {
                    // onLoadMore has already raised pageNum to the requested number when this
                    // runs. Asking for "3" leaves pageNum at 3, so a failure makes it 2 and the
                    // next load-more asks for "3" again.
                    pageNum = pageNum - 1;
                }
            }

            @Override
            public void onNext(ReturnCpListBean returnCpListBean) {
                // Handles rows the same way as the AsyncTask path, except that an empty page 1
                // leaves the empty layout as it is and a rejected response changes nothing.
                if (SystemUtils.validateData(returnCpListBean, MyComPlaintAty.this)) {
                    if (returnCpListBean.getData().getCpList() != null && returnCpListBean.getData().getCpList().size() > 0) {
                        notcomplanitlayput.setVisibility(View.GONE);
                        list = returnCpListBean.getData();
                        // After onRefresh this flag is false, so the refreshed page 1 replaces all
                        // rows instead of being appended.
                        if (!islistsize) {
                            mdata = getdata();
                            adpter = new MyCompAdpter(mdata, getApplicationContext());
                            myComplanit.setAdapter(adpter);
                            adpter.notifyDataSetChanged();
                        } else {
                            mdata.addAll(getdata());
                            adpter.notifyDataSetChanged();
                        }
                        // The pull listener and the item-click listener are attached only once a
                        // non-empty page has arrived.
                        myComplanit.setXListViewListener(MyComPlaintAty.this);
                        myComplanit.setOnItemClickListener(MyComPlaintAty.this);
                    } else {
                        if (istoat) {
                            NDToast.showToast("没有更多数据了");
                        }
                    }
                }
            }
        }));
    }

    /**
     * 数据的处理
     */
    private void getComPlaint(final String pagenum, final String pagesize) {
        // A new cached pool is created on each call, so this task does not wait behind other
        // AsyncTasks.
        final ExecutorService exec = Executors.newCachedThreadPool();
        //数据处理
        new AsyncTask<Void, Void, ReturnCpListBean>() {
            @Override
            protected void onPostExecute(ReturnCpListBean returnCpListBean) {
                super.onPostExecute(returnCpListBean);
                probar.setVisibility(View.GONE);
                if (SystemUtils.validateData(returnCpListBean, MyComPlaintAty.this)) {
                    if (returnCpListBean.getData().getCpList() != null && returnCpListBean.getData().getCpList().size() > 0) {
                        notcomplanitlayput.setVisibility(View.GONE);
                        list = returnCpListBean.getData();
                        if (!islistsize) {
                            mdata = getdata();
                            adpter = new MyCompAdpter(mdata, getApplicationContext());
                            myComplanit.setAdapter(adpter);
                            adpter.notifyDataSetChanged();
                        } else {
                            mdata.addAll(getdata());
                            adpter.notifyDataSetChanged();
                        }
                        myComplanit.setXListViewListener(MyComPlaintAty.this);
                        myComplanit.setOnItemClickListener(MyComPlaintAty.this);
                    } else {
                        // An empty first page shows the placeholder layout. An empty later page
                        // only shows a toast, and only once pulls have begun.
                        if (pagenum.equals("1")) {
                            notcomplanitlayput.setVisibility(View.VISIBLE);
                        }
                        if (istoat) {
                            NDToast.showToast("没有更多数据了");
                        }
                    }
                } else {
                    // A response that fails validateData also shows the placeholder.
                    notcomplanitlayput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                probar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ReturnCpListBean doInBackground(Void... params) {
                // Runs off the main thread; onPostExecute receives the result.
                return ComPlaintListService.getCompList(pagenum, pagesize);
            }
        }.executeOnExecutor(exec);
    }

    /**
     * 数据处理
     *
     * @param pagenum  页号
     * @param pagesize 每页的数量
     */
    Observable<ReturnCpListBean> getdata(final String pagenum,
                                         final String pagesize) {
        // defer postpones the blocking service call until subscription, so it runs on the
        // scheduler chosen by subscribeOn rather than on the caller's thread.
        return Observable.defer(new Func0<Observable<ReturnCpListBean>>() {
            @Override
            public Observable<ReturnCpListBean> call() {
                try {
                    ReturnCpListBean returnCpListBean = ComPlaintListService
                            .getCompList(pagenum, pagesize);
                    return Observable.just(returnCpListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A thrown exception becomes an error event, which reaches the observer's
                    // onError.
                    return Observable.error(e);
                }
            }
        });
    }

    /**
     * 判断结果显示
     */
    String disposeStatusUtil(String str) {
        // Codes 1 and 2 both read 处理中, 3 reads 已处理 and 4 reads 已完成. Any other code gives an empty
        // string.
        if (str.equals("1"))
            return "处理中";
        if (str.equals("2"))
            return "处理中";
        if (str.equals("3"))
            return "已处理";
        if (str.equals("4"))
            return "已完成";
        return "";
    }

    /**
     * 向上拉刷新数据方法
     */
    @Override
    public void onRefresh() {
        // The work starts 2 seconds after the pull, on the main thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result arrives later through a main-thread post, so the flag resets below
                // are already in effect when onNext runs.
                getCplist("1", "20");
                istoat = true;
                islistsize = false;
                pageNum = 1;
                // The indicators stop right after the request is sent, not when its data arrives.
                onLoad();
            }
        }, 2000);
    }

    /**
     * 向下加载更多数据
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks for the page after pageNum; for example, pageNum 1 requests "2" and then
                // becomes 2.
                getCplist(String.valueOf(pageNum + 1), "20");
                istoat = true;
                onLoad();
                // pageNum is raised after the request starts, and onError relies on it then
                // equalling the requested page.
                pageNum = pageNum + 1;
            }
        }, 2000);
    }

    /**
     * 停止刷新动作
     */
    private void onLoad() {
        myComplanit.stopRefresh();
        myComplanit.stopLoadMore();
        // Sets the refresh time label to 刚刚 each time.
        myComplanit.setRefreshTime("刚刚");
    }

    /**
     * 点击事件
     */
    public void onClick(View v) {
        // The view binding wires this method, and it handles only the back button.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * listview item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Casts the list's adapter to HeaderViewListAdapter. Its getItem maps the clicked
        // position, which counts header rows, onto the wrapped row map.
        HeaderViewListAdapter headerAdpter = (HeaderViewListAdapter) myComplanit.getAdapter();
        MyCompAdpter wrapadpter = (MyCompAdpter) headerAdpter.getWrappedAdapter();
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) headerAdpter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ComplaintTedalisAty.class);
        // Passes the complaint id built in getdata() to the detail screen as m_id.
        intent.putExtra("m_id", (String) map.get("m_id"));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending Rx requests so that their callbacks no longer reach this activity's
        // views.
        _compost.clear();
        // Drops any delayed refresh or load-more run that has not started yet.
        mHandler.removeCallbacksAndMessages(null);
        istoat = false;
    }
}
