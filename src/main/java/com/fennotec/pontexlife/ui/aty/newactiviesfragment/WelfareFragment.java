/*
 * Shows a paged list of activities and opens a detail web page for the tapped one. initView picks
 * the activity filter from a stored preference and requests the first ten entries.
 * getActivityenrollTask fetches a page off the UI thread, and on return it either replaces the
 * list and adapter (first page) or appends to them. onTouch asks for the next ten rows when a
 * finger lifts near the end of the list, and uses nowSize and isnowSize so that only one request
 * is pending at a time. onItemClick encrypts a small JSON request for the item and launches
 * WebViewTempAty with the resulting URL.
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

@Deprecated
public class WelfareFragment extends BaseFragment implements View.OnTouchListener, AdapterView.OnItemClickListener {
    ProgressBar progresss;


    ListView listNewactivity;

    RelativeLayout nowonderful;

    private NewactivisAdpter adpter;
    private View view;

    private List<ActivitydataBean> mdata;

    private String activitype = "";
    /**
     * Static fields such as this one are shared by every WelfareFragment instance and outlive any
     * single one.
     */
    private static Boolean isonlymyvillage = false;//默认查看全部
    private static Boolean isenrollinit = isonlymyvillage;
    private int nowSize = 0;//最近一次加载成功的起始位置
    private int isnowSize = 0;//已请求的起始位置
    private static String activity_type = "3";
    /**
     * Set by initView from the preference and read by onItemClick to choose the activityState2
     * value sent for the detail page.
     */
    private static Boolean iswonderful = true;//默认精彩活动
    /**
     * Total reported by the last successful response; onTouch stops paging once the list holds
     * this many rows.
     */
    private static int listsieze = 0;//活动总数


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.frg_allactivity, container, false);
        }
        // 缓存的view需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个view已经有parent的错误。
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

        // Order matters: initListener attaches to the listNewactivity found by findViewById, and
        // initView starts a load whose callbacks use these views.
        this.findViewById();
        this.initListener();
        this.initView();
    }

    @Override
    protected void findViewById() {
        listNewactivity = (ListView) view.findViewById(R.id.list_newactivity);
        nowonderful = (RelativeLayout) view.findViewById(R.id.nowonderful);
    }

    @Override
    protected void initListener() {
        //当listview滑动到底部时加载更多
        listNewactivity.setOnTouchListener(this);
        listNewactivity.setOnItemClickListener(this);

        listNewactivity.getLastVisiblePosition();
        // 滑动时暂停图片加载
        listNewactivity.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

    }

    @Override
    protected void initView() {
        // A stored value of "0" selects all activities (empty type, iswonderful false); any other
        // value selects type "3" with iswonderful true.
        if (NDSharedPref.getHdorJC().equals("0")) {

            // Clearing mdata in place and notifying an existing adapter empties the visible list
            // before the reload. Both mdata and adpter are null on the very first call.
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
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }
        // Restarts from offset 0 with a page of 10, which takes the first-page branch and builds a
        // fresh adapter.
        getActivityenrollTask(0, 10);
    }

    /**
     * 分页加载活动列表
     */

    private void getActivityenrollTask(final int startnum, final int num) {


        // startnum and num are sent as strings. The callbacks run on the UI thread and compare
        // startnum with 0 to tell the first page from later ones.
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            protected void onPreExecute() {
                super.onPreExecute();
                //展示加载圈
                if (startnum <= 0) {
                    progresss.setVisibility(View.VISIBLE);
                }
            }


            @Override
            protected GetActivitylistBean doInBackground(Void... voids) {


                // The village filter applies only when the static isonlymyvillage is true;
                // otherwise an empty village id is sent.
                if (isonlymyvillage) {

                    return ActivityService.getActivitylist(startnum + "", num + "", NDSharedPref.getVillageId(), activitype, activity_type);

                } else {

                    return ActivityService.getActivitylist(startnum + "", num + "", "", activitype, activity_type);
                }

            }

            @Override
            protected void onPostExecute(GetActivitylistBean getActivitylistBean) {

                nowonderful .setVisibility(View.GONE);

                //隐藏加载圈
                if (startnum <= 0) {
                    if (progresss != null) {
                        progresss.setVisibility(View.GONE);
                    }
                }
                // A response that fails validation shows the placeholder only on the first page
                // and leaves rows already loaded visible. A valid but empty response shows it on
                // any page.
                if (SystemUtils.validateData(getActivitylistBean, getActivity())) {
                    if (getActivitylistBean.getData().getListSize() != 0) {
                        try {
                            // The offset just past this page is saved in every branch; for
                            // example, startnum 10 and num 10 save 20.
                            NDSharedPref.saveEnrollnumnow(startnum + num);//加载数量的记录
                            if (startnum <= 0) {
                                //设置数据
                                mdata = getActivitylistBean.getData().getList();

                                adpter = new NewactivisAdpter(mdata, getActivity());
                                listNewactivity.setAdapter(adpter);

                            } else {
                                // Later pages append to mdata, so a first page must already have
                                // created mdata and adpter.
                                mdata.addAll(getActivitylistBean.getData().getList());

                                adpter.notifyDataSetChanged();
                            }
                            listsieze = getActivitylistBean.getData().getListSize();
                            // nowSize is recorded only on success, and this is what lets the reset
                            // below move isnowSize forward. On failure nowSize keeps the previous
                            // offset.
                            nowSize = startnum;


                        } catch (Exception e) {
                            toast("获取数据失败，请重试");
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //无数据展示
                        nowonderful.setVisibility(View.VISIBLE);
                        NDSharedPref.saveEnrollnumnow(startnum + num);//加载数量的记录

                    }
                } else {
                    //无数据展示
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    NDSharedPref.saveEnrollnumnow(startnum + num);//加载数量的记录


                }
                // Example: with nowSize 0, onTouch sets isnowSize to 10 and requests offset 10. On
                // success nowSize becomes 10 and isnowSize stays at 10. On failure isnowSize drops
                // back to 0, so the next touch retries offset 10.
                isnowSize = nowSize;//未加载成功时回退已请求的起始位置
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-up event is checked, so paging is triggered once per gesture rather than
        // on every move.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            NDSharedPref.getEnrollnumnow();
            int pos = listNewactivity.getLastVisiblePosition();
            LogUtils.i("weeeeee", pos + "===" + (listNewactivity.getCount() - 3));
            //接近末尾时加载更多
            if (pos >= (listNewactivity.getCount() - 3)&&listNewactivity.getCount()<listsieze) {
                // While a request is pending, isnowSize is ahead of nowSize, so further touches do
                // nothing until onPostExecute realigns the two.
                if (nowSize == isnowSize) {//每10条数据，访问下一页。
                    isnowSize = isnowSize + 10;
                    getActivityenrollTask((isnowSize), 10);
                }
            }
            LogUtils.i("活动的总数", listsieze + "==" + nowSize + "==" + isnowSize);

        }

        // Returning false leaves the touch to the ListView, so scrolling and item clicks still
        // work.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        /**
         * 跳转详情
         */
        String myId = "";
        String yourimurl = "http://activity.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=";
        String entityString = null;


        if (iswonderful) {

            // The cast assumes the list's adapter is the NewactivisAdpter set by the load task.
            myId = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean user = new ActivityinfoBean();

            user.setUserId(NDSharedPref.getOwnerid());
            user.setId(myId);
            // The two branches differ only in this value: "3" here and an empty string below.
            user.setActivityState2("3");

            String json = gson.toJson(user);
            ParamBean param = new ParamBean();
            param.setparam(json);

            try {
                // The JSON is wrapped in ParamBean. param.toString() is encrypted under AES.sKey,
                // and the result becomes the data query value of the detail URL.
                entityString = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }

        } else {
            myId = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean user = new ActivityinfoBean();

            user.setUserId(NDSharedPref.getOwnerid());
            user.setId(myId);
            user.setActivityState2("");

            String json = gson.toJson(user);
            ParamBean param = new ParamBean();
            param.setparam(json);

            try {
                entityString = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }

        Intent intent0 = new Intent(getActivity(), WebViewTempAty.class);


        String url = yourimurl + entityString;

        intent0.putExtra("tempUrl", url);
        intent0.putExtra("id", myId);

        startActivity(intent0);
    }
}
