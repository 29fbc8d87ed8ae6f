/*
 * Shows the user's points balance and a paged history of point records, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initView runs on every onResume; it resets the list and
 * paging state and fetches page 1 with 10 records per page. onLoadMore fetches later pages after a
 * 2 s delay and appends them. pageIndex, isStop and mdatas are shared by the refresh and load-more
 * callbacks and the AsyncTask result handler, and all of them run on the main thread. Taps open
 * the points shop, a lucky-draw web page, the rules page or the record screen, or a dialog that
 * redeems a code.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.integral.ReturnIntegRal;
import com.fennotec.pontexlife.model.integral.ReturnListBean;
import com.fennotec.pontexlife.module.service.coupon.ObtainCouponService;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.adapter.MyscoreListAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.ForRecordAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户积分
 */
public class MyscoreAty extends NewBaseAty implements AdapterView.OnItemClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * These package-visible view fields are assigned by MyscoreAty_ViewBinding during
     * ButterKnife.bind and nulled again by its unbind.
     */
    LinearLayout btnLeft;
    TextView tvTitle;
    TextView scorerule;
    TextView score;
    LinearLayout scoreshop;
    LinearLayout getscore;
    LinearLayout scoreconversion;
    ListView scorelist;
    private MyscoreListAdpter adpter;
    TextView loadmoretext;
    /**
     * This Handler runs the delayed refresh and load-more requests on the main thread, and
     * onDestroy clears anything still pending.
     */
    private Handler mHandler = new Handler();
    TextView textRight;
    private ReturnIntegRal listinteg;
    /**
     * This list backs MyscoreListAdpter. A page-1 response replaces its contents, and every later
     * page is appended to it.
     */
    private List<ReturnListBean> mdatas;
    /**
     * This is the last page loaded by load-more. Refresh sets it back to 1.
     */
    private int pageIndex = 1;
    SmartRefreshLayout refreshLayou;  //刷新控件
    private CouPonDialog couPonDialog;
    /**
     * Holds the points string from the latest response that passed validation.
     */
    private String intergal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myscore);
        // Binding must follow setContentView because the binding looks up views under the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The adapter keeps the old list until the page-1 response arrives and a new adapter is
        // built on this new list.
        mdatas = new ArrayList<>();
        pageIndex = 1;
        // Clearing isStop re-enables load-more after a previous session hit the last page.
        isStop = false;
        refreshLayou.setRefreshHeader(new ClassicsHeader(this));
        refreshLayou.setRefreshFooter(new ClassicsFooter(this));
        refreshLayou.setEnableLoadMore(true);
        refreshLayou.setOnRefreshListener(this);
        refreshLayou.setOnRefreshLoadMoreListener(this);
        btnLeft.setVisibility(View.VISIBLE);
        textRight.setText("积分规则");
        textRight.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.myscore));
        // The page size of 10 must match the threshold in the result handler, which treats a
        // shorter page as the last one.
        getIntergral(NDSharedPref.getPhonenum(), String.valueOf(1), "10");
        scorelist.setOnItemClickListener(this);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.scoreshop:
                intent.setClass(this, NewSginAty.class);
                // The balance is passed as the text currently shown in the score view, not as the
                // cached intergal field.
                intent.putExtra("integral", score.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.getscore:
                // Builds the JSON {"actType":"1"}, wraps it in a ParamBean, AES-encrypts its
                // toString and sends it as the data query parameter.
                Map<String, String> map = new HashMap<>();
                map.put("actType", "1");
                ParamBean paramBean = new ParamBean();
                paramBean.setparam(new Gson().toJson(map));
                String Url = "";
                try {
                    Url = "http://service.example:81/wap_web/lucky/luckyPMD.shtml?data=" + AES.Encrypt(paramBean.toString(), AES.sKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", Url);
                startActivity(intent);
                break;
            case R.id.scoreconversion:
                // The first listener only closes the dialog. The second checks that the entered
                // code is not empty before redeeming it. Both listeners read the couPonDialog
                // field, which is assigned before any click can fire.
                couPonDialog = new CouPonDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        couPonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!SystemUtils.isEmpty(couPonDialog.getEdit())) {
                            // Redemption is keyed by the owner id, while the points query uses the
                            // phone number.
                            ObtainCoupon(NDSharedPref.getOwnerid(),couPonDialog.getEdit());
                        } else {
                            NDToast.showToast("请输入积分兑换码");
                        }
                    }
                });
                couPonDialog.show();
                break;
            case R.id.text_right:
                intent.setClass(this, WebViewTempAty.class);
                intent.putExtra("tempUrl", "http://service.example:81/wap_web/wapweb/pages/community/bulletin/jfgzDesc.jsp");
                startActivity(intent);
                break;
            case R.id.record:
                startActivity(new Intent(this, ForRecordAty.class));
                break;
        }
    }
    /**
     * Shows the loading indicator, calls the coupon service on a background thread, then hides the
     * indicator. Only a validated response whose retCode is "0" closes the dialog and shows the
     * success toast. The points balance is not reloaded here.
     */
    private void ObtainCoupon(String UserId, String CouponCode) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return ObtainCouponService.getObtainCoupon(UserId,CouponCode);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean, MyscoreAty.this)) {
                    if (returnMessageBean.getRetCode().equals("0")) {
                        couPonDialog.dismiss();
                        NDToast.showToast("恭喜您兑换积分成功!");
                    }
                }
            }
        }.execute();
    }
    /**
     * Note the argument order: the service takes (phone, pagesize, pageNum), which is swapped
     * relative to this method's parameters.
     */
    private void getIntergral(final String phone, final String pageNum, final String pagesize) {
        new AsyncTask<Void, Void, ReturnIntegRal>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }


            @Override
            protected ReturnIntegRal doInBackground(Void... params) {
                return IntegralService.getIntegral(phone, pagesize, pageNum);
            }

            @Override
            protected void onPostExecute(ReturnIntegRal result) {
                super.onPostExecute(result);
                // Both finish calls run on every result, including failed ones, so the header and
                // footer always stop their animations.
                refreshLayou.finishLoadMore();
                refreshLayou.finishRefresh();
                if (SystemUtils.validateData(result, MyscoreAty.this) && result.getData() != null) {
                    // The balance is updated from whichever page arrives, including load-more
                    // pages.
                    score.setText(result.getData().getPoints());
                    intergal = result.getData().getPoints();
                    // A page-1 response takes the replace path. If the list check fails, a toast
                    // is shown, load-more is stopped and the page-size check below is skipped.
                    if (TextUtils.equals(pageNum, "1")) {
                        if (Utils.isLiet(result.getData().getPrList())) {
                            mdatas.clear();
                            mdatas.addAll(result.getData().getPrList());
                            LogUtils.i("奇葩?",mdatas.size());
                            adpter = new MyscoreListAdpter(mdatas, MyscoreAty.this);
                            scorelist.setAdapter(adpter);
                        } else {
                            NDToast.showToast("数据错误");
                            isStop = true;
                            return;
                        }
                    } else {
                        // Later pages append to the shared list. For example, with pageIndex 1 a
                        // load-more requests "2", and on success pageIndex becomes 2, so the next
                        // load-more asks for "3".
                        mdatas.addAll(result.getData().getPrList());
                        if (adpter != null) {
                            adpter.notifyDataSetChanged();
                        }
                        pageIndex = Integer.parseInt(pageNum);
                    }
                    // A page with fewer than 10 records is treated as the last one. For example, 7
                    // records on page 3 set isStop, so the next pull shows the "no more" toast.
                    if(result.getData().getPrList().size()<10){
                        isStop=true;
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    private List<Map<String, Object>> getBuildingdata() {
        List<Map<String, Object>> listbuilding = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < listinteg.getData().getPrList().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("scoretime", listinteg.getData().getPrList().get(i).getCreateDate());
            map.put("scoreway", listinteg.getData().getPrList().get(i).getDescribe());
            map.put("scorenum", listinteg.getData().getPrList().get(i).getNum());
            listbuilding.add(map);
        }
        islistsize = true;
        return listbuilding;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because initView runs on each resume, returning from any launched screen resets paging
        // and reloads page 1.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending runnables keeps a delayed request from firing after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        isStop = false;
        islistsize = false;
    }

    private boolean isStop = false;
    private boolean islistsize = false;

    /**
     * The request is sent after a 2 s delay. pageIndex advances only when the response is
     * accepted.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!isStop) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIntergral(NDSharedPref.getPhonenum(), String.valueOf(pageIndex + 1), "10");
                }
            }, 2000);
        }else {
            NDToast.showToast("没有更多了");
            // No request is made on this branch, so the footer must be stopped here.
            refreshLayou.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reset runs inside the delayed runnable, so during the 2 s wait a load-more still
        // sees the old pageIndex and isStop.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 1;
                getIntergral(NDSharedPref.getPhonenum(), String.valueOf(pageIndex), "10");
                // isStop is cleared after the request starts but before its result arrives on the
                // main thread, so a short page 1 can still set it back to true.
                isStop=false;
            }
        }, 2000);
    }
}
