/*
 * Shows a paged list of activities of type "4" for the user's village and opens a tapped one in a
 * web page. After the activity is created, initView picks the state filter from stored
 * preferences, empties the list and requests the first ten rows. getActivityenrollTask runs each
 * request off the main thread, then either replaces or appends the adapter's data. onTouch checks
 * every finger lift near the bottom of the list and asks for the next ten rows. It uses nowSize
 * and isnowSize so it doesn't ask again while its last page is loading.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitydataBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.ui.adapter.new_activis.NewactivisAdpter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.ui.aty.fragment.ActivitiesFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;

@Deprecated
public class SportsFragement extends BaseFragment implements AdapterView.OnItemClickListener, View.OnTouchListener {
    /**
     * Static, so shared by every instance; passed as the last argument of every list request.
     */
    private static String activity_type = "4"; //活动类型
    /**
     * Total count from the last successful response; onTouch stops paging once the list holds this
     * many rows.
     */
    private static int listsieze = 0;//所有的活动数量
    private static Boolean isonlymyvillage = false;//false不是只显示自己小区的活动，true是

    private View view;


    ProgressBar progresss;
    ListView listNewactivity;
    RelativeLayout nowonderful;

    private String activitype = ""; //活跃状态
    private List<ActivitydataBean> mdata;
    private NewactivisAdpter adpter;

    /**
     * nowSize is the start offset of the last page that loaded, and isnowSize is the offset
     * onTouch last asked for. They differ only while a paged request is in flight, e.g. nowSize 0
     * and isnowSize 10 after asking for rows 10–19.
     */
    private int nowSize = 0;//当前加载多少条
    private int isnowSize = 0;//判断点击底部之后 显示多少条 是不是只是最后一条现实的活动的时候


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so later onCreateView calls reuse it instead
        // of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_allactivity, container, false);
        }
        // The cached view may still be attached to a previous container, and a View can have only
        // one parent. It is detached first so the fragment manager can add it again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // ButterKnife fills progresss, listNewactivity and nowonderful here; findViewById later
        // looks two of them up again from the same view.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found before listeners are attached, and initView starts the first
        // request, so this order matters.
        findViewById();
        initListener();
        initView();
    }

    /**
     * 找控件
     */
    @Override
    protected void findViewById() {
        listNewactivity = view.findViewById(R.id.list_newactivity);
        nowonderful = view.findViewById(R.id.nowonderful);
    }

    /**
     * 设置监听
     */
    @Override
    protected void initListener() {
        listNewactivity.setOnItemClickListener(this);
        // The touch listener drives paging; onTouch returns false, so the list still scrolls and
        // delivers item clicks.
        listNewactivity.setOnTouchListener(this);
    }

    @Override
    protected void initView() {
        // A stored "0" means no state filter, and item clicks then open all-activities detail. Any
        // other value sets state "3" and ActivitiesFragment.iswonderful, which onItemClick reads.
        if (NDSharedPref.getHdorJC().equals("0")) {
            if (mdata != null) {
                mdata.clear();
            }
            activitype = "";
            ActivitiesFragment.iswonderful = false;

        } else {
            if (mdata != null) {
                mdata.clear();
            }
            activitype = "3";
            ActivitiesFragment.iswonderful = true;
        }
        // Notifying after clearing mdata empties the visible rows before the first page arrives.
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }
        // Starts again from offset 0, ten rows per page.
        getActivityenrollTask( 0, 10);

    }

    /*****************************
     * 获取活动列表
     **********************************/
    private void getActivityenrollTask( final int startnum, final int num) {

        // Offsets go to the service as strings; the village id and both filters are read when the
        // background call runs.
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected GetActivitylistBean doInBackground(Void... params) {
                return ActivityService.getActivitylist("" + startnum + "", "" + num + "", NDSharedPref.getVillageId(), activitype, activity_type);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Only a first page shows the spinner, so loading later pages while scrolling
                // doesn't cover the list.
                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void onPostExecute(GetActivitylistBean bean) {
                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.GONE);
                    }
                }

                // 1.验证
                if (SystemUtils.validateData(bean, getActivity())) {
                    // A list size of zero means there is nothing to show, so the empty-state
                    // layout appears instead.
                    if (bean.getData().getListSize() != 0) {
                        try {
                            NDSharedPref.saveEnrollnumnow(startnum + num);
                            // A first page replaces mdata and builds a new adapter. A later page
                            // appends to mdata and refreshes the existing adapter; e.g. offset 10
                            // adds rows 10–19 below rows 0–9.
                            if (startnum <= 0) {
                                mdata = bean.getData().getList();
                                adpter = new NewactivisAdpter(mdata, getActivity());
                                listNewactivity.setAdapter(adpter);
                            } else {
                                mdata.addAll(bean.getData().getList());
                                adpter.notifyDataSetChanged();
                            }
                            // nowSize advances only on this success path, recording the offset
                            // that actually loaded.
                            listsieze = bean.getData().getListSize();
                            nowSize = startnum;
                        } catch (Exception e) {
                            toast("获取数据失败，请重试");
                            if (LogUtils.isDebug) e.printStackTrace();
                        }
                    } else {
                        nowonderful.setVisibility(View.VISIBLE);
                        NDSharedPref.saveEnrollnumnow(startnum + num);
                    }
                } else {//获取数据失败
                    // A failed later page keeps the rows already shown; only a failed first page
                    // shows the empty-state layout.
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    NDSharedPref.saveEnrollnumnow(startnum + num);
                }
                // Syncing isnowSize to nowSize reopens paging. After a failed or empty page it
                // rolls isnowSize back, e.g. from 10 to 0, so the next lift near the bottom asks
                // for offset 10 again.
                isnowSize = nowSize;
            }
        }.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String data;//加密data
        String id_String = "";
        // Both branches build the same encrypted request from the tapped row's id and the owner
        // id. They differ only in ActivityState2, which is "3" when iswonderful is set and empty
        // otherwise.
        if (ActivitiesFragment.iswonderful) {//是精彩活动
            id_String = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();  //活动的id
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid()); //业主id
            activityinfoBean.setId(id_String);
            activityinfoBean.setActivityState2("3");
            String param = gson.toJson(activityinfoBean);
            ParamBean bean = new ParamBean();
            bean.setparam(param);
            try {
                // The string form of the ParamBean is AES-encrypted; if encryption throws, data is
                // set to null and the page still opens.
                data = AES.Encrypt(bean.toString(), AES.sKey);
            } catch (Exception e) {
                data = null;
                if (LogUtils.isDebug) e.printStackTrace();
            }
        } else {//是全部的活动
            id_String = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();  //活动的id
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid()); //业主id
            activityinfoBean.setId(id_String);
            activityinfoBean.setActivityState2("");
            String param = gson.toJson(activityinfoBean);
            ParamBean bean = new ParamBean();
            bean.setparam(param);
            try {
                data = AES.Encrypt(bean.toString(), AES.sKey);
            } catch (Exception e) {
                data = null;
                if (LogUtils.isDebug) e.printStackTrace();
            }

        }

        // The encrypted payload rides in the query string, and the activity id is passed to the
        // web view activity as a separate extra.
        String url = "http://app.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=" + data;
        Intent intent = new Intent(getActivity(), WebViewTempAty.class);
        intent.putExtra("tempUrl", url);
        intent.putExtra("id", id_String);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Paging is checked only when the finger lifts, not on every move.
            case MotionEvent.ACTION_UP:
                int enrollnow = NDSharedPref.getEnrollnumnow();//当前加载的活动
                int lastitem = listNewactivity.getLastVisiblePosition();//显示的定位
                LogUtils.i("weeeeee", lastitem + "===" + (listNewactivity.getCount() - 3));
                // Loads more when three conditions hold: the last visible row is within three of
                // the end, the server reports more rows than the list holds, and no page is
                // loading. E.g. with 10 rows and 25 in total, last visible index 7 passes because
                // 7 >= 10 - 3.
                if (lastitem >= listNewactivity.getCount() - 3 && listNewactivity.getCount() < listsieze && nowSize == isnowSize) {//说明是在底部了
                    // isnowSize moves ahead at once, so further lifts fail the nowSize ==
                    // isnowSize check until this page returns.
                    isnowSize += 10;
                    getActivityenrollTask(isnowSize, 10);
                }
                LogUtils.i("活动的总数", listsieze + "==" + nowSize + "==" + isnowSize);
                break;
        }
        return false;
    }
}
