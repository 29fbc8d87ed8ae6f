/*
 * Lists the coupons usable for a pending payment and returns the chosen one to the caller.
 * initView reads the order total, template type and any earlier coupon id from the launching
 * intent, then getPayCoupon fetches coupons off the main thread, fills the list and preselects the
 * matching one. Tapping a row toggles the selection held in couponid and couponmenoy, where "0"
 * means none, and go-next hands them back through setResult. The add button opens a dialog whose
 * code ObtainCoupon submits, and a successful submit reloads the list.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.coupon.ObtainCouponService;
import com.fennotec.pontexlife.module.service.coupon.PayCouponService;
import com.fennotec.pontexlife.module.service.coupon.ReturnMyCouponBean;
import com.fennotec.pontexlife.ui.adapter.PayCouponAdpter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.CouPonDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 描述:可用优惠券
 */
public class PayCouponAty extends NewBaseAty implements AdapterView.OnItemClickListener{

    LinearLayout btnLeft;
    TextView textRight;
    TextView tvTitle;
    ListView paycouList;
    TextView goNext;
    LinearLayout noOwe;
    private Handler mHandler = new Handler();
    private Intent intent ;
    private double money ;
    private String tempType ;
    private List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata;
    private PayCouponAdpter payCouponAdpter;
    private String id;//接收过来的优惠卷id
    private String couponid = "0";//选中的优惠卷id
    private String couponmenoy ="0";//优惠卷价格
    private CouPonDialog couPonDialog;
    private boolean isshow = false;
    /**
     * Index of the incoming id within mdata, or -1 when there is none; getPayCoupon sets it, and
     * nothing resets it before a later reload.
     */
    private int posotion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_paycou);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        intent = getIntent();
        // A missing extra yields 0.0. The value is later sent as text through String.valueOf, so
        // 128.5 becomes "128.5" and 100 becomes "100.0".
        money = intent.getDoubleExtra("totalmoney",0);
        tempType = intent.getStringExtra("tempType");
        id = intent.getStringExtra("id");
        textRight.setText("添加");
        tvTitle.setText("可用优惠券");
        textRight.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
        // The binding already attached a listener, which made go_next clickable; this turns it off
        // until a non-empty coupon list arrives.
        goNext.setClickable(false);
        paycouList.setOnItemClickListener(this);
        getPayCoupon(NDSharedPref.getOwnerid(),String.valueOf(money),tempType);
    }

    private void getPayCoupon(final String UserId, final String OrderMoney, final String TempType) {
        // Each call builds a new cached thread pool just for this task, so the request does not
        // queue behind other AsyncTasks; onPostExecute runs on the main thread, where the views
        // are touched.
        new AsyncTask<Void, Void, ReturnMyCouponBean>() {

            @Override
            protected ReturnMyCouponBean doInBackground(Void... voids) {
                return PayCouponService.getPayCoupon(UserId, OrderMoney, TempType);
            }

            @Override
            protected void onPostExecute(ReturnMyCouponBean returnMyCouponBean) {
                super.onPostExecute(returnMyCouponBean);
                // When validateData rejects the response, the else branch below shows the empty
                // state, the same as for an empty list.
                if (SystemUtils.validateData(returnMyCouponBean, PayCouponAty.this)) {
                    if (returnMyCouponBean.getData().getListCoupon()==null||returnMyCouponBean.getData().getListCoupon().size() == 0) {
                        noOwe.setVisibility(View.VISIBLE);
                        paycouList.setVisibility(View.GONE);
                        goNext.setClickable(false);//为空，不能点击。
                    } else {
                        mdata = returnMyCouponBean.getData().getListCoupon();
                        // The loop does not stop at the first match, so if an id appears twice the
                        // last index wins; a null incoming id matches nothing.
                        for (int i = 0; i < mdata.size(); i++) {
                            if (id != null && id.equals(mdata.get(i).getId())) {
                                posotion = i;
                                LogUtils.i("点击id",id);
                            }
                        }
                        payCouponAdpter = new PayCouponAdpter(PayCouponAty.this, returnMyCouponBean.getData().getListCoupon());
                        paycouList.setAdapter(payCouponAdpter);

                        // This sets the highlight and the matching couponid and couponmenoy.
                        if (posotion != -1) {
                            payCouponAdpter.setPostion(posotion);
                            couponid = mdata.get(posotion).getId();
                            couponmenoy = mdata.get(posotion).getCouponMoney();
                            payCouponAdpter.notifyDataSetChanged();
                        }
                        noOwe.setVisibility(View.GONE);
                        paycouList.setVisibility(View.VISIBLE);
                        goNext.setClickable(true);
                    }
                } else {
                    noOwe.setVisibility(View.VISIBLE);
                    paycouList.setVisibility(View.GONE);
                    goNext.setClickable(false);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //优惠卷choose选择
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem here returns a boolean for the row. False selects the row and copies its id and
        // amount; true clears the highlight and resets both values to "0". Tapping the selected
        // row again therefore deselects it.
        if (!payCouponAdpter.getItem(position)){
            payCouponAdpter.setPostion(position);
            couponid = mdata.get(position).getId();
            couponmenoy = mdata.get(position).getCouponMoney();
            payCouponAdpter.notifyDataSetChanged();
        }else {
            payCouponAdpter.setPostion(-1);;
            payCouponAdpter.notifyDataSetChanged();
            couponid = "0";
            couponmenoy = "0";
        }

    }


    /**
     * Receives clicks from the binding for btn_left, text_right and go_next; any other id falls
     * through unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right://添加优惠券
                // The first listener only closes the dialog. The second submits the entered code
                // and leaves the dialog open until ObtainCoupon succeeds.
                couPonDialog = new CouPonDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        couPonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the code is checked, so even an empty attempt makes the next
                        // onResume reload the list.
                        isshow = true;
                        if (!SystemUtils.isEmpty(couPonDialog.getEdit())) {
                            ObtainCoupon(NDSharedPref.getOwnerid(), couPonDialog.getEdit());
                        } else {
                            NDToast.showToast("请输入优惠卷码");
                        }
                    }
                });
                couPonDialog.show();
                break;
            case R.id.go_next:
                // "0" stands for no selection, both at the start and after a row is deselected, so
                // a result is sent only when a coupon is chosen. The caller receives result code 1
                // with the extras id and couponmenoy.
                if (!couponid.equals("0")) {
                    //选择好的优惠卷
                    Intent intent = new Intent();
                    intent.putExtra("id", couponid);
                    intent.putExtra("couponmenoy", couponmenoy);
                    setResult(1, intent);
                    finish();
                }else {
                    NDToast.showToast("没有选择优惠券");
                }
                break;
        }

    }

    private void ObtainCoupon(final String UserId, final String CouponCode) {
        new AsyncTask<Void, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(Void... voids) {
                return ObtainCouponService.getObtainCoupon(UserId, CouponCode);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnMessageBean) {
                super.onPostExecute(returnMessageBean);
                dismissLoading();
                if (SystemUtils.validateData(returnMessageBean,PayCouponAty.this)) {
                    // Only retCode "0" closes the dialog and fetches the list again with the
                    // original total and type; any other code leaves the dialog open for another
                    // try.
                    if (returnMessageBean.getRetCode().equals("0")) {
                        couPonDialog.dismiss();
                        getPayCoupon(NDSharedPref.getOwnerid(), String.valueOf(money), tempType);
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView reads the intent extras again and refetches the coupons; clearing the flag
        // limits this to once per confirm press.
        if (isshow) {
            initView();
            isshow = false;
        }
    }
}
