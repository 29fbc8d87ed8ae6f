/*
 * Shows a paged list of activities in a ListView and opens a tapped entry in a web page.
 * onActivityCreated attaches the touch and click listeners and then calls initView, which picks
 * the filter from a shared preference, resets the paging offsets and requests the first ten items.
 * getActivityenrollTask fetches a page on a background thread and, back on the main thread, either
 * replaces the list (offset 0) or appends to it. onTouch asks for the next page when a finger is
 * lifted near the end of the list. These methods share the offsets nowSize and isnowSize and the
 * static total listsieze, and ActivitiesFragment.iswonderful carries the filter choice into
 * onItemClick.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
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

/**
 * ChildsFragment below fetches and opens items the same way but pages through a refresh layout
 * instead of raw touch events.
 */
@Deprecated
public class ChildrenFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnTouchListener {


    /**
     * Inflated once and kept when the fragment's view is created again; onCreateView detaches it
     * from any old parent before returning it.
     */
    private View view;

    @BindView(R.id.list_newactivity)
    ListView listNewactivity;
    private Context context;
    /**
     * Static, so every instance shares it; it is sent unchanged as the last argument of each list
     * request.
     */
    private static String activity_type = "1";
    @BindView(R.id.progresss)
    ProgressBar progresss;
    /**
     * Filter sent with each request, either empty or "3", as chosen by initView from the
     * preference.
     */
    private String activitype = "";
    /**
     * Static; when true, the request carries the village id stored in preferences instead of an
     * empty one.
     */
    private static Boolean isonlymyvillage = false;
    @BindView(R.id.nowonderful)
    RelativeLayout nowonderful;
    /**
     * Rows currently shown: the first page replaces this list and later pages are appended to it.
     */
    private List<ActivitydataBean> mdata;
    private NewactivisAdpter adpter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * Below API 23 this overload also stores the host; otherwise the field is left to
     * onAttach(Context).
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < 23) {
            this.context=context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated view when the fragment's view is built again, so the list keeps its
        // adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_allactivity, container, false);
        }
        // A view that still has a parent cannot be added to a new container, so it is detached
        // from the previous one first.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        // Fills the fields through ChildrenFragment_ViewBinding; findViewById later assigns the
        // list and empty-state layout again from the same view.
        ButterKnife.bind(this, view);
        LogUtils.i("ChildrenFragment","onCreateView");
        return view;
    }

    /**
     * Order matters here: the fields must be bound before listeners are attached, and initView
     * then starts the first request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById();
        initListener();
        LogUtils.i("ChildrenFragment","onActivityCreated");
        initView();
    }

    @Override
    protected void findViewById() {
        listNewactivity = view.findViewById(R.id.list_newactivity);
        nowonderful = view.findViewById(R.id.nowonderful);
    }

    @Override
    protected void initListener() {
        listNewactivity.setOnItemClickListener(this);
        listNewactivity.setOnTouchListener(this);
    }

    @Override
    protected void initView() {
        LogUtils.i("ChildrenFragment","start");
        // A preference value of "0" means no type filter and the plain state; any other value
        // means filter "3" and the wonderful state. The static ActivitiesFragment.iswonderful is
        // set here so that onItemClick sends the matching state.
        if (NDSharedPref.getHdorJC().equals("0"))
        {

            if (mdata != null) {
                mdata.clear();
            }
            activitype = "";
            ActivitiesFragment.iswonderful =false;

        } else {
            if (mdata != null) {
                mdata.clear();
            }
            activitype = "3";
            ActivitiesFragment.iswonderful =true;

        }
        // An adapter exists only after an earlier load, so this redraw is skipped on the first
        // run.
        if (adpter != null) {
            adpter.notifyDataSetChanged();
        }
        // The first page is requested at offset 0 with ten items; once it is handled, isnowSize is
        // copied from nowSize and the two offsets agree again.
        isnowSize = 0;
        getActivityenrollTask(0,10);
        LogUtils.i("ChildrenFragment","end");
    }

    /**
     * startnum is the zero-based offset and num the page size, both sent as decimal strings. The
     * anonymous AsyncTask captures them, runs the request off the main thread and applies the
     * result in onPostExecute on the main thread.
     */
    private void getActivityenrollTask(int startnum,int num) {
        //在这里开启异步线程
        new AsyncTask<Void, Void, GetActivitylistBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The spinner appears only for the first page; later pages load without it.
                if (startnum<=0&& progresss != null) {
                    progresss.setVisibility(View.VISIBLE);
                }
            }

            // Both branches send the same offset, size, filter and type. They differ only in the
            // village id, which is empty unless isonlymyvillage is true.
            @Override
            protected GetActivitylistBean doInBackground(Void... params) {
                //通过后台进行网络请求 得到服务端给予的反馈

                if (isonlymyvillage) {
                    return ActivityService.getActivitylist(startnum+"", num+"", NDSharedPref.getVillageId(), activitype, activity_type);
                } else {
                    return ActivityService.getActivitylist(startnum+"", num+"", "", activitype, activity_type);
                }
            }

            @Override
            protected void onPostExecute(GetActivitylistBean object) {
                //反馈完毕 取消加载
                if (startnum<=0&& progresss != null) {
                    progresss.setVisibility(View.GONE);
                }
                // The result is used only when validateData accepts it and the server reports a
                // nonzero total. getListSize is that total, not the length of this page, because
                // onTouch compares it with the row count.
                if (SystemUtils.validateData(object, getActivity())&&object.getData().getListSize()!=0) {
                    try {

                        nowonderful.setVisibility(View.GONE);
                        // Stores the offset that follows this page, for example 10 + 10 = 20; the
                        // failure branch stores the same value.
                        NDSharedPref.saveEnrollnumnow(startnum+num);
                        // Offset 0 replaces the rows and builds a new adapter. Any later offset
                        // appends to mdata and refreshes the adapter that the first page created.
                        if (startnum<=0) {
                            mdata=object.getData().getList();
                            adpter = new NewactivisAdpter(mdata, context);

                            listNewactivity.setAdapter(adpter);
                        }else {
                            mdata.addAll(object.getData().getList());
                            adpter.notifyDataSetChanged();
                        }
                        // listsieze is static, so every instance of this fragment sees the latest
                        // total.
                        listsieze=object.getData().getListSize();
                        nowSize=startnum;
                    } catch (Exception e) {
                        // Any failure while applying the page is swallowed; the offsets are still
                        // brought back into line below.
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // The empty-state layout is shown only when the first page brings nothing; an
                    // empty later page leaves the existing rows in place.
                    if (startnum <= 0) {
                        nowonderful.setVisibility(View.VISIBLE);
                    }
                    NDSharedPref.saveEnrollnumnow(startnum + num);
                }
                // Runs after every result, including exceptions caught above, so onTouch is free
                // to request again.
                isnowSize=nowSize;
            }
        }.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the detail link for the tapped row. The row's id, the owner id from preferences and
     * the state ("3" when ActivitiesFragment.iswonderful is set, otherwise empty) go into an
     * ActivityinfoBean. Gson serialises it without HTML escaping, so characters such as < and =
     * stay literal. The JSON is wrapped in a ParamBean, its toString is AES-encrypted with
     * AES.sKey, and the result becomes the data query value of the page URL.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = null;
        String activityid = null;
        if (ActivitiesFragment.iswonderful) {
            activityid = ((ActivitydataBean) ((NewactivisAdpter) parent.getAdapter()).getItem(position)).getId();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            ActivityinfoBean base = new ActivityinfoBean();
            base.setUserId(NDSharedPref.getOwnerid());
            base.setId(activityid);
            base.setActivityState2("3");
            String json = gson.toJson(base);
            ParamBean param = new ParamBean();
            param.setparam(json);
            try {
                // If encryption throws, url stays null and the string concatenation below appends
                // the text null.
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
            try {
                url = AES.Encrypt(param.toString(), AES.sKey);
            } catch (Exception e) {
                if (LogUtils.isDebug)
                    e.printStackTrace();
            }
        }

        // Starts the web page activity with the full URL under tempUrl and the plain activity id
        // under id.
        Intent webViewAty = new Intent(context, WebViewTempAty.class);
        webViewAty.putExtra("tempUrl", "http://portal.example:81/wap_web/activity/getActivityInfoHtml.shtml?data="+url);
        webViewAty.putExtra("id", activityid);
        startActivity(webViewAty);
    }


    /**
     * nowSize is the offset of the last applied page and isnowSize the offset last requested. A
     * new page is requested only while they are equal. For example, after the first page both are
     * 0. A release then sets isnowSize to 10 and requests it, and its arrival sets nowSize to 10.
     * If a page is not applied, isnowSize goes back to nowSize.
     */
    private int nowSize=0;
    /**
     * Static server total, shared across instances; onTouch checks the row count against it before
     * asking for more.
     */
    private static int listsieze=0;
    private int isnowSize=0;

    /**
     * Paging trigger: when a finger is lifted near the end of the list, the next ten rows are
     * requested. For example, with 10 rows, last visible position 8 and a total of 25: 8 >= 10 - 3
     * and 10 < 25, so with no page pending isnowSize moves from 0 to 10 and offset 10 is fetched.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
               int enrollnumnow=NDSharedPref.getEnrollnumnow();
                int laskduan=listNewactivity.getLastVisiblePosition();
                LogUtils.i("weeeeee",laskduan +"==="+(listNewactivity.getCount() - 3));
                if (laskduan >= listNewactivity.getCount() - 3) {//最后一个之前三条则开始加载下一页
                    // Paging stops once all rows the server reported are shown; the offset check
                    // below then keeps to one pending page at a time.
                    if (listNewactivity.getCount()<listsieze) {
                        //判断当前已经展示的条数 是否小于 服务端给的总条数
                        if (nowSize == isnowSize) {
                            isnowSize = isnowSize + 10;
                            getActivityenrollTask(isnowSize, 10);
                        }
                    }
                }
                LogUtils.i("活动的总数",listsieze+"=="+nowSize+"=="+isnowSize);
                break;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and item clicks
        // still fire.
        return false;
    }
}
