/*
 * Loads activities for the village id stored in NDSharedPref ten rows at a time into a ListView
 * and opens a tapped one in a web view. onActivityCreated wires the listeners, then initView picks
 * the type filter, clears the current rows and requests offset 0. Each page request runs in an
 * AsyncTask whose onPostExecute replaces the list for offset 0 and appends to it otherwise.
 * onTouch requests the next page when the finger lifts near the bottom, and the nowSize/isnowSize
 * pair keeps only one request pending. initView also sets the static
 * ActivitiesFragment.iswonderful flag that onItemClick reads to build its payload.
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
public class MycommunityFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnTouchListener {


    private View view;
    ProgressBar progresss;
    ListView listNewactivity;
    RelativeLayout nowonderful;
    private List<ActivitydataBean> mdata;
    private NewactivisAdpter adpter;
    private String activitype = "";

    /**
     * Only assigned here, so every request filters by NDSharedPref.getVillageId().
     */
    private static Boolean isonlymyvillage = true;
    private static String activity_type = "";
    private int nowSize = 0;//最近一次加载的起始位置
    /**
     * Treated as the server's total row count, because onTouch stops paging once the list holds
     * this many rows. Being static, it is shared by all instances of this class.
     */
    private static int listsieze = 0;//存储后台数据部集合大小
    /**
     * Offset of the most recently requested page. It matches nowSize when no request is pending
     * and is 10 ahead of it while one is.
     */
    private int isnowSize = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is reused across view re-creations. It is removed from its previous parent
        // because a View can have only one parent.
        if (view == null)
            view = inflater.inflate(R.layout.frg_allactivity, container, false);

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners need listNewactivity, and initView starts the load that uses progresss, so
        // this order is required.
        findViewById();
        initListener();
        initView();
    }

    @Override
    protected void findViewById() {
        listNewactivity = (ListView) view.findViewById(R.id.list_newactivity);
        nowonderful = (RelativeLayout) view.findViewById(R.id.nowonderful);
    }

    @Override
    protected void initListener() {
        listNewactivity.setOnItemClickListener(this);
        listNewactivity.setOnTouchListener(this);

    }

    @Override
    protected void initView() {

        // A stored "0" requests all types; any other value requests type "3" and sets the
        // wonderful mode.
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
        // Empties the list on screen before the reload. nowSize and isnowSize are left as they are
        // until the first page's onPostExecute sets them.
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }
        getActivityenrollTask(0, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void getActivityenrollTask(final int startnum, final int num) {
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress bar covers only the first page.
                if (startnum <= 0) {
                    progresss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected GetActivitylistBean doInBackground(Void... params) {
                if (isonlymyvillage) {
                    return ActivityService.getActivitylist(startnum + "", num + "", NDSharedPref.getVillageId(), activitype, activity_type);
                } else {
                    return ActivityService.getActivitylist(startnum + "", num + "", "", activitype, activity_type);
                }
            }

            @Override
            protected void onPostExecute(GetActivitylistBean bean) {
                nowonderful.setVisibility(View.GONE);

                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.GONE);
                    }
                }
                if (SystemUtils.validateData(bean, getActivity())) {
                    // An empty page shows the empty view but leaves nowSize unchanged, so
                    // isnowSize falls back to the previous offset.
                    if (bean.getData().getListSize() == 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                        NDSharedPref.saveEnrollnumnow(startnum + num);
                    } else {

                        try {
                            NDSharedPref.saveEnrollnumnow(startnum + num);
                            // Offset 0 swaps in the returned list and a new adapter. Later offsets
                            // append so the existing rows keep their positions.
                            if (startnum <= 0) {
                                mdata = bean.getData().getList();
                                adpter = new NewactivisAdpter(mdata, getActivity());
                                listNewactivity.setAdapter(adpter);
                            } else {
                                mdata.addAll(bean.getData().getList());
                                adpter.notifyDataSetChanged();
                            }
                            listsieze = bean.getData().getListSize();
                            // Recording the loaded offset lets isnowSize catch up below. Example:
                            // a request at 20 succeeds, so both counters become 20 and the next
                            // touch near the bottom asks for 30.
                            nowSize = startnum;
                        } catch (Exception e) {
                            int startNum = startnum;
                            toast("获取数据失败，请重试");
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                    }
                } else {
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    NDSharedPref.saveEnrollnumnow(startnum + num);

                }
                // After a failure nowSize is unchanged, so this rolls isnowSize back and the
                // failed page can be requested again.
                isnowSize = nowSize;

            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String str = null;
        String acitivitid = "";
        // Both branches send the owner id and the tapped item's id; activityState2 is "3" in
        // wonderful mode and empty otherwise.
        if (ActivitiesFragment.iswonderful) {
            //如果是精彩活动
            acitivitid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            // HTML escaping is disabled so characters such as = and < reach the encryption step
            // unescaped.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean acitivityinfoBean = new ActivityinfoBean();
            acitivityinfoBean.setUserId(NDSharedPref.getOwnerid());
            acitivityinfoBean.setId(acitivitid);
            acitivityinfoBean.setActivityState2("3");
            String param = gson.toJson(acitivityinfoBean);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(param);
            try {
                // If encryption throws, str stays null; the intent below is built either way.
                str = AES.Encrypt(paramBean.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        } else {
            //非精彩活动
            acitivitid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean acitivityinfoBean = new ActivityinfoBean();
            acitivityinfoBean.setUserId(NDSharedPref.getOwnerid());
            acitivityinfoBean.setId(acitivitid);
            acitivityinfoBean.setActivityState2("");
            String param = gson.toJson(acitivityinfoBean);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(param);
            try {
                str = AES.Encrypt(paramBean.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }

        Intent itw = new Intent(getActivity(), WebViewTempAty.class);
        // The encrypted payload is sent as the data query parameter, and the plain id as a
        // separate extra.
        itw.putExtra("tempUrl", "http://app.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=" + str);
        itw.putExtra("id", acitivitid);
        startActivity(itw);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int enrollnum = NDSharedPref.getEnrollnumnow();
                int i = listNewactivity.getLastVisiblePosition();
                LogUtils.i("weeeeee", i + "===" + (listNewactivity.getCount() - 3));

                // 接近列表底部且还有未加载的数据时加载下一页
                if (i >= listNewactivity.getCount() - 3) {
                    if (listNewactivity.getCount() < listsieze) {
                        if (nowSize == isnowSize) {
                            isnowSize = isnowSize + 10;
                            getActivityenrollTask(isnowSize, 10);
                        }
                    }
                }
                LogUtils.i("活动的总数", listsieze + "==" + nowSize + "==" + isnowSize);


                break;

        }

        // Returning false leaves scrolling and item clicks to the ListView.
        return false;
    }


}
