/*
 * Loads a paged list of activities into a ListView ten rows at a time and opens a chosen
 * activity's detail page in WebViewTempAty. initView picks a type filter from the stored HdorJC
 * setting, clears the list and requests offset 0. getActivityenrollTask runs each request on an
 * AsyncTask, replacing the adapter for the first page and appending for later pages. onTouch asks
 * for the next page when a finger lifts near the end of the list, and nowSize and isnowSize stop
 * it from requesting again while its previous page is pending.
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

/***
 * 个性化活动
 */
@Deprecated
public class Diyfragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnTouchListener {

    ProgressBar progresss;
    private View view;
    ListView listNewactivity;
    /**
     * When true the request is narrowed to the stored village id; otherwise an empty village
     * string is sent.
     */
    private static Boolean isonlymyvillage = false;
    private static String activity_type = "5";
    private NewactivisAdpter adpter;
    private String activitype = "";
    /**
     * List size reported by the last non-empty response; onTouch loads more only while the
     * ListView holds fewer rows than this.
     */
    private static int listsieze = 0;
    /**
     * Offset of the last page whose response arrived non-empty; isnowSize is the offset last
     * requested and is reset to nowSize after every response.
     */
    private int nowSize = 0;
    private int isnowSize = 0;
    private List<ActivitydataBean> mdata;
    RelativeLayout nowonderful;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.frg_allactivity, container, false);
        }
        // A cached view may still be attached to the container of an earlier onCreateView, and
        // adding a view that already has a parent throws IllegalStateException, so it is detached
        // first.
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
        // initListener uses listNewactivity as bound by ButterKnife in onCreateView; findViewById
        // runs afterwards and looks up the same ids again.
        initView();
        initListener();
        findViewById();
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
        // Setting "0" clears the type filter and the static iswonderful flag; any other value
        // filters by type "3" and sets the flag that onItemClick reads.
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


        // Notifying after the clear removes the old rows at once instead of leaving them until the
        // first page arrives.
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }
        isnowSize = 0;
        getActivityenrollTask(0, 10);

    }


    private void getActivityenrollTask(final int startnum, final int num) {
        new AsyncTask<Void, Void, GetActivitylistBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress bar covers only the first page; later pages load without it.
                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            protected GetActivitylistBean doInBackground(Void... voids) {
                if (isonlymyvillage) {
                    return ActivityService.getActivitylist(startnum + "", num + "", NDSharedPref.getVillageId(), activitype, activity_type);
                } else {
                    return ActivityService.getActivitylist(startnum + "", num + "", "", activitype, activity_type);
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


                if (SystemUtils.validateData(getActivitylistBean, getActivity())) {

                    // A zero list size shows the empty layout, and the stored enroll count still
                    // advances to startnum + num.
                    if (getActivitylistBean.getData().getListSize() != 0) {
                        try {
                            // Stores the end offset of this page, e.g. 20 for a request at offset
                            // 10 of 10 rows.
                            NDSharedPref.saveEnrollnumnow(startnum + num);
                            // Offset 0 starts a fresh list and adapter; any later offset appends
                            // to mdata and notifies the existing adapter.
                            if (startnum <= 0) {
                                mdata = getActivitylistBean.getData().getList();

                                adpter = new NewactivisAdpter(mdata, getActivity());
                                listNewactivity.setAdapter(adpter);

                            } else {
                                mdata.addAll(getActivitylistBean.getData().getList());
                                adpter.notifyDataSetChanged();

                            }

                            listsieze = getActivitylistBean.getData().getListSize();
                            nowSize = startnum;


                        } catch (Exception e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        nowonderful.setVisibility(View.VISIBLE);
                        NDSharedPref.saveEnrollnumnow(startnum + num);
                    }


                } else {
                    // On a failed later page the rows already shown stay, and the empty layout is
                    // not shown.
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    int nowenrollnum = startnum + num;
                    NDSharedPref.saveEnrollnumnow(nowenrollnum);

                }
                // Example: onTouch sets isnowSize to 10 and requests offset 10. A non-empty reply
                // sets nowSize to 10, so both match. An empty or failed reply leaves nowSize at 0
                // and isnowSize returns to 0, so the next touch asks for offset 10 again.
                isnowSize = nowSize;
            }


        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String id = "";

        //不笨的方法，用于判断是精彩的活动详情还是个性化的活动详情
        String Webviewurl = null;

        // Both branches build the same request and differ only in activityState2: "3" when
        // iswonderful is set, empty otherwise.
        if (ActivitiesFragment.iswonderful) {
            id = ((ActivitydataBean) ((NewactivisAdpter) adapterView.getAdapter()).getItem(i)).getId();
            // HTML escaping is off, so characters such as <, > and = in the JSON are kept
            // literally before encryption.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid());
            activityinfoBean.setId(id);
            activityinfoBean.setActivityState2("3");
            String js = gson.toJson(activityinfoBean);
            ParamBean param = new ParamBean();
            param.setparam(js);

            try {
                // The ParamBean text is AES-encrypted with AES.sKey and becomes the data parameter
                // of the detail URL; if encryption throws, Webviewurl stays null and the URL ends
                // in the text null.
                Webviewurl = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        } else {

            id = ((ActivitydataBean) ((NewactivisAdpter) adapterView.getAdapter()).getItem(i)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            ActivityinfoBean activityinfoBean = new ActivityinfoBean();
            activityinfoBean.setUserId(NDSharedPref.getOwnerid());
            activityinfoBean.setId(id);
            activityinfoBean.setActivityState2("");
            String js = gson.toJson(activityinfoBean);
            ParamBean param = new ParamBean();
            param.setparam(js);

            try {
                Webviewurl = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }

        }

        Intent intent = new Intent(getActivity(), WebViewTempAty.class);
        intent.putExtra("tempUrl", "http://portal.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=" + Webviewurl);
        intent.putExtra("id", id);
        startActivity(intent);


    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                int last_num = NDSharedPref.getEnrollnumnow();
                int last_index = listNewactivity.getLastVisiblePosition();

                LogUtils.i("weeeeee", last_index + "===" + (listNewactivity.getCount() - 3) + "");

                // Loads more when the last visible row is within the final three: with 10 rows,
                // positions 7 to 9 qualify.
                if (last_index >= listNewactivity.getCount() - 3) {
                    //判断当前条目是否是最后一个条目
                    if (listNewactivity.getCount() < listsieze) {
                        // Equal values mean no earlier onTouch page is pending; the next offset is
                        // reserved before the request, so further lifts wait for its reply.
                        if (nowSize == isnowSize) {
                            isnowSize = isnowSize + 10;
                            getActivityenrollTask(isnowSize, 10);

                        }


                    }

                }
                LogUtils.i("活动的总数", listsieze + "==" + nowSize + "==" + isnowSize);


                break;
        }




        // Returning false leaves the touch to the ListView, so scrolling and item clicks still
        // work.
        return false;
    }

}
