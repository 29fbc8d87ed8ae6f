/*
 * Lists the current user's activities in a ListView with paging. initView first tries the list
 * cached in shared preferences and, failing that, requests the first page of ten through
 * ActivityService on a background task; onTouch requests the next ten when the user lifts a finger
 * near the end of what is loaded. getData turns the page held in myactivity into map rows, and the
 * total and loaded counts saved by each response drive the paging check. Tapping a row encrypts a
 * request carrying the user and activity ids and opens it in WebViewTempAty.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitydataBean;
import com.fennotec.pontexlife.model.activity.ActivitydatalistBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.ui.adapter.MyAtyAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 我的活动
 */
public class MyActivitiesAyt  extends NewBaseAty implements AdapterView.OnItemClickListener, View.OnTouchListener {
    LinearLayout btnLeft;
    TextView tvTitle;
    ListView myactivitylist;
    TextView noaty;
    ImageView notactivity;

    /**
     * Backing list shared with the adapter; later pages are appended to it in place so the adapter
     * shows them after notifyDataSetChanged.
     */
    private List<Map<String, Object>> myactivitydata;//我的活动列表数据
    private MyAtyAdapter adapter;
    /**
     * Holds only the most recently received page (or the cached list), not the accumulated rows.
     */
    private ActivitydatalistBean myactivity;
    /**
     * Set in onTouch and cleared when a later-page task finishes, so onTouch starts at most one
     * next-page request at a time.
     */
    private boolean loadingMore = false;//是否正在加载下一页

    private int www = R.layout.item_my_newactivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myactivities);
        ButterKnife.bind(this);
        AtyMgr.getAppManager().addActivity(MyActivitiesAyt.this);
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.myactivity));
        myactivitylist.setOnItemClickListener(this);//注册item监听
        myactivitylist.setOnTouchListener(this);//拉到最后一条时加载更多
        try {
            myactivity =  NDSharedPref.getBeanByJson("myActivitydatalistBean", ActivitydatalistBean.class);
            // The cache counts as usable only if it has at least one entry and the first entry's
            // title is non-empty; otherwise the branch below chooses between the empty view and a
            // fresh request.
            if (myactivity == null || myactivity.getList().size() < 1 || SystemUtils.isEmpty(myactivity.getList().get(0).getActTtile())) {
                // If nothing was cached, myactivity is null and this call throws, so the catch
                // block makes the first-page request; a cached total of zero shows the empty state
                // without a network call.
                if (myactivity.getListSize() == 0) {
                    noaty.setVisibility(View.VISIBLE);
                    notactivity.setVisibility(View.VISIBLE);
                    myactivitylist.setVisibility(View.GONE);
                } else {
                    getMyActivityTask(0, 10);
                }
            }else {
                    myactivitydata = getData();//获取所有数据
                    adapter = new MyAtyAdapter(this, myactivitydata);
                    myactivitylist.setAdapter(adapter);
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            getMyActivityTask(0, 10);//出现异常时重新请求
        }
    }
    //将活动列表转换为列表项数据
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        try {
            // Same usability check as initView, so a page whose first title is empty yields null
            // instead of rows.
            if(myactivity == null || myactivity.getList().size() < 1 || SystemUtils.isEmpty(myactivity.getList().get(0).getActTtile())){
                return data = null;
            }else {
                //在list中添加一条的item信息
                for (int i = 0; i < myactivity.getList().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ActTtile", myactivity.getList().get(i).getActTtile());
                    // Rows carry the auth number under ActNum and the partner name under
                    // VillageName.
                    map.put("ActNum", myactivity.getList().get(i).getAuthNbr());
                    map.put("TimeState", myactivity.getList().get(i).getTimeState());
                    map.put("ActStartTime", myactivity.getList().get(i).getActStartTime());
                    map.put("ActAdress", myactivity.getList().get(i).getActAdress());
                    map.put("ActFee", myactivity.getList().get(i).getActFee());
                    map.put("Id", myactivity.getList().get(i).getId());
                    map.put("VillageName", myactivity.getList().get(i).getPartnerInfoName());
                    data.add(map);
                }
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
            data = null;//获取出错返回null
        }
        return data;
    }

    /**
     * 获取我的活动列表
     * @param startnum 起始位置
     * @param num 获取条数
     */
    private void getMyActivityTask(final int startnum, final int num) {
        AsyncTask<Void, Void, GetActivitylistBean> getactivitylist = new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Only the first page shows the loading dialog; later pages load silently and
                // reset loadingMore instead.
                if (startnum <= 0) {
                    showLoading();
                }
            }

            @Override
            protected GetActivitylistBean doInBackground(Void ... params) {
                String start = startnum + "";
                String add = num + "";
                // Offsets are sent as strings together with the owner id from shared preferences.
                return ActivityService.getMyActivitylist(start, add, NDSharedPref.getOwnerid());
            }
            @Override
            protected void onPostExecute(GetActivitylistBean result) {
                if (startnum <= 0) {
                    dismissLoading();
                } else {
                    loadingMore = false;
                }
                if(SystemUtils.validateData(result,MyActivitiesAyt.this)){
                    try {
                        myactivity = result.getData();
                        // Stores the server's total count and the end offset of this request; e.g.
                        // a request for (10, 10) saves 20 as loaded even if fewer rows come back,
                        // and onTouch compares these two values.
                        NDSharedPref.saveMyatynum(result.getData().getListSize());
                        NDSharedPref.saveMyatynumnow(startnum + num);
                        if (result.getData().getListSize() == 0) {
                            noaty.setVisibility(View.VISIBLE);
                            notactivity.setVisibility(View.VISIBLE);
                            myactivitylist.setVisibility(View.GONE);
                        } else {
                            // A later page is converted from the newly assigned myactivity and
                            // appended to the existing rows; a first page replaces the rows and
                            // installs a fresh adapter.
                            if (startnum > 0) {
                                myactivitydata.addAll(getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (myactivitydata == null) {
                                    myactivitydata = new ArrayList<>();
                                }
                                myactivitydata.clear();
                                myactivitydata.addAll(getData());
                                adapter = new MyAtyAdapter(MyActivitiesAyt.this, myactivitydata);
                                myactivitylist.setAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                        toast("获取数据失败，请重试");
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                }
            }
        };
        // Each call creates its own cached thread pool rather than using AsyncTask's default
        // serial executor.
        getactivitylist.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //返回
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row map built by getData; its Id must be a String or the cast fails.
        Map<String, Object> item = (Map<String, Object>) ((MyAtyAdapter) parent.getAdapter()).getItem(position);
        String i = (String) item.get("Id");
        // HTML escaping is off so characters such as '=' or '<' stay literal in the JSON before
        // encryption.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        ActivityinfoBean myatyinfo = new ActivityinfoBean();
        myatyinfo.setUserId(NDSharedPref.getOwnerid());
        myatyinfo.setId(i);
        myatyinfo.setActivityState2("");
        String activityinfo = gson.toJson(myatyinfo);
        //加密
        String acinfodata = null;
        ParamBean parambean = new ParamBean();
        parambean.setparam(activityinfo);
        try {
            // The JSON is wrapped in ParamBean and its string form is AES-encrypted with the
            // utility's key before going into the page query.
            acinfodata = AES.Encrypt(parambean.toString(), AES.sKey);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        Intent myactivity = new Intent(this, WebViewTempAty.class);
        myactivity.putExtra("tempUrl", "http://app.example:81/wap_web/activity/getActivityInfoHtml.shtml?data="+acinfodata);
        startActivity(myactivity);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Paging is checked only when the finger lifts, not during the drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int lastVisiblePosition = myactivitylist.getLastVisiblePosition();
            int myatynum = NDSharedPref.getMyatynum();
            int myatynumnow = NDSharedPref.getMyatynumnow();
            // Example: with 25 total and 10 loaded, lifting while position 7 or later is visible
            // requests (10, 10); the next trigger requests (20, 10), after which 30 is not below
            // 25 and paging stops.
            if (!loadingMore && lastVisiblePosition >= myatynumnow - 3 && myatynumnow < myatynum) {
                loadingMore = true;
                getMyActivityTask(myatynumnow, 10);//拉到底时加载数据
            }
        }
        return false;//不消耗事件，不影响ListView的滚动
    }
}
