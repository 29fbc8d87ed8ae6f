/*
 * Shows the work bills fetched from the service for one status tab and switches between the list
 * and a no-network image. A caller gets the shared instance from getInstance and passes a parent
 * bean, tab position, type and progress flag to setData. setData starts a background query, and
 * its result fills the WorkBillAdapter created in initData. The views must be bound in
 * onCreateView and the adapter created in onActivityCreated before a result arrives, because
 * onPostExecute uses both.
 */
package com.fennotec.pontexlife.ui.aty.property;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnParentDataauthRoleWorkbill;
import com.fennotec.pontexlife.model.ReturnQueryWorkbill;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.WorkBillAdapter;
import com.fennotec.pontexlife.ui.aty.base.BaseFragment;
import com.fennotec.pontexlife.utils.ButtonUtils;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanChildFragment extends BaseFragment implements onBaseOnclickLister {

    //待处理
    private static final int PENDING = 1;
    //处理中
    private static final int PROCESSING = 2;
    //完成
    private static final int COMPLETE = 3;
    //超时
    private static final int OVERTIME = 4;
    //全部
    private static final int WHOLE = 5;

    /**
     * Shared instance handed out by getInstance and released in onDestroy; both methods touch it
     * under the class lock.
     */
    private static PlanChildFragment planChildFragment = null;
    private View view;
    private Activity context;
    private WorkBillAdapter adapter;
    private List<ReturnQueryWorkbill.BodyBean.DataBean> data;
    RecyclerView rvJhgd;
    LinearLayout ll_no_network;
    ImageView img_no_network;
    RelativeLayout ll_plan_workbill_list;
    private LinearLayoutManager mdlayoutManager;
    private ReturnParentDataauthRoleWorkbill.BodyBean mBean;
    /**
     * Tab position stored by setData; getWorkbillStatus turns it into the status letter sent with
     * the query.
     */
    private int mPosotion = 0;
    /**
     * Page start sent with each query; nothing in this class changes it from 1, and length is
     * fixed at 10000, so one request asks for the whole list.
     */
    private int start = 1;
    private String type = "";

    public static PlanChildFragment getInstance() {
        synchronized (PlanChildFragment.class) {
            if (planChildFragment == null) planChildFragment = new PlanChildFragment();
        }
        return planChildFragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here.
        context = (Activity) activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the context is set here; from 23 on this overload leaves it to
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < 23) {
            context = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.plan_child_fragment, container, false);
        }
        // A reused view may still sit in its former container, and Android throws when a view that
        // has a parent is added to another, so it is detached first.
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
        // initView hides the list and shows the no-network image until a query succeeds; initData
        // then attaches the adapter that onPostExecute fills.
        initView();
        initData();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {
        ll_plan_workbill_list.setVisibility(View.GONE);
        ll_no_network.setVisibility(View.VISIBLE);
        img_no_network.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    private void initData() {
        data = NDUtils.getList(data, true);
        adapter = new WorkBillAdapter(context);
        mdlayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        rvJhgd.setLayoutManager(mdlayoutManager);
        rvJhgd.setAdapter(adapter);
        adapter.setLister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (PlanChildFragment.class) {
            // The shared reference is cleared only while it still points to this instance, so
            // destroying an old fragment does not drop a newer one.
            if (planChildFragment == this) planChildFragment = null;
        }
    }

    @Override
    public void setData(Object... datas) {
        super.setData(datas);
        // datas must hold at least four entries in this order: parent bean, Integer position,
        // String type and Boolean progress flag. A null position becomes 0, a null type becomes
        // empty, and a null flag means no loading dialog.
        if (datas == null) return;
        mBean = (ReturnParentDataauthRoleWorkbill.BodyBean) datas[0];
        mPosotion = datas[1] != null ? (int) datas[1] : 0;
        type = datas[2] != null ? (String) datas[2] : "";
        boolean showProgress = datas[3] != null ? (boolean) datas[3] : false;

        doQueryWorkbillList(showProgress);
    }

    /**
     * Maps the tab position to a status letter: 1 to B, 2 to C, 3 to D and 4 to E. Position 5 or
     * any other value, including the initial 0, gives A, so setData with position 3 sends
     * parentWorkbillStatus D.
     */
    private String getWorkbillStatus() {
        String workbillStatus = "A";
        switch (mPosotion) {
            case PENDING:
                //待处理
                workbillStatus = "B";
                break;
            case PROCESSING:
                //处理中
                workbillStatus = "C";
                break;
            case COMPLETE:
                //完成
                workbillStatus = "D";
                break;
            case OVERTIME:
                //超时
                workbillStatus = "E";
                break;
            case WHOLE:
            default:
                break;
        }
        return workbillStatus;
    }


    /**
     * onPreExecute optionally shows the loading dialog on the main thread, and doInBackground
     * builds the JSON body and calls the service on a worker thread. onPostExecute then dismisses
     * the dialog and updates the views.
     */
    private void doQueryWorkbillList(final boolean isShowProgress) {
        new AsyncTask<Void, Void, ReturnQueryWorkbill>() {

            @Override
            protected void onPostExecute(ReturnQueryWorkbill returnQueryWorkbill) {
                super.onPostExecute(returnQueryWorkbill);
                if (isShowProgress) dismissLoading();
                // The list is shown only when the response, its body and its data are all present
                // and the response reports network success. Any other case, including a null
                // result, shows the no-network view.
                if (returnQueryWorkbill != null && returnQueryWorkbill.getBody() != null &&
                        returnQueryWorkbill.getBody().getData() != null && returnQueryWorkbill.isNetWork()) {
                    ll_plan_workbill_list.setVisibility(View.VISIBLE);
                    ll_no_network.setVisibility(View.GONE);
                    img_no_network.setVisibility(View.GONE);
                    data = NDUtils.getList(data, true);
                    data = returnQueryWorkbill.getBody().getData();
                    // An empty list also reaches the adapter, so the rows it already had are cleared.
                    adapter.Notify(data);
                } else {
                    ll_plan_workbill_list.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    img_no_network.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (isShowProgress) showLoading();
            }

            @Override
            protected ReturnQueryWorkbill doInBackground(Void... voids) {
                JSONObject json = new JSONObject();
                try {
                    json.put("start", start);
                    json.put("type", type);
                    json.put("parentWorkbillStatus", getWorkbillStatus());
                    json.put("queryType", "");
                    json.put("length", "10000");
                    json.put("sortDirection", "asc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The returned object, possibly null, goes unchanged to onPostExecute on the main
                // thread.
                return NewHopeService.doQueryWorkbillList(context, json);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void OnClick(View view, int position) {
        // Taps on the same view id that ButtonUtils reports as a fast double click are ignored
        // before the id is examined.
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
        }
    }

}
