/*
 * Shows one tab of paged activities in a ListView inside a SmartRefreshLayout and opens a tapped
 * entry in a web page. newInstance stores the type argument that initView reads. initView also
 * sets the filter from a shared preference and attaches the refresh header and footer. loadData
 * triggers an automatic refresh; onRefresh then asks for the first ten items and onLoadMore for
 * the next ten, both through getActivityenrollTask, whose result replaces or extends the list and
 * closes both indicators. The offsets nowSize and isnowSize, together with the per-instance total
 * listsieze, keep onLoadMore from starting a page while another is pending.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitydataBean;
import com.fennotec.pontexlife.model.activity.ActivityinfoBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.module.service.ActivityService;
import com.fennotec.pontexlife.ui.adapter.new_activis.NewactivisAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseFragment;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ChildsFragment extends NewBaseFragment implements OnRefreshLoadMoreListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {


    @BindView(R.id.progresss)
    ProgressBar progresss;
    @BindView(R.id.list_newactivity)
    ListView listNewactivity;
    @BindView(R.id.xfreshview)
    SmartRefreshLayout xfreshview;
    @BindView(R.id.nowonderfulimg)
    ImageView nowonderfulimg;
    @BindView(R.id.nowonderful)
    RelativeLayout nowonderful;
    private NewactivisAdpter adpter;
    private Context context;
    /**
     * Static; when true, the request carries the stored village id instead of an empty one.
     */
    private static Boolean isonlymyvillage = false;
    /**
     * Static, so every tab shares one value. Each initView overwrites it from the preference, and
     * onItemClick reads it.
     */
    private static Boolean iswonderful = true;
    private List<ActivitydataBean> mdata;
    /**
     * Argument key; the value stored under it ends up in activity_type, not in activitype.
     */
    private static final String ACTIVITUPE = "activitype";
    /**
     * Type read from the arguments in initView and sent as the last request parameter. initView
     * reads the arguments, so tabs must be created through newInstance.
     */
    private String activity_type;
    /**
     * Preference-driven filter, either empty or "3".
     */
    private String activitype = "";
    private View view;

    @Override
    public int getLayout() {
        return R.layout.frg_child;
    }

    /**
     * Passes the type through the argument Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static ChildsFragment newInstance(String activitype) {
        Bundle args = new Bundle();
        args.putString(ACTIVITUPE, activitype);
        ChildsFragment fragment = new ChildsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Below API 23 this overload also stores the host; otherwise the field is left to
     * onAttach(Context).
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < 23) {
            this.context = context;
        }
    }

    @Override
    protected void initView() {
        listNewactivity.setOnItemClickListener(this);
        activity_type = getArguments().getString(ACTIVITUPE);
        xfreshview.setRefreshHeader(new ClassicsHeader(getContext()));
        xfreshview.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more is enabled, but it is never offered while the content does not fill the
        // screen.
        xfreshview.setEnableLoadMore(true);
        xfreshview.setOnRefreshListener(this);
        // Registers this fragment for both refresh and load-more; the line above sets the same
        // refresh listener.
        xfreshview.setOnRefreshLoadMoreListener(this);
        xfreshview.setEnableLoadMoreWhenContentNotFull(false);
        // A preference value of "0" gives no filter and the plain state; any other value gives
        // filter "3" and the wonderful state.
        if (NDSharedPref.getHdorJC().equals("0"))
        {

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
    }

    /**
     * autoRefresh shows the header and calls onRefresh, which loads the first page.
     */
    @Override
    protected void loadData() {
        xfreshview.autoRefresh();
    }


    /**
     * startnum is the zero-based offset and num the page size, both sent as strings. The
     * background step does the fetch, and onPostExecute applies the result on the main thread.
     */
    private void getActivityenrollTask(int startnum, int num) {
        //在这里开启异步线程
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected GetActivitylistBean doInBackground(Void... params) {
                //通过后台进行网络请求 得到服务端给予的反馈

                if (isonlymyvillage) {
                    return ActivityService.getActivitylist(startnum + "", num + "", NDSharedPref.getVillageId(), activitype, activity_type);
                } else {
                    return ActivityService.getActivitylist(startnum + "", num + "", "", activitype, activity_type);
                }
            }

            @Override
            protected void onPostExecute(GetActivitylistBean object) {
                //反馈完毕 取消加载
                xfreshview.finishLoadMore();
                // Both indicators are closed after every result, whichever one started the
                // request.
                xfreshview.finishRefresh();
                // The result is used only when validateData passes and the server's total is
                // nonzero; getListSize is the total that onLoadMore compares with the row count.
                if (SystemUtils.validateData(object, getActivity()) && object.getData().getListSize() != 0) {
                    nowonderful.setVisibility(View.GONE);
                    NDSharedPref.saveEnrollnumnow(startnum + num);
                    // Offset 0 replaces the rows and the adapter; later offsets append to the list
                    // that the first page set.
                    if (startnum <= 0) {
                        mdata = object.getData().getList();
                        adpter = new NewactivisAdpter(mdata, context);

                        listNewactivity.setAdapter(adpter);
                    } else {
                        mdata.addAll(object.getData().getList());
                        adpter.notifyDataSetChanged();
                    }
                    // listsieze belongs to this instance, so each tab keeps its own total.
                    listsieze = object.getData().getListSize();
                    // For a page requested by onLoadMore, this equals isnowSize, which frees the
                    // guard for the next request.
                    nowSize = startnum;
                } else {
                    // The empty-state layout is shown only for an empty first page; an empty later
                    // page keeps the existing rows.
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    // Rolls the requested offset back so the same page can be asked for again. For
                    // example, with nowSize 10 and a failed request for 20, isnowSize returns to
                    // 10 and the next load-more asks for 20 again.
                    isnowSize = nowSize;
                    NDSharedPref.saveEnrollnumnow(startnum + num);
                }
            }
        }.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the detail link. The row id, the owner id and the state ("3" when iswonderful, else
     * empty) go into an ActivityinfoBean, which Gson serialises without HTML escaping. The JSON is
     * wrapped in a ParamBean, logged in plain form, then AES-encrypted with AES.sKey to become the
     * data value of the page URL.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = null;
        String activityid = null;
        if (iswonderful) {
            activityid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean base = new ActivityinfoBean();
            base.setUserId(NDSharedPref.getOwnerid());
            base.setId(activityid);
            base.setActivityState2("3");
            String json = gson.toJson(base);
            ParamBean param = new ParamBean();
            param.setparam(json);
            LogUtils.i("huodong", param.toString());
            try {
                // If encryption throws, url stays null and the URL ends in the text null.
                url = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug)
                    e.printStackTrace();
            }
        } else {
            activityid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean base = new ActivityinfoBean();
            base.setUserId(NDSharedPref.getOwnerid());
            base.setId(activityid);
            base.setActivityState2("");
            String json = gson.toJson(base);
            ParamBean param = new ParamBean();
            param.setparam(json);
            LogUtils.i("huodong", param.toString());
            try {
                url = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug)
                    e.printStackTrace();
            }
        }

        // Uses getActivity rather than the stored context; the full URL goes under tempUrl and the
        // id under id.
        Intent webViewAty = new Intent(getActivity(), WebViewTempAty.class);
        webViewAty.putExtra("tempUrl", "http://portal.example:81/wap_web/activity/getActivityInfoHtml.shtml?data=" + url);
        webViewAty.putExtra("id", activityid);
        startActivity(webViewAty);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * nowSize is the offset last applied and isnowSize the offset last requested. They are equal
     * only when no page is pending. listsieze is kept per instance.
     */
    private int nowSize = 0;
    private int listsieze = 0;
    private int isnowSize = 0;

    /**
     * Pauses image loading while a finger drags the list and resumes it when scrolling stops; a
     * fling changes nothing, so the loader keeps whichever state it had.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            // 当不滚动的时候
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                //listview滚动状态监听
                ImageLoader.getInstance().resume();

                break;
            // 滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 用户在手指屏幕上移动
                ImageLoader.getInstance().pause();
                break;
        }
    }

    /**
     * Requests the next ten rows when the last visible row is within three of the end, fewer rows
     * are shown than the total, and no page is pending. In every other case, including while a
     * page is pending, it shows a no-more toast after one second and closes the footer. Example:
     * with 20 rows, a total of 35 and both offsets at 10, isnowSize becomes 20 and offset 20 is
     * fetched.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (listNewactivity.getLastVisiblePosition() >= listNewactivity.getCount() - 3) {//最后一个之前三条则开始加载下一页
            if (listNewactivity.getCount() < listsieze) {
                //判断当前已经展示的条数 是否小于 服务端给的总条数
                if (nowSize == isnowSize) {
                    isnowSize = isnowSize + 10;
                    getActivityenrollTask(isnowSize, 10);
                    // Returning here leaves the footer open until onPostExecute closes it.
                    return;
                }
            }
        }
        xfreshview.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                NDToast.showToast("没有更多活动啦");
                xfreshview.finishLoadMore();
            }
        }, 1000);

    }

    /**
     * The fetch always starts at offset 0; resetting isnowSize lets onLoadMore resume once that
     * page sets nowSize back to 0.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isnowSize = 0;
        getActivityenrollTask(0, 10);
    }
}
