/*
 * Lets the user pick a pre-payment package and create an order for it. On creation it loads the
 * package options into a grid. Tapping a grid item marks it selected and records its key and real
 * amount in orderKey and important. The pay button then creates an order for orderKey in the
 * background, reads which payment method ids the order allows into the five flags, and opens
 * PaymethodAty with the order number, amount and flags. When loading the options fails with
 * retCode SC10001, a dialog offers to close this screen or to open PropertyActivity instead.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.order.PrestoreOrderNoDataBean;
import com.fennotec.pontexlife.model.paymodel.PrestorePackageBean;
import com.fennotec.pontexlife.model.paymodel.PrestorePackageListBean;
import com.fennotec.pontexlife.module.service.PrestoreService;
import com.fennotec.pontexlife.ui.adapter.PrestorePackageListAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

//物业缴费，预存
public class PrestorePackageAty extends NewBaseAty implements AdapterView.OnItemClickListener {


    ImageView mClose;
    /**
     * 预存套餐数据
     */
    GridView mPackageGrid;
    /**
     * 预存套餐数据适配器
     */
    private PrestorePackageListAdapter packageListAdapter;
    Button mPaybtn;
    /**
     * 支付宝支付
     */
    private boolean isalipay = false;
    /**
     * These flags are set from the created order's payment method ids. They are reset to false
     * before each created order's payment methods are read.
     */
    private boolean iswxpay = false;
    private boolean isfacepay = false;
    private boolean isICBCpay = false;
    private boolean isUnionpay = false;
    /**
     * 用户选定的对应套餐的key
     */
    private String orderKey;
    /**
     * 不是预交费状态提示框
     */
    private NoticeDialog noticeDialog;
    /**
     * 跳转至确认支付的金额
     */
    private double important;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_prestore_package);
        ButterKnife.bind(this);
        initView();

    }


    @Override
    protected void initView() {
        getPrestoreOption();
        // The grid has no items until the load sets an adapter, so onItemClick can only run once
        // packageListAdapter exists. If the load fails, the grid stays empty.
        mPackageGrid.setOnItemClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.finish();
                // Called after finish so that the slide-out animation replaces the default closing
                // transition.
                overridePendingTransition(0, R.anim.slide_top_out);
                break;
            case R.id.paybtn:
                // orderKey stays null until onItemClick records a tapped package.
                if (orderKey != null) {
                    LogUtils.i("System.out","orderKey===="+orderKey);
                    getPrestoreCreateOrder();
                } else {
                    toast("请先选择套餐后，再进行充值！");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderKey = "";

        // The dismiss is wrapped so that an exception from the dialog cannot escape onDestroy. The
        // stack trace is printed only when LogUtils.isDebug is set.
        try {
            if (noticeDialog != null && noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void getPrestoreOption() {
        new AsyncTask<Void, Void, PrestorePackageListBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected PrestorePackageListBean doInBackground(Void... voids) {
                return PrestoreService.getPrestoreOption();
            }

            @Override
            protected void onPostExecute(PrestorePackageListBean prestorePackageListBean) {
                super.onPostExecute(prestorePackageListBean);
                dismissLoading();

                try {
                    // 校验数据
                    if (SystemUtils.validateData2(prestorePackageListBean)) {
                        List<PrestorePackageBean> mList = prestorePackageListBean.getData();
                        if (mList != null && mList.size() > 0) {
                            packageListAdapter = new PrestorePackageListAdapter(PrestorePackageAty.this, mList);
                            mPackageGrid.setAdapter(packageListAdapter);
                        }
                    } else {
                        //当没有预交费状态码SC10001时
                        if (prestorePackageListBean.getRetCode().equals("SC10001")) {
                            // The first listener closes the dialog and this screen. The second
                            // closes only the dialog and opens PropertyActivity, leaving this
                            // screen underneath.
                            noticeDialog = new NoticeDialog(PrestorePackageAty.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noticeDialog.dismiss();
                                    PrestorePackageAty.this.finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noticeDialog.dismiss();
                                    //缴物业费
                                    Intent intent = new Intent();
                                    intent.setClass(PrestorePackageAty.this, PropertyActivity.class);
                                    startActivity(intent);
                                }
                            }).setMessage("您的物业费已欠费，请先缴清后再预存。").setDialogTitle("提示").setPositiveBtnText("缴物业费");
                            noticeDialog.show();
                        } else {
                            toast("获取数据失败，请稍后重试");
                        }
                    }

                } catch (Exception e) {

                    if (LogUtils.isDebug) e.printStackTrace();
                    toast("获取数据失败，请稍后重试");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void getPrestoreCreateOrder() {

        new AsyncTask<Void, Void, PrestoreOrderNoDataBean>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected PrestoreOrderNoDataBean doInBackground(Void... voids) {
                // Only the selected package key carries a value; the other five arguments are
                // passed as empty strings.
                return PrestoreService.getPrestoreCreateOrder(orderKey, "","","","","");
            }

            @Override
            protected void onPostExecute(PrestoreOrderNoDataBean prestoreOrderNoDataBean) {
                super.onPostExecute(prestoreOrderNoDataBean);

                dismissLoading();
                // There are three outcomes. A valid result with at least one payment method opens
                // the payment screen. A valid result with none shows the no-online-payment toast.
                // A result that fails validateData reaches neither branch.
                if (SystemUtils.validateData(prestoreOrderNoDataBean, PrestorePackageAty.this)
                        && prestoreOrderNoDataBean.getPayMethod() != null && prestoreOrderNoDataBean.getPayMethod().size() > 0) {

                    String orderNo = prestoreOrderNoDataBean.getData().getOrderNo();
                    // Clearing the flags first keeps a method allowed by an earlier order on this
                    // screen from staying enabled for this order.
                    isalipay = false;
                    iswxpay = false;
                    isfacepay = false;
                    isICBCpay = false;
                    isUnionpay = false;
                    for (int i = 0; i < prestoreOrderNoDataBean.getPayMethod().size(); i++) {

                        String payWay = prestoreOrderNoDataBean.getPayMethod().get(i).getPaymethodId();
                        // Ids with no matching case leave every flag unchanged. For example, ids
                        // "1005" and "1008" set only iswxpay and isUnionpay.
                        switch (payWay) {

                            case "1004":
                                isalipay = true;
                                break;
                            case "1005":
                                iswxpay = true;
                                break;
                            case "1006":
                                isfacepay = true;
                                break;
                            case "1007":
                                isICBCpay = true;
                                break;
                            case "1008":
                                isUnionpay = true;
                                break;
                        }
                    }
                    //支付界面
                    Intent intent = new Intent(PrestorePackageAty.this, PaymethodAty.class);
                    intent.putExtra("orderNo", orderNo);
                    // important holds the real amount of the last tapped package, so it matches
                    // orderKey because both are set by the same tap.
                    intent.putExtra("totalmoney", important);
                    intent.putExtra("isalipay", isalipay);
                    intent.putExtra("iswxpay", iswxpay);
                    intent.putExtra("isfacepay", isfacepay);
                    intent.putExtra("isICBCpay", isICBCpay);
                    // The extra key for the UnionPay flag is "unionpay", not the "is"-prefixed
                    // form used for the other flags.
                    intent.putExtra("unionpay", isUnionpay);
                    intent.putExtra("isfromYucun", true);
                    startActivity(intent);
                } else if (SystemUtils.validateData(prestoreOrderNoDataBean, PrestorePackageAty.this)) {
                    toast("该小区暂不支持在线支付，请联系物业人员");//--支付方式为空时
                }

            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The adapter marks the tapped position. The tapped item's key and real amount then overwrite
     * any earlier selection, so tapping another package simply replaces both values.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置选中的套餐
        packageListAdapter.selcetPackage(position);

        orderKey = packageListAdapter.getItem(position).getKey();

        important = packageListAdapter.getItem(position).getRealAmount();
    }
}
