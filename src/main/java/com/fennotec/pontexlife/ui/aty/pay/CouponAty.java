/*
 * Shows the user's coupons in three tabs and lets the user add a coupon by code. initView builds
 * the tab titles, gives them to CouPonAdpter for the ViewPager and links the TabLayout to that
 * pager. Tapping text_right opens a CouPonDialog whose confirm action sends the entered code with
 * the stored owner id on a background thread. On success it closes the dialog and posts a
 * RefreshBus event.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.eventbus.RefreshBus;
import com.fennotec.pontexlife.module.service.coupon.ObtainCouponService;
import com.fennotec.pontexlife.ui.adapter.CouPonAdpter;
import com.fennotec.pontexlife.ui.adapter.MyCouPonAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/*
 * 优惠卷
 * **/
public class CouponAty extends NewBaseAty {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.coupon_tab)
    TabLayout couponTab;
    @BindView(R.id.coupons_viewpger)
    ViewPager couponsViewpger;
    private CouPonDialog couPonDialog;
    private List<String> mdata;
    private MyCouPonAdpter myCouPonAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_coupon);
        ButterKnife.bind(this);
        // initView runs only from onCreate, so the pager and tabs are built once for each activity
        // instance.
        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("\u4f18\u60e0\u5238");
        textRight.setText("\u6dfb\u52a0");
        textRight.setVisibility(View.VISIBLE);
        textRight.setTextColor(this.getResources().getColor(R.color.base_color));
        initData();
        // The three titles in mdata go to CouPonAdpter in order. setupWithViewPager then builds
        // the tabs from the pager's adapter, so initData must run before this.
        CouPonAdpter cpa = new CouPonAdpter(getSupportFragmentManager(), this, mdata);
        couponsViewpger.setAdapter(cpa);
        couponTab.setupWithViewPager(couponsViewpger);
    }

    private void initData() {
        // The order of these three adds is the order in which the titles reach CouPonAdpter.
        mdata = new ArrayList<>();
        mdata.add("\u672a\u4f7f\u7528");
        mdata.add("\u5df2\u4f7f\u7528");
        mdata.add("\u5df2\u8fc7\u671f");
    }

    @OnClick({R.id.btn_left, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // Each tap replaces couPonDialog with a new dialog; the listeners below read the
                // field, so they act on the dialog currently held.
                couPonDialog = new CouPonDialog(CouponAty.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first listener only closes the dialog, without sending anything.
                        couPonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty code is rejected here with a toast and never reaches the
                        // service; the dialog stays open for another try.
                        if (!SystemUtils.isEmpty(couPonDialog.getEdit())) {
                            ObtainCoupon(NDSharedPref.getOwnerid(), couPonDialog.getEdit());
                        } else {
                            NDToast.showToast("\u8bf7\u8f93\u5165\u4f18\u60e0\u5238\u7801");
                        }
                    }
                });
                couPonDialog.show();
                break;
        }
    }

    /**
     * The dialog closes and the coupon lists reload only when validateData passes and retCode is
     * "0". On any other outcome it stays open so the code can be changed and sent again.
     */
    private void ObtainCoupon(String UserId, String CouponCode) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnMessageBean postResult) {
                super.onPostExecute(postResult);
                dismissLoading();
                if (SystemUtils.validateData(postResult, CouponAty.this)) {
                    if (postResult.getRetCode().equals("0")) {
                        couPonDialog.dismiss();
                        // Other screens learn of the new coupon through the RefreshBus(true)
                        // event; this class posts it but does not subscribe to it.
                        EventBus.getDefault().post(new RefreshBus(true));
                    }
                }
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                // Runs off the main thread with the UserId and CouponCode captured from the call;
                // onPostExecute receives the result on the main thread.
                return ObtainCouponService.getObtainCoupon(UserId, CouponCode);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
