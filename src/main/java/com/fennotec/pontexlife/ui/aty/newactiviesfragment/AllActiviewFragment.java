/*
 * Lists activities in a ListView, ten at a time, fetched on a background thread through
 * ActivityService, and opens a tapped activity's page in WebViewTempAty. initView reads a stored
 * mode flag: "0" clears the type filter and marks the list as ordinary, and any other value
 * filters by type "3" and marks it as highlights. It then loads the first page. A finger lifted
 * near the end of the list requests the next page, with nowSize and isnowSize guarding against
 * overlapping requests and listsieze holding the server's total. Several fields are static, so one
 * instance's values are seen by every other.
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
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

/**
 * 全部活动Fragment
 */
@Deprecated
public class AllActiviewFragment extends BaseFragment implements View.OnTouchListener, AdapterView.OnItemClickListener {

    ListView listNewactivity;
    private View view;
    private NewactivisAdpter adpter;
    private String activitype = "";
    private static Boolean isenrollinit = false;
    /**
     * Static; when true, each list request is narrowed to the stored village id.
     */
    private static Boolean isonlymyvillage = false;
    /**
     * Static extra type filter passed with every list request.
     */
    private static String activity_type = "";

    /**
     * nowSize is the offset of the last page that arrived and isnowSize the offset last requested;
     * onTouch asks for a new page only while the two are equal.
     */
    private int nowSize = 0; // 当前显示的item项的个数
    private int isnowSize = 0; // 即将显示的item项的个数
    /**
     * Static mode flag set by initView; item clicks send activity state "3" when it is true and an
     * empty state otherwise.
     */
    private static Boolean iswonderful = true;
    private List<ActivitydataBean> mdata;
    ProgressBar progresss;
    /**
     * Static total count from the last successful response; onTouch stops paging once the list
     * holds this many rows.
     */
    private static int listsieze = 0;
    RelativeLayout nowonderful;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_allactivity, container, false);
        }
        // A reused view may still be attached to its old container, and a view that already has a
        // parent can't be added to a new one, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        // ButterKnife fills listNewactivity, progresss and nowonderful through
        // AllActiviewFragment_ViewBinding; progresss is set only here.
        ButterKnife.bind(this, view);
        LogUtils.i("AllActiviewFragment", "onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("AllActiviewFragment", "onActivityCreated");
        // Views are looked up before listeners are attached, and initView comes last because it
        // starts the first request.
        findViewById();
        initListener();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging offsets so the next instance starts from the first page.
        nowSize = 0;
        isnowSize = 0;
        LogUtils.i("AllActiviewFragment", "onDestroy");
    }

    @Override
    protected void findViewById() {
        listNewactivity = (ListView) view.findViewById(R.id.list_newactivity);
        nowonderful = (RelativeLayout) view.findViewById(R.id.nowonderful);
    }

    @Override
    protected void initListener() {
        listNewactivity.setOnTouchListener(AllActiviewFragment.this);
        listNewactivity.setOnItemClickListener(AllActiviewFragment.this);
        listNewactivity.getLastVisiblePosition();
        // Pauses image loading while the list scrolls and while it flings.
        listNewactivity.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    @Override
    protected void initView() {
        LogUtils.i("wwwwwwwwwwwww", NDSharedPref.getHdorJC());
        // 切换 活动/精彩
        nowonderful.setVisibility(View.GONE);
        // Both branches clear any loaded rows first, so the first-page result replaces them.
        if (NDSharedPref.getHdorJC().equals("0")) {
            if (mdata != null) {
                mdata.clear();
            }
            activitype = "";
            iswonderful = false;
        } else {
            if (mdata != null) {
                mdata.clear();
            }
            activitype = "3";
            iswonderful = true;
        }
        // First page: offset 0, ten rows.
        getActivityenrollTask(0, 10);
    }



    /**
     * 获取活动列表(异步方式)
     */
    private void getActivityenrollTask(final int startnum, final int num) {
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress bar appears only for the first page; later pages load without it.
                if (startnum <= 0) {
                    progresss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected GetActivitylistBean doInBackground(Void... params) {
                // When restricted, the stored village id is sent; otherwise an empty village id is
                // passed.
                if (isonlymyvillage) {
                    return ActivityService.getActivitylist(startnum + "", num + "",
                            NDSharedPref.getVillageId(), activitype, activity_type);

                } else {
                    return ActivityService.getActivitylist(startnum + "", num + "", "", activitype,
                            activity_type);
                }

            }

            @Override
            protected void onPostExecute(GetActivitylistBean getActivitylistBean) {
                nowonderful.setVisibility(View.GONE);
                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.GONE);
                    }
                }
                // A page counts as loaded only when it passes validation and the reported total is
                // non-zero.
                if (SystemUtils.validateData(getActivitylistBean, getActivity())
                        && getActivitylistBean.getData().getListSize() != 0) {
                    try {
                        // Stores the offset after this page, for example 10 + 10 = 20 for the
                        // second page.
                        NDSharedPref.saveEnrollnumnow(startnum + num);
                        // Offset 0 replaces the data and builds a new adapter; later offsets
                        // append to mdata and refresh the existing adapter.
                        if (startnum <= 0) {
                            nowonderful.setVisibility(View.GONE);
                            mdata = getActivitylistBean.getData().getList();
                            adpter = new NewactivisAdpter(mdata, getActivity());
                            listNewactivity.setAdapter(adpter);
                        } else {
                            mdata.addAll(getActivitylistBean.getData().getList());
                            adpter.notifyDataSetChanged(); // 通知数据刷新
                        }
                        listsieze = getActivitylistBean.getData().getListSize();
                        // Setting nowSize to this page's offset makes it equal to isnowSize again,
                        // which re-enables paging in onTouch.
                        nowSize = startnum;
                    } catch (Exception e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Otherwise the empty-state layout is shown; because nowSize is not updated,
                    // the guard in onTouch keeps blocking further page requests.
                    nowonderful.setVisibility(View.VISIBLE);
                    NDSharedPref.saveEnrollnumnow(startnum + num);
                }
            }
        }.execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("AllActiviewFragment", "onDestroyView");
    }

    @Override
    public void onResume() {
        LogUtils.e("AllActiviewFragment", "onResume");
        super.onResume();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:

                // 滑动到最后一行的最后一个可见数据项，加载更多
                NDSharedPref.getEnrollnumnow();
                int position = listNewactivity.getLastVisiblePosition();
                LogUtils.i("weeeeee", position + "===" + (listNewactivity.getCount() - 3));
                // Example: with 10 rows loaded and a total of 25, a last visible position of 7
                // meets 7 >= 10 - 3. If nowSize and isnowSize are both 0, isnowSize becomes 10 and
                // rows 10 to 19 are requested.
                if (position >= listNewactivity.getCount() - 3 && listNewactivity.getCount() < listsieze) {
                    if (nowSize == isnowSize) {
                        isnowSize += 10;
                        getActivityenrollTask(isnowSize, 10);
                    }

                }
                LogUtils.i("活动的总数", listsieze + "==" + nowSize + "==" + isnowSize);
                break;
        }
        // Returning false leaves the touch to the ListView, so scrolling and item clicks still
        // work.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String data = null;
        String activityid = "";
        // Both branches build the same request for the tapped activity; only the activity state
        // differs, "3" in highlight mode and empty otherwise.
        if (iswonderful) {
            activityid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            // HTML escaping is off, so characters such as < > = & stay literal in the JSON.
            Gson _gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid());
            activityinfoBean.setId(activityid);
            activityinfoBean.setActivityState2("3");
            String dataString = _gson.toJson(activityinfoBean);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(dataString);
            try {
                // If encryption throws, data stays null and the address ends in the text null.
                data = AES.Encrypt(paramBean.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }

        } else {
            activityid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson _gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid());
            activityinfoBean.setId(activityid);
            activityinfoBean.setActivityState2("");
            String dataString = _gson.toJson(activityinfoBean);
            ParamBean paramBean = new ParamBean();
            paramBean.setparam(dataString);
            try {
                data = AES.Encrypt(paramBean.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
        // The encrypted parameter goes into the page address; the activity id is also passed to
        // WebViewTempAty.
        String url = "http://portal.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=" + data;
        Intent intent = new Intent(getActivity(), WebViewTempAty.class);
        intent.putExtra("tempUrl", url);
        intent.putExtra("id", activityid);
        startActivity(intent);
    }


}
