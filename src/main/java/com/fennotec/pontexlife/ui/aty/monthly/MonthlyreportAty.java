/*
 * Shows a quarterly report page in a WebView and lets the user pick earlier reports from a
 * right-side drawer list. onCreate builds the report address from the stored report id and hands
 * it to initwebview, which sets up the WebView, a JavaScript bridge and request headers, then
 * loads the page. The history button fetches the village's report list on a background thread,
 * turns it into maps for MonthlyAdpter and opens the drawer. Picking an entry rebuilds the
 * address, reloads the WebView and closes the drawer. The url field is shared by loading and by
 * the share button, which passes it to ShareAty.
 */
package com.fennotec.pontexlife.ui.aty.monthly;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.androidsdk.webview.NDWebChromeClient;
import com.fennotec.androidsdk.webview.WebView4JSFuaction;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyMrbean;
import com.fennotec.pontexlife.model.monthlyreport.ReturnMonthlyrebean;
import com.fennotec.pontexlife.module.service.MonthlyerdetailService;
import com.fennotec.pontexlife.module.service.MonthlyreportService;
import com.fennotec.pontexlife.ui.adapter.MonthlyAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.ShareAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MonthlyreportAty extends NewBaseAty implements View.OnClickListener,AdapterView.OnItemClickListener{
    private String key ="";
    private ListView mlistview;
    private WebView mwebview;
    private Button mimagemonthly;
    /**
     * Report list payload from the last successful list fetch; getBuildingdata reads its entries,
     * so it must be set before that method runs.
     */
    private ReturnMonthlyMrbean mouthlylist;
    protected final ExecutorService threadPool = Executors.newCachedThreadPool();
    private Boolean isvillage;
    private DrawerLayout mdrawer;
    private List<Map<String, Object>> buildingdata;
    private List<Map<String, Object>> villagedata;
    private MonthlyAdpter adapter;
    private LinearLayout homeimage;
    private TextView tv_title;
    private RelativeLayout layout;
    private TextView mtextview;
    private String toaken;
    /**
     * Position highlighted whenever the list adapter is rebuilt; starts at 0 and is set by each
     * item click, so reopening the history list marks the last chosen report.
     */
    private int selectitem=0;
    MonthlyreportAty aty;
    /**
     * Address of the report currently loaded; it is set before each load and the share button
     * passes it to ShareAty.
     */
    private String url;
    private Button btnRightshare;
    private String shareTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_monthlyreport);
        // Views must be looked up here before initerliner attaches click listeners to them.
        initview();
        LogUtils.d("onCreate", "onCreate");
        initerliner();
        try {
            // With no stored report id nothing is loaded and a toast says the current village has
            // no quarterly report.
            if(!SystemUtils.isEmpty(NDSharedPref.getMonthlyId())) {
                // The stored id goes through MonthlyerdetailService to produce the data query
                // value; onItemClick rebuilds an address of the same form for a picked report.
                url = "http://portal.example:81/wap_web/monthReport/showMonthReport.shtml?data="+ MonthlyerdetailService.getMonthlyerdetails(NDSharedPref.getMonthlyId())+"&key="+key;
                LogUtils.d("html地址",url);
                initwebview(url);
            }else{
                NDToast.showToast("当前小区没有季报");
            }
        }catch (Exception e){
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
            // Any exception while building the address or setting up the load ends in a generic
            // network-problem toast.
            NDToast.showToast("网络开小差了");
        }

    }

    @Override
    protected void initView() {

    }

    private void initview() {
        // Records an analytics event, tagged with the stored phone number, each time the screen is
        // set up.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", NDSharedPref.getPhonenum());
        MobclickAgent.onEvent(this, "monthly_report",map);
        homeimage = (LinearLayout) findViewById(R.id.btn_left);
        homeimage.setVisibility(View.VISIBLE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("季报详情");
        mlistview=(ListView)findViewById(R.id.monthly_list);
        layout = (RelativeLayout) findViewById(R.id.layout_web);
        mimagemonthly=(Button)findViewById(R.id.btn_right);
        btnRightshare = (Button) findViewById(R.id.btn_rightshare);
        mimagemonthly.setVisibility(View.VISIBLE);
        btnRightshare.setVisibility(View.VISIBLE);
        // The title's right margin grows to 120dp and the history button moves in by 25dp, so the
        // title text stops short of the two right-hand buttons (history and share).
        RelativeLayout.LayoutParams LayoutParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        LayoutParams.rightMargin = NDUtils.dp2px(getApplicationContext(),120);
        RelativeLayout.LayoutParams LayoutParams2 = (RelativeLayout.LayoutParams) mimagemonthly.getLayoutParams();
        LayoutParams2.rightMargin =NDUtils.dp2px(getApplicationContext(),25);
        mimagemonthly.setText("往期");
        NavigationView navigation=(NavigationView)findViewById(R.id.drawer_navigat);
        // The drawer is locked closed and its scrim made transparent, so the user can't swipe it
        // open; only getmonthlyreport opens it, and onItemClick or the back key close it.
        mdrawer=(DrawerLayout)findViewById(R.id.drawer_monthlyreport);
        //为DrawerLayout设置禁用手势
        mdrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 设置抽屉的颜色为透明
        mdrawer.setScrimColor(0);
    }

    private void initerliner() {
       mimagemonthly.setOnClickListener(this);
        btnRightshare.setOnClickListener(this);
        homeimage.setOnClickListener(this);

    }

    /**
     * Runs for every load, including each pick from the list, so each call re-reads the same
     * WebView, applies the settings again and registers a new bridge and chrome client before
     * loading.
     */
    private void initwebview(String url) {
       mwebview=(WebView)findViewById(R.id.monthlyreport_webview);
        // 支持javascript
        WebSettings webSettings = mwebview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 对webview加了个外部接口
        mwebview.addJavascriptInterface(new WebView4JSFuaction(MonthlyreportAty.this,MonthlyreportAty.this,mwebview,null)
        , "webViewFuaction");
        // The chrome client also receives the web layout and the title view, alongside the
        // WebView.
        mwebview.setWebChromeClient(new NDWebChromeClient(MonthlyreportAty.this,mwebview,layout,tv_title));
        mwebview.requestFocusFromTouch();

        // 添加User-Agent
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // A fixed desktop-browser User-Agent string is sent as an extra header with this request.
        extraHeaders.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:6.0.2) Gecko/20100101 Firefox/6.0.2 AppBrowser");
        try {
            // The token header is added only when a non-empty token is stored; an exception while
            // reading it is swallowed and the page loads without the header.
            if(!SystemUtils.isEmpty(NDSharedPref.getToken())){
                extraHeaders.put("token", NDSharedPref.getToken());
            }
        } catch (Exception e) {
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
        }
        // Timestamp is 17 digits: four for the year, two each for month, day, hour, minute and
        // second, then three for milliseconds.
        extraHeaders.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        mwebview.loadUrl(url, extraHeaders);
    }
    @Override
    public void onClick(View v) {
        // Back finishes the screen through AtyMgr, history fetches the report list for the stored
        // village, and share sends the current title, a fixed description and the loaded address
        // to ShareAty.
        switch(v.getId()){
            case R.id.btn_left:
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.btn_right:
                String villageId=NDSharedPref.getVillageId();
                String pagesize="fifty";
                getmonthlyreport(villageId,pagesize);
                break;
            case R.id.btn_rightshare:
                shareTitle= tv_title.getText().toString().trim();
                setTheme(R.style.AppTheme);
                Intent intent = new Intent(MonthlyreportAty.this, ShareAty.class);
                intent.putExtra("title",shareTitle);
                intent.putExtra("content","示例物业季报");
                intent.putExtra("TargetUrl",url);
                startActivity(intent);
                break;
        }
    }

    /**
     * The service call runs in doInBackground, while onPostExecute runs on the main thread and
     * makes all list and drawer changes. If validation fails or the payload has no data, nothing
     * on screen changes.
     */
    private void getmonthlyreport(String id,String pagesize) {

        new AsyncTask<Object, Object, ReturnMonthlyrebean>() {
            @Override
            protected void onPostExecute(ReturnMonthlyrebean returnMonthlyrebean) {
                super.onPostExecute(returnMonthlyrebean);
                if (SystemUtils.validateData(returnMonthlyrebean, MonthlyreportAty.this)) {
                    if (returnMonthlyrebean.getData() != null) {
                            mouthlylist = returnMonthlyrebean.getData();
                            buildingdata = getBuildingdata();
                            // A new adapter is built on every fetch; setSelectItem then restores
                            // the highlight from selectitem.
                            adapter = new MonthlyAdpter(getApplicationContext(), buildingdata);
                            mlistview.setAdapter(adapter);
                            adapter.setSelectItem(selectitem);
                            adapter.notifyDataSetChanged();
                            // The item listener is attached only after a list has arrived, so
                            // onItemClick always has an adapter to read from.
                            mlistview.setOnItemClickListener(MonthlyreportAty.this);
                            if(mdrawer.isDrawerOpen(Gravity.END)!=true){
                                mdrawer.openDrawer(Gravity.END);
                            }
                            isvillage=false;
                        }
                    }
            }

            @Override
            protected ReturnMonthlyrebean doInBackground(Object... params) {

                return MonthlyreportService.getmonthlyre(id,pagesize);
            }
        }.execute();
    }

    /**
     * Turns each report entry into a map with keys adrname (title), monthlyid (id) and data
     * (creation date), keeping list order; onItemClick reads adrname and monthlyid back. An empty
     * report list gives an empty result.
     */
    private List<Map<String, Object>> getBuildingdata() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for(int i =0;i<mouthlylist.getMrList().size();i++)  {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("adrname",mouthlylist.getMrList().get(i).getTitle());
            map.put("monthlyid",mouthlylist.getMrList().get(i).getId());
            map.put("data",mouthlylist.getMrList().get(i).getCreateDate());
            list.add(map);
        }

        return list;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads back the keys written by getBuildingdata.
        Map<String, String> map = (Map<String, String>) adapter.getItem(position);
        // Remembered so the next list fetch highlights this entry.
        selectitem=position;
        LogUtils.i("position",position);
        String adrname=map.get("adrname");
        String monthlyid=map.get("monthlyid");
        // Same address form as in onCreate, built from the picked entry's id, then loaded in the
        // same WebView.
        url = "http://portal.example:81/wap_web/monthReport/showMonthReport.shtml?data="+ MonthlyerdetailService.getMonthlyerdetails(monthlyid)+"&key="+key;
        LogUtils.d("html地址",url);
        initwebview(url);
        LogUtils.d("ididididid",monthlyid);
        if(isvillage){
        }
        if(mdrawer.isDrawerOpen(Gravity.END)){
            mdrawer.closeDrawer(Gravity.END);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, an open drawer is closed first; the screen is finished through AtyMgr only if
        // the drawer then reports closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mdrawer.isDrawerOpen(Gravity.END)) {
                mdrawer.closeDrawer(Gravity.END);
            }
            if (!mdrawer.isDrawerOpen(Gravity.END)) {
                AtyMgr.getAppManager().finishActivity();
            }
        }
        // Returns false for every key, so this method never reports the event as consumed.
        return false;
    }
}
