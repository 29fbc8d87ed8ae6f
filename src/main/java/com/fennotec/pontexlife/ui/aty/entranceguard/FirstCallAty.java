/*
 * Shows the approval entries of one house, chosen from the cached house list, and lets the user
 * set or cancel video-phone priority on an entry. initView reads communityId from the intent,
 * fills the side drawer with the cached houses and loads the matching house; picking another house
 * in the drawer loads again. loadList fetches the entries page by page on worker threads into a
 * fresh list. On success it swaps that list into the static mApprovalList and signals AuthHandler,
 * which builds a FirstCallAdapter over it. The same handler, which each adapter also receives,
 * turns codes 102 to 104 into a confirmation dialog, whose OK sends a signed request that, when it
 * succeeds, rewrites the entries' vtFirst flags.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.doone.doorlibrary.SubmitApprovalRequest;
import com.google.gson.Gson;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.ui.adapter.FirstCallAdapter;
import com.fennotec.pontexlife.ui.adapter.TopAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.BaseTopPopupWindow;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.torsano.core.callback.RequestCallback;
import com.torsano.core.callback.Result;
import com.torsano.core.helper.APIHelper;
import com.torsano.core.helper.LogHelper;
import com.fennotec.pontexlife.ui.widget.face.SafeHandler;
import com.torsano.core.helper.ThreadUtils;
import com.torsano.core.module.CacheManager;
import com.torsano.core.network.APIConnection;
import com.torsano.core.network.HttpRequest;
import com.torsano.core.network.bean.ApprovalBean;
import com.torsano.core.network.bean.BaseResponse;
import com.torsano.core.network.bean.House;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FirstCallAty extends NewBaseAty implements AdapterView.OnItemClickListener {


    /**
     * The requested page size; getApproval asks for another page only when a page returns exactly
     * 10 entries, which equals this value.
     */
    public static final int ACCOUNT_PAGE_SIZE = 10;
    /**
     * Static, so all instances of this class share the selected house; the handler and the
     * follow-up page fetch read it directly.
     */
    static House mCurHouse;
    /**
     * Message code sent when a load succeeds; unlike 102 and 103, it is never used as an approval
     * value.
     */
    public final int AUTH_APPROVAL_BUSINESS_SET_LIST_ADAPET = 101;
    /**
     * Codes 102 to 104 arrive as msg.what with an ApprovalBean in msg.obj; 102 and 103 are also
     * the approval values that submitApproval and handleEventResult compare against.
     */
    public static final int AUTH_APPROVAL_BUSINESS_VIDEOPHONE_PRIORITY = 102;//视频话机优先
    public static final int AUTH_APPROVAL_BUSINESS_CANCER_PRIORITY = 103;//取消优先
    public static final int AUTH_APPROVAL_BUSINESS_MYSELF = 104;//自己优先
    FirstCallAdapter adapter;
    TopAdapter topAdapter;
    BaseTopPopupWindow baseTopPopupWindow;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.base_recycler)
    RecyclerView baseRecycler;
    @BindView(R.id.no_layout)
    TextView noLayout;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.drawer_annum)
    DrawerLayout drawerAnnum;
    @BindView(R.id.drawer_navigat_annum)
    NavigationView drawerNavigatAnnum;
    private String communityId;
    /**
     * Replaced, not edited, when a load succeeds; adapters built after that show the new list, and
     * handleEventResult edits its entries in place.
     */
    static List<ApprovalBean> mApprovalList = new LinkedList<ApprovalBean>();
    CacheManager mCacheManager;
    /**
     * Set to 1 before each load; getApproval counts later pages in its own parameter, so this
     * field stays 1.
     */
    int mCurPage = 0;//当前页码
    /**
     * Receives the ready signal from loadList and the per-entry actions, and is handed to each new
     * adapter.
     */
    Handler mHandler = new AuthHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fist_call);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        // The community id picks which cached house loads first; it is matched against each
        // house's uid below.
        communityId = getIntent().getStringExtra("communityId");
        textRight.setText("切换房屋");
        tvTitle.setText("门禁设置");
        textRight.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        baseRecycler.setLayoutManager(linearLayoutManager);

        // Locking the drawer closed stops it being swiped open; openDrawer in onViewClicked still
        // opens it from code.
        drawerAnnum.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerAnnum.setScrimColor(Color.TRANSPARENT);
        list.setOnItemClickListener(this);

        mCacheManager = CacheManager.getInstance(this);
        // Must run before the house check below, which calls setData on baseTopPopupWindow.
        initPopupWindow();
        // The user config is fetched only when a network is connected; on success CacheManager's
        // getSettingVideoService is called, and the screen does not wait on this result.
        if (NetworkUtil.isNetworkConnected(this)) {
            getUserConfig(this, new RequestCallback<String>() {
                @Override
                public void onResult(Result<String> result) {
                    if (result.isSuccess()) {
                        CacheManager.getInstance(FirstCallAty.this).getSettingVideoService();
                    }
                }
            });

        }
        if (mCacheManager != null) {
            if (mCacheManager.getHouses() != null) {
                if (mCacheManager.getHouses().size() > 0) {
                    baseTopPopupWindow.setData(mCacheManager.getHouses());
                    topAdapter = new TopAdapter(mCacheManager.getHouses());
                    list.setAdapter(topAdapter);
                    Log.i("houseId", communityId);
                    // Only the first house whose uid equals communityId is loaded; with no match
                    // nothing loads, and the list stays empty until a house is picked from the
                    // drawer.
                    for (int i = 0; i < mCacheManager.getHouses().size(); i++) {
                        if (TextUtils.equals(mCacheManager.getHouses().get(i).getUid(), communityId)) {
                            mCurHouse = mCacheManager.getHouses().get(i);
                            // Page 1 starts the approval list afresh.
                            mCurPage = 1;
                            loadList();
                            break;
                        }
                    }
                    for (House house : mCacheManager.getHouses()) {

                    }
                }
            }
        }
    }


    /**
     * Its item-click callback is empty, so clicks in the popup do nothing here.
     */
    private void initPopupWindow() {
        baseTopPopupWindow = new BaseTopPopupWindow(this, new onBaseOnclickLister() {
            @Override
            public void OnClick(View v, int Postion) {

            }
        });
    }

    /**获取配置信息
     * **/
    public void getUserConfig(final Context mContext, final RequestCallback<String> callback) {
        // Runs the request off the main thread; both success and error responses go to the
        // callback through APIHelper.handleCallback, while an exception is only printed, so the
        // callback may not run.
        ThreadUtils.executeThread(new Runnable() {
            public void run() {
                try {
                    Log.i("TAG", "onClick getUserConfig in");
                    BaseResponse<String> result = APIConnection.getUserConfig(FirstCallAty.this);
                    if (result != null && result.getCode().equals("200")) {

                        APIHelper.handleCallback(mContext, result, callback);
                    } else {
                        APIHelper.handleCallback(mContext, result, callback);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**获取审批**/
    public void getApproval(final Context mContext, final int mCurPage, final String xid, final String unitId, final String buildingCode,
                            final String roomCode, final int pageNumber, final int pageSize, final RequestCallback<String> callback,
                            final List<ApprovalBean> into) {
        // Each page is requested on its own worker thread; a full page starts the next request, so
        // the chain ends at the first page that has fewer than 10 entries or no data.
        ThreadUtils.executeThread(new Runnable() {
            public void run() {
                try {
                    BaseResponse<List<ApprovalBean>> result = APIConnection.getApproval(FirstCallAty.this, mCurPage, xid, unitId, buildingCode, roomCode, pageNumber, pageSize);
                    if (result != null && result.getCode().equals("200")) {
                        // Pages fill this load's own list; the shown list changes only on the main
                        // thread, when the load ends. Only the first page clears it.
                        if (mCurPage == 1) {
                            into.clear();
                        }
                        LogHelper.log("cgj", "AuthAccountsActivity getApproval has data 222");
                        if (result.getData() != null && !"".equals(result.getData())) {
                            List<ApprovalBean> approvalList = result.getData();
                            into.addAll(approvalList);
                            // Example: 23 entries come back as pages of 10, 10 and 3. The first
                            // two pages each start a further request and return, and only the
                            // third reaches the callback, with all 23 entries in into. With
                            // exactly 20, the third page is empty and ends the chain.
                            if (approvalList.size() == 10) {
                                // The follow-up takes its house ids from mCurHouse as it is now,
                                // not from this call's parameters, and keeps the same into list
                                // and callback.
                                getApproval(FirstCallAty.this, mCurPage + 1, CacheManager.getInstance(FirstCallAty.this).getXid(), mCurHouse.getUid(), mCurHouse.getBid(), mCurHouse.getRid(), mCurPage, pageSize, callback, into);
                                return;
                            }
                        }
                        APIHelper.handleCallback(mContext, result, callback);
                        LogHelper.log("cgj", "TalleNoSDK loadPermissionData 222 out");
                    } else {
                        // An error or missing response is handed to the callback as well.
                        APIHelper.handleCallback(mContext, result, callback);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // On an exception the loading indicator is dismissed and the callback does not
                    // run.
                    dismissLoading();
                }
            }
        });

    }


    /**
     * Checks msg.obj first: a message carrying an ApprovalBean builds a request and asks for
     * confirmation, and a message without one rebuilds the adapter whatever its code.
     */
    private class AuthHandler extends SafeHandler<FirstCallAty> {

        public AuthHandler(FirstCallAty aty) {
            super(aty);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // Unit, room and xid come from the selected house and the cache; receipt is set from
            // the entry here and then replaced in each priority case.
            SubmitApprovalRequest param = new SubmitApprovalRequest();
            if (msg.obj != null) {
                ApprovalBean item = (ApprovalBean) msg.obj;
                param.setTown("cgjTest");
                param.setUnit(mCurHouse.getUid());
                param.setRoom(mCurHouse.getRid());
                param.setReceipt(item.getReceipt());
                param.setXid(CacheManager.getInstance(getObj()).getXid());
                switch (msg.what) {
                    // Setting priority on this entry makes the receipt the entry's uid.
                    case AUTH_APPROVAL_BUSINESS_VIDEOPHONE_PRIORITY://视频话机优先
                        param.setApproval(102);
                        param.setRemark("video");
                        param.setReceipt(item.getUid());
                        getObj().showRefuseDlg(item, param, getObj().getString(R.string.auth_msg_set_called_first));
                        break;
                    // Cancelling sends the current user's id as the receipt.
                    case AUTH_APPROVAL_BUSINESS_CANCER_PRIORITY://取消优先
                        param.setApproval(103);
                        param.setRemark("video");
                        param.setReceipt(CacheManager.getInstance(getObj()).getUser().getUserId());
                        getObj().showRefuseDlg(item, param, getObj().getString(R.string.auth_msg_cancel_called_first));
                        break;
                    // Uses approval value 103, the same as cancelling, so submitApproval and
                    // handleEventResult treat it as a cancel; only the dialog text differs.
                    case AUTH_APPROVAL_BUSINESS_MYSELF://自己优先
                        param.setApproval(103);
                        param.setRemark("video");
                        param.setReceipt(CacheManager.getInstance(getObj()).getUser().getUserId());
                        getObj().showRefuseDlg(item, param, getObj().getString(R.string.auth_msg_self_called_first));

                        break;
                    // Reached only when code 101 carries an object; loadList sends 101 with
                    // sendEmptyMessage, whose obj is null, so that signal lands in the else branch
                    // below.
                    case AUTH_APPROVAL_BUSINESS_SET_LIST_ADAPET:
                        Log.i("cgj", "AUTH_APPROVAL_BUSINESS_SET_LIST_ADAPET in");
                        adapter = new FirstCallAdapter(mApprovalList);
                        LogUtils.i(">>>","走到这一步？");
                        baseRecycler.setAdapter(adapter);
                        adapter.setmHouse(mCurHouse);
                        adapter.setmHandler(mHandler);
                        Log.i("cgj", "AUTH_APPROVAL_BUSINESS_SET_LIST_ADAPET out");
                        break;
                    default:
                        break;
                }
            } else {
                // Any message without an object, including the 101 from loadList, rebuilds the
                // adapter over the current mApprovalList and the current house.
                Log.i("cgj", "msg obj is null in");
                adapter = new FirstCallAdapter(mApprovalList);
                adapter.setmHouse(mCurHouse);
                baseRecycler.setAdapter(adapter);
                adapter.setmHandler(mHandler);

            }

        }
    }

    /**
     * OK dismisses the dialog and submits the prepared request; Cancel only redraws the list, so
     * the row shows its unchanged data.
     */
    void showRefuseDlg(final ApprovalBean approvalBean, final SubmitApprovalRequest request, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                try {
                    submitApproval(approvalBean, request);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                adapter.notifyChanged();
            }
        }).create();
        dialog.show();
    }

    /**
     * Shows the loading indicator on the calling thread, then sends the request on a worker thread
     * and hands the outcome back to the UI thread.
     */
    void submitApproval(final ApprovalBean approvalBean, final SubmitApprovalRequest request) {
        showLoading();
        ThreadUtils.executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only approval values 102 and 103 send a request; any other value sends
                    // nothing and does not call dismissLoading.
                    if (request.getApproval() == AUTH_APPROVAL_BUSINESS_VIDEOPHONE_PRIORITY || request.getApproval() == AUTH_APPROVAL_BUSINESS_CANCER_PRIORITY) {
                        String path = APIHelper.getRequestHost("yihao01-switch-api/app/wygl/setVTFirst");
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("unitId", request.getUnit());
                        params.put("roomCode", request.getRoom());
                        params.put("uid", request.getReceipt());
                        params.put("type", approvalBean.getType());
                        params.put("xid", CacheManager.getInstance(FirstCallAty.this).getXid());
                        // Runs after every parameter is in the map, so nothing is added after it
                        // has seen them.
                        APIHelper.executeSign(FirstCallAty.this, params);
                        HttpRequest httpRequest = HttpRequest.get(path, params, true);
                        String result = APIHelper.executeConnection(httpRequest);        //执行发送网络请求
                        Log.i("cgj", "submitApproval result:" + result);
                        // A response counts as success only if its text contains "ok". Otherwise
                        // the change failed, as when the request throws.
                        if (result.contains("ok")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    handleEventResult(approvalBean, request);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    handleEventFailed();
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    dismissLoading();
                    // The failure redraws the list, so it runs on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleEventFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Changes the vtFirst flags only after the server has accepted the change. Example: with
     * entries flagged 1, 2 and 2 and priority set on the third, the loop sets all three to 2 and
     * then the third becomes 1, so the chosen entry is the one holding 1.
     */
    private void handleEventResult(final ApprovalBean approvalbean, SubmitApprovalRequest param) {
        switch (param.getApproval()) {
            case AUTH_APPROVAL_BUSINESS_VIDEOPHONE_PRIORITY:
                for (int i = 0; i < mApprovalList.size(); i++)                             //视频话机优先成功后,
                    mApprovalList.get(i).setVtFirst("2");                                 //那么其他项都置2
                approvalbean.setVtFirst("1");                                             //视频话机优先终拥有1状态
                adapter.notifyChanged();
                NDToast.showToast("请求成功");
                break;
            // Cancelling changes only the chosen entry; other entries keep their flags.
            case AUTH_APPROVAL_BUSINESS_CANCER_PRIORITY:
                approvalbean.setVtFirst("2");                                            //取消优先
                adapter.notifyChanged();
                NDToast.showToast("请求成功");
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread and redraws the list so the rows show their unchanged flags.
     */
    private void handleEventFailed() {
        dismissLoading();
        adapter.notifyChanged();
    }

    /**
     * Back closes the screen; the right-hand text opens the house drawer from the end edge if it
     * is not already open.
     */
    @OnClick({R.id.btn_left, R.id.text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                if (!drawerAnnum.isDrawerOpen(Gravity.END)) {
                    drawerAnnum.openDrawer(Gravity.END);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer position indexes topAdapter, which was built from the cached houses; the page
        // resets to 1 before the reload.
        mCurHouse = (House) topAdapter.getItem(position);
        mCurPage = 1;
        drawerAnnum.closeDrawer(Gravity.END);
        showLoading();
        Log.i("lingyi", new Gson().toJson(mCurHouse));
        loadList();
    }

    /**
     * Only houses of type 2 have entries to fetch; any other type shows the noLayout text, hides
     * the list and clears the loading indicator without sending a request.
     */
    private void loadList() {
        if (mCurHouse.getType() != 2) {
            noLayout.setVisibility(View.VISIBLE);
            baseRecycler.setVisibility(View.GONE);
            dismissLoading();
            return;
        }
        baseRecycler.setVisibility(View.VISIBLE);
        noLayout.setVisibility(View.GONE);
        // Each load gets its own list, so pages from an older load never mix into a newer one;
        // mApprovalList is swapped only when this load succeeds.
        final List<ApprovalBean> loaded = new LinkedList<ApprovalBean>();
        try {
            getApproval(this, mCurPage, CacheManager.getInstance(this).getXid(), mCurHouse.getUid(), mCurHouse.getBid(), mCurHouse.getRid(), mCurPage, ACCOUNT_PAGE_SIZE,
                    new RequestCallback<String>() {
                        @Override
                        public void onResult(Result<String> result) {
                            if (result.isSuccess()) {
                                dismissLoading();
                                Log.i("cgj", "refresh getApproval Success");
                                // The list is swapped before the 101 message is sent, so the
                                // handler builds the adapter over the new entries; on failure the
                                // previous list and adapter stay.
                                mApprovalList = loaded;
                                mHandler.sendEmptyMessage(AUTH_APPROVAL_BUSINESS_SET_LIST_ADAPET);
                            } else {
                                dismissLoading();
                                Log.i("cgj", "refresh getApproval Failed");
                            }
                        }
                    }, loaded);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
