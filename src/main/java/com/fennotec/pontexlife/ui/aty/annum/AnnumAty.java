/*
 * Shows one announcement's detail page in a WebView and a paged list of the village's
 * announcements in a right-side drawer. onCreate reads the "annumid" and "posotion" extras, builds
 * the detail URL from the encoded id and loads it; with no id it also fetches page 1 of the list.
 * getannum fetches a page on an AsyncTask, and its onPostExecute loads the first announcement
 * (first result only), builds the adapter once, then replaces or appends rows by page number and
 * opens the drawer. Tapping a row reloads the WebView and closes the drawer, while refresh and
 * load-more reset or advance Numi after a two-second delay. The flags isLoad, islistsize and
 * isvillage, plus annlist and buildingdata, carry state between these calls.
 */
package com.fennotec.pontexlife.ui.aty.annum;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.announcement.ReturnAnnumbean;
import com.fennotec.pontexlife.model.announcement.ReturnbulletinListbean;
import com.fennotec.pontexlife.module.service.AnnumService;
import com.fennotec.pontexlife.ui.adapter.AnnumAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.monthly.MonthlyreportAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.XListView;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能介绍：公告 列表
 */
public class AnnumAty extends NewBaseAty implements View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener {
    /**
     * Views filled in by AnnumAty_ViewBinding when ButterKnife.bind runs in onCreate; clicks on
     * btnLeft and btnRight are routed to onClick.
     */
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.annum_webview)
    WebView mwebview;
    @BindView(R.id.layoutweb)
    RelativeLayout layout;
    @BindView(R.id.annum_list)
    XListView mlistview;
    @BindView(R.id.drawer_navigat_annum)
    NavigationView mNavigationView;
    @BindView(R.id.drawer_annum)
    DrawerLayout mdrawer;
    MonthlyreportAty aty;
    /**
     * 点击“更多”时是否需要加载公告列表
     */
    private Boolean isvillage = true;
    /**
     * 公告地址的 key 参数
     */
    private String key = "";
    /**
     * 线程池
     */
    protected final ExecutorService threadPool = Executors
            .newCachedThreadPool();

    /**
     * 公告集合
     */
    private ReturnbulletinListbean annlist;
    private boolean isdatasize = true;
    /**
     * 列表是否已创建
     */
    private boolean islistsize = false;
    /**
     * 页码
     */
    private int Numi = 1;
    /**
     * Created with the activity, so the delayed refresh and load-more runnables run on the main
     * thread, the same thread that starts the AsyncTasks in getannum.
     */
    private Handler mHandler = new Handler();
    /**
     * 第一次加载
     */
    private boolean isLoad = true;
    /**
     * adapter
     */
    private AnnumAdpter adapter;
    /**
     * List 的数据源
     */
    private List<Map<String, Object>> buildingdata;
    /**
     * 选中项的位置
     */
    private String posotion;


    /**
     * Left empty; the views are set up by initview, which onCreate calls after binding.
     */
    @Override
    protected void initView() {


    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_annumtwo);
        // Binding must come after setContentView and before initview, because initview touches the
        // bound views.
        ButterKnife.bind(this);
        initview();
        getIntent();
        try {
            String annumid = getIntent().getStringExtra("annumid");
            posotion = getIntent().getStringExtra("posotion");
            LogUtils.i("idddddd", annumid);
            // The URL is built and loaded even when annumid is empty; key is empty, so the URL
            // ends with "&key=".
            String ht = "http://www.portal.example:81/wap_web/bulletin/bulletinShow.shtml" + "?data="
                    + AnnumService.getauunmdata(annumid) + "&key=" + key;
            LogUtils.i("html地址", ht);
            // With no id passed, fetch page Numi (1) with 4 items for the current village; the
            // first result then loads its first announcement into the WebView.
            if (TextUtils.isEmpty(annumid)) {
                getannum(NDSharedPref.getVillageId(), String.valueOf(Numi), "4");
            }
            initwebview(ht);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
            NDToast.showToast("网络连接失败，请检查网络！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a new list load rebuilds the adapter instead of updating it.
        islistsize = false;
    }


    /**
     * 控件的初始化
     */
    private void initview() {
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        tvTitle.setText("公告详情");
        btnRight.setText("更多");
        // Enables the footer that triggers onLoadMore.
        mlistview.setPullLoadEnable(true);
        // Swipe gestures cannot open the drawer; it opens only through the openDrawer calls in
        // this class.
        mdrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // 手动打开
        mdrawer.setScrimColor(Color.TRANSPARENT);
    }

    /**
     * Webview初始化并加载地址
     */
    private void initwebview(String ht) {
        // 启动缓存
        WebSettings webSettings = mwebview.getSettings();
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 8 * 1024 * 1024 bytes, an 8 MiB application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // 设置mwebview加载的页面的模式
        mwebview.getSettings().setLoadWithOverviewMode(true);
        mwebview.getSettings().setAllowFileAccess(true);
        mwebview.getSettings().setAppCacheEnabled(true);
        WebSettings settings = mwebview.getSettings();
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置此方法可在js中调用安卓的native的action
        mwebview.addJavascriptInterface(new WebView4JSFuaction(this, this,
                mwebview, null), "webViewFuaction");
        mwebview.setWebChromeClient(new NDWebChromeClient(AnnumAty.this,
                mwebview, layout));
        mwebview.requestFocusFromTouch();
        // Extra request headers: a replacement User-Agent, and a 17-digit local timestamp running
        // from year to milliseconds.
        Map<String, String> map = new HashMap<String, String>();
        map.put("User-Agent",
                "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 DooneBrowser");
        // 系统时间
        map.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(new Date()));
        // 加载地址
        LogUtils.i("ceshi", "url:" + ht);
        mwebview.loadUrl(ht, map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // "More" always opens the drawer, but fetches page 1 only while isvillage is true; a
            // successful result clears it, so later taps reuse the existing list.
            case R.id.btn_right:
                if (!mdrawer.isDrawerOpen(GravityCompat.END)) {
                    mdrawer.openDrawer(GravityCompat.END);
                }
                if (isvillage) {
                    getannum(NDSharedPref.getVillageId(), "1", "4");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取公告
     *
     * @param partnerId 住户id
     *                  获取公告   pageNum  页码  pageSize  每页个数
     */
    private void getannum(final String partnerId, final String pagenum,
                          final String pageSize) {
        // The network call runs on a background thread in doInBackground; onPreExecute and
        // onPostExecute run on the main thread and show and hide the loading indicator.
        new AsyncTask<Void, Void, ReturnAnnumbean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnAnnumbean result) {
                super.onPostExecute(result);
                dismissLoading();
                try {
                    // Any exception in this block, such as a null result or an empty bulletin list
                    // on the first load, goes to the catch, shows the "no more data" toast and
                    // leaves isvillage unchanged.
                    annlist = result.getData();
                    // Only the first successful result loads an announcement (the first in the
                    // list) into the WebView; later pages leave the page as it is.
                    if (isLoad) {
                        isLoad = false;
                        String ht = "http://www.portal.example:81/wap_web/bulletin/bulletinShow.shtml"
                                + "?data="
                                + AnnumService.getauunmdata(result.getData()
                                .getBulletinList().get(0).getId())
                                + "&key=" + key;
                        LogUtils.i("html地址", ht);
                        // 取第一条公告的id
                        initwebview(ht);
                    }
                    // The first result creates the adapter over buildingdata; later results change
                    // that same list in place so the adapter sees them. For example, a refresh
                    // with page "1" clears it and adds up to 4 rows, while load-more with page "2"
                    // appends.
                    if (!islistsize) {
                        buildingdata = getBuildingdata();
                        adapter = new AnnumAdpter(getApplicationContext(),
                                buildingdata);
                        mlistview.setAdapter(adapter);
                        // Highlights the row index from the "posotion" extra, which must hold a
                        // decimal integer; otherwise the parse throws into the catch below.
                        adapter.setSelectItem(Integer.valueOf(posotion));
                    } else {
                        if (Integer.parseInt(pagenum) <= 1) {
                            buildingdata.clear();
                            buildingdata.addAll(getBuildingdata());
                            adapter.notifyDataSetChanged();
                        } else {
                            buildingdata.addAll(getBuildingdata());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Refresh, load-more and row taps are handled only after the first successful
                    // result has attached these listeners.
                    mlistview.setXListViewListener(AnnumAty.this);
                    mlistview.setOnItemClickListener(AnnumAty.this);
                    if (!mdrawer.isDrawerOpen(GravityCompat.END)) {
                        mdrawer.openDrawer(GravityCompat.END);
                    }
                    //还原值
                    isvillage = false;
                    // isdatasize is not read anywhere in this class.
                    isdatasize = false;
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    toast("没有更多数据啦");
                }
            }

            @Override
            protected ReturnAnnumbean doInBackground(Void... params) {
                // Page number and page size are passed to the service as strings.
                return AnnumService.getannum(partnerId, pagenum, pageSize);
            }
        }.execute();
    }

    /**
     * Turns annlist's bulletins into row maps with the keys "title", "annumid" and "data"
     * (creation date); onItemClick reads "title" and "annumid" back. It needs annlist already set,
     * and setting islistsize here switches later results to update mode.
     */
    private List<Map<String, Object>> getBuildingdata() {
        List<Map<String, Object>> buildlist = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < annlist.getBulletinList().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", annlist.getBulletinList().get(i).getTitle());
            map.put("annumid", annlist.getBulletinList().get(i).getId());
            map.put("data", annlist.getBulletinList().get(i).getCreateDate());
            buildlist.add(map);
        }
        islistsize = true;
        return buildlist;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The ListView wraps the adapter in a HeaderViewListAdapter, so position counts the header
        // row. Tapping the first data row gives position 1, and the selection index becomes 0.
        HeaderViewListAdapter i = (HeaderViewListAdapter) mlistview
                .getAdapter();
        AnnumAdpter d = (AnnumAdpter) i.getWrappedAdapter();
        d.setSelectItem(position - 1);
        // Forces a redraw so the highlight moves to the tapped row.
        d.notifyDataSetInvalidated();
        // The wrapper's getItem accounts for the header, so the unadjusted position is passed
        // here.
        Map m = (Map) i.getItem(position);
        String title = (String) m.get("title");
        String annumid = (String) m.get("annumid");
        String ht = "http://www.portal.example:81/wap_web/bulletin/bulletinShow.shtml" + "?data="
                + AnnumService.getauunmdata(annumid) + "&key=" + key;
        LogUtils.i("html地址", ht);
        initwebview(ht);
        LogUtils.i("ididididid", annumid);
        if (isvillage) {

        } else {

        }
        // Closes the drawer so the newly loaded detail page is visible.
        if (mdrawer.isDrawerOpen(GravityCompat.END)) {
            mdrawer.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the drawer if it is open, then finishes when isDrawerOpen reports the end
        // drawer closed. Returning false lets the key continue to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mdrawer.isDrawerOpen(GravityCompat.END)) {
                mdrawer.closeDrawer(GravityCompat.END);
            }
            if (!mdrawer.isDrawerOpen(GravityCompat.END)
                    || !mdrawer.isDrawerOpen(GravityCompat.END)) {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // After two seconds, restarts at page 1. onLoad runs right after the request starts, so
        // the refresh indicator stops before the data arrives.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Numi = 1;
                getannum(NDSharedPref.getVillageId(), String.valueOf(Numi), "4");
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Requests the next page, then advances Numi when the request starts, not when it
                // succeeds. With Numi at 1, page "2" is requested and Numi becomes 2.
                getannum(NDSharedPref.getVillageId(), String.valueOf(Numi + 1), "4");
                onLoad();
                Numi = Numi + 1;
            }
        }, 2000);
    }

    /**
     * Stops both the header and footer indicators and sets the refresh-time label.
     */
    private void onLoad() {
        mlistview.stopRefresh();
        mlistview.stopLoadMore();
        mlistview.setRefreshTime("刚刚");
    }

}
