/*
 * Shows an order confirmation screen for several kinds of purchase and turns it into a payment
 * order. initView reads the intent extras and picks the first matching mode: goods detail bean,
 * Oder_hose order, payment bean, activityId, or the default fee mode. That mode sets Type,
 * pointType, money and the header views. A coupon (request 1) or a point deduction (request 2) can
 * be chosen, and onActivityResult keeps the two exclusive. On go_next, onClick subtracts the
 * chosen deduction and either opens PaymethodAty directly or runs an AsyncTask that creates the
 * order on the server before opening PaymethodAty and finishing this screen; goNext is disabled
 * while a request is running.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.GetJsBean;
import com.fennotec.pontexlife.model.coupon.ReturnOderHoseMBean;
import com.fennotec.pontexlife.model.order.PrestoreOrderNoDataBean;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.model.payment.ReturnTotppOderBean;
import com.fennotec.pontexlife.model.xsqg.GetGoodsDetailBean;
import com.fennotec.pontexlife.model.xsqg.GetXsqgOrderBean;
import com.fennotec.pontexlife.module.intefce.PlayCloseOderIntefe;
import com.fennotec.pontexlife.module.service.PrestoreService;
import com.fennotec.pontexlife.module.service.ShopService;
import com.fennotec.pontexlife.module.service.coupon.OderHoseMServie;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.Executors;

/*
 * 确认订单
 * */

public class OkOderAty extends NewBaseAty implements PlayCloseOderIntefe {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until then and
     * must not be touched before initView runs.
     */
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.oK_oder)
    ImageView okOder;

    @BindView(R.id.okoder_title)
    TextView okOderTitle;

    @BindView(R.id.okoder_money)
    TextView okOderMoney;

    @BindView(R.id.coupons)
    TextView coupons;

    @BindView(R.id.integral)
    RelativeLayout integral;

    @BindView(R.id.integraltext)
    TextView integraltext;

    @BindView(R.id.go_next)
    TextView goNext;

    @BindView(R.id.couponsMoney)
    TextView couponsMoney;

    @BindView(R.id.coupon_rmb)
    TextView couponRmb;

    RelativeLayout payMony;

    RelativeLayout preferential;

    /**
     * A non-null paybean selects the goods mode in initView and is checked again in onClick to
     * choose the direct PaymethodAty path.
     */
    private GetGoodsDetailBean paybean = null;
    private String buynum;
    private String selecttag;
    private String id;
    private Intent intent;
    /**
     * "0" means no coupon is chosen; both strings are parsed with Double.parseDouble in onClick,
     * so they must always hold numeric text.
     */
    private String couponid = "0";
    private String couponmenoy = "0";
    private String orderMoney;
    private String orderId;
    private String orderNbr;
    private String orderTitle;
    private String imageurl;
    /**
     * Base amount before any deduction; each branch of initView assigns it, and onClick and
     * onActivityResult subtract coupon or point money from it.
     */
    private Double money;
    /**
     * Type is sent to the coupon picker as tempType and to PaymethodAty as type; pointType goes to
     * the point picker. Values set: 2 goods, 3 or 4 Oder_hose, 6 and 8 payment, 5 default;
     * activity mode leaves both at 0.
     */
    private int Type = 0;
    private int pointType = 0;
    private String PorderKey;
    /**
     * Read from the "Oder_hose" extra with default 0; any nonzero value selects order mode in
     * initView, while onClick sends the server order only for the value 1.
     */
    private int Oder_hose = 0;
    private String pointId;
    /**
     * "0" means no point deduction; pointId stays null until the point picker returns.
     */
    private String pointMoney = "0";
    /**
     * Overwritten in initView by getStringExtra, which gives null when the extra is absent, and
     * then passed unchanged to the default-mode order request.
     */
    private String feeTime = "";
    private HttpPaymentBean paymentBean;
    private String activityId;
    private String activityNbr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_okoder);

        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");

        intent = getIntent();
        // The checks run in a fixed order (paybean, Oder_hose, paymentBean, activityId, then the
        // default), so the first match wins even if several extras are present.
        paybean = (GetGoodsDetailBean) intent.getSerializableExtra("xsqg");
        paymentBean = (HttpPaymentBean) intent.getSerializableExtra("payment");
        feeTime = getIntent().getStringExtra("feeTime");
        Oder_hose = intent.getIntExtra("Oder_hose", 0);
        activityId = getIntent().getStringExtra("activityId");
        LogUtils.i("Oder_hose", Oder_hose + "");
        if (paybean != null) {
            Type = 2;
            pointType = 2;
            buynum = intent.getStringExtra("buynum");
            selecttag = intent.getStringExtra("selecttag");
            id = intent.getStringExtra("goodId");
            LogUtils.i("id", intent.getStringExtra("goodId"));
            LogUtils.i("id", id);
            money = intent.getDoubleExtra("moeny", 0);
            // productImgList is comma separated; only the first entry is used, as both folder and
            // file name of the .jpg. For example "a1,b2" uses "a1" twice.
            String[] images = paybean.getData().getProductImgList().split("\\,");
            imageurl = "http://images.example:81/wap_web/AttchMap/" + images[0] + "/" + images[0] + ".jpg";
            ImageLoader.getInstance().displayImage(imageurl, okOder);
            okOderTitle.setText(paybean.getData().getProductName());
            okOderMoney.setText("¥" + money);

            couponsMoney.setText("¥" + money);
        } else {
            if (Oder_hose != 0) {
                orderTitle = intent.getStringExtra("orderTitle");
                orderMoney = intent.getStringExtra("orderMoney");
                orderId = intent.getStringExtra("orderId");
                orderNbr = intent.getStringExtra("orderNbr");

                // orderTitle must be non-null here; exactly "C" selects the first title with Type
                // 4, and any other value selects Type 3.
                if (orderTitle.equals("C")) {
                    okOder.setImageResource(R.drawable.house_oder);
                    okOderTitle.setText("邦家政");
                    Type = 4;
                    pointType = 4;
                } else {
                    okOder.setImageResource(R.drawable.weixiu);
                    okOderTitle.setText("邦维修");
                    Type = 3;
                    pointType = 3;
                }

                // orderMoney must parse as a double; onClick parses the same string again to build
                // the server amount.
                money = Double.parseDouble(orderMoney);
                okOderMoney.setText("¥" + money);

                couponsMoney.setText("¥" + money);

            } else {
                if (paymentBean != null) {
                    Type = 6;
                    pointType = 8;
                    // money keeps the parsed payMoney as the base for deductions, because onClick
                    // later overwrites payMoney in the bean.
                    money = Double.parseDouble(paymentBean.getPayMoney());
                    Double d = Double.parseDouble(paymentBean.getPayMoney());
                    okOderMoney.setText("¥" + d);

                    couponsMoney.setText("¥" + d);
                    // topupType "1" selects one image and the "元)" suffix; every other value gets
                    // the second image and a bare ")".
                    okOder.setImageResource(paymentBean.getTopupType().equals("1") ? R.drawable.payment_image : R.drawable.payment_flow);
                    String orderDetailTitle = "";
                    // Concatenates every detail entry with no separator. For example, phone P with
                    // rechargeAmount 10 and topupType "1" adds "P(充值10元)".
                    for (int i = 0; i < paymentBean.getOrderDetailList().size(); i++) {
                        orderDetailTitle += paymentBean.getOrderDetailList().get(i).getPhone() + "(充值" + paymentBean.getOrderDetailList().get(i).getRechargeAmount() + (paymentBean.getTopupType().equals("1") ? "元)" : ")");
                    }

                    okOderTitle.setText(orderDetailTitle);
                } else {
                    // Activity mode sets only money and the title; Type and pointType stay 0 for
                    // the pickers.
                    if (!TextUtils.isEmpty(activityId)) {
                        money = getIntent().getDoubleExtra("activityMoney", 0);
                        okOderMoney.setText("¥" + money);
                        couponsMoney.setText("¥" + money);
                        okOderTitle.setText("活动报名");
                    } else {
                        Type = 5;
                        pointType = 5;
                        money = intent.getDoubleExtra("moeny", 0);
                        okOderMoney.setText("¥" + money);

                        couponsMoney.setText("¥" + money);
                        okOderTitle.setText("物业缴费");
                        okOder.setImageResource(R.drawable.okoder_p);
                        // PorderKey is set only in this default mode and is read by
                        // getPrestoreCreateOrder.
                        PorderKey = intent.getStringExtra("orderKey");
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_left, R.id.coupons, R.id.go_next, R.id.integral})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.coupons:
                intent = new Intent(this, PayCouponAty.class);
                // The coupon picker gets money as a Double extra, Type as a string and the current
                // couponid under "id"; its result returns with request code 1.
                intent.putExtra("totalmoney", this.money);
                intent.putExtra("tempType", String.valueOf(Type));
                intent.putExtra("id", couponid);
                startActivityForResult(intent, 1);
                break;
            case R.id.integral:
                intent = new Intent(this, ChooseCashCouponAty.class);
                // The point picker gets money as a string instead of a Double; its result returns
                // with request code 2 to the else branch of onActivityResult.
                intent.putExtra("totalmoney", String.valueOf(money));
                intent.putExtra("type", String.valueOf(pointType));
                startActivityForResult(intent, 2);
                break;
            case R.id.go_next:
                LogUtils.i("限时抢购下单", selecttag + "=" + couponid + "=" + buynum + "=" + id);
                // realmoney is money minus coupon money minus point money, computed with
                // Utils.sub. onActivityResult zeroes the other choice, so only one deduction
                // applies. For example, 100 with a 10 coupon gives 90.
                double realmoney = Utils.sub(Utils.sub(money, Double.parseDouble(couponmenoy)), Double.parseDouble(pointMoney)); //实际消费
                // Goods mode creates no server order here; it hands realmoney, id, buynum,
                // couponid and pointId straight to PaymethodAty, with only isalipay and iswxpay
                // enabled.
                if (Oder_hose == 0 && paybean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", NDSharedPref.getPhonenum());
                    MobclickAgent.onEvent(this, "xsqg_sele_pay", map);
                    intent = new Intent(OkOderAty.this, PaymethodAty.class);
                    intent.putExtra("totalmoney", realmoney);
                    intent.putExtra("isalipay", true);
                    intent.putExtra("iswxpay", true);
                    intent.putExtra("isfacepay", false);
                    intent.putExtra("isfromXsqg", true);
                    intent.putExtra("productId", id);
                    intent.putExtra("productName", paybean != null ? paybean.getData().getProductName() : "");
                    intent.putExtra("productNum", buynum);
                    intent.putExtra("couponId", couponid);
                    intent.putExtra("pointId", pointId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_bottom_in, 0);
                    goNext.setClickable(true);
                    OkOderAty.this.finish();
                } else if (Oder_hose == 1) {
                    // The amount is rebuilt from the orderMoney string, which gives the same value
                    // as money because initView parsed money from that string.
                    getHoseOrMaintenance(couponid, orderId, String.valueOf(Utils.sub(Utils.sub(Double.parseDouble(orderMoney), Double.parseDouble(couponmenoy)), Double.parseDouble(pointMoney))), pointId, pointMoney);
                } else if (Oder_hose == 0 && paymentBean != null) {
                    Double d = Double.parseDouble(paymentBean.getPayMoney());

                    // The bean's payMoney is replaced with the deducted total, and the point
                    // fields are attached before sending. realmoney is based on money, not on the
                    // bean, so a repeated tap sends the same amount.
                    paymentBean.setPayMoney(String.valueOf(realmoney));
                    paymentBean.setPointId(this.pointId);
                    paymentBean.setPointMoney(pointMoney);
                    PayMentMoreCredit(paymentBean, couponid);
                } else if (!TextUtils.isEmpty(activityId)) {
                    // The button is disabled here because activity() has no onPreExecute; its
                    // onPostExecute enables it again.
                    goNext.setClickable(false);
                    activity(activityId);
                } else {
                    // Default mode subtracts only the coupon from money; point money is sent
                    // separately as pMoney and is not subtracted.
                    getPrestoreCreateOrder(couponid, String.valueOf(Utils.sub(this.money, Double.parseDouble(couponmenoy))), feeTime, pointId, pointMoney);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with data counts as a coupon choice and clears the point selection; every
        // other result is treated as a point choice and clears the coupon. Exceptions such as a
        // non-numeric amount are caught, which can leave the fields partly updated.
        try {
            if (data != null && requestCode == 1) {
                pointId = "";
                pointMoney = "0";
                integraltext.setText("积分兑换现金");
                couponid = data.getStringExtra("id");
                couponmenoy = data.getStringExtra("couponmenoy");
                coupons.setText(couponmenoy + "元");
                LogUtils.i("jian fa", Utils.sub(money, Double.parseDouble(couponmenoy)));
                // The pattern prints two decimals and at least one integer digit. For example, 100
                // minus 10.5 shows "¥89.50".
                DecimalFormat df = new DecimalFormat("######0.00");
                couponsMoney.setText("¥" + df.format(Utils.sub(money, Double.parseDouble(couponmenoy))));

                couponRmb.setText("(优惠" + couponmenoy + "元)");
            } else {
                pointId = data.getStringExtra("id");
                pointMoney = data.getStringExtra("money");
                integraltext.setText(pointMoney + "元");
                DecimalFormat df = new DecimalFormat("######0.00");
                couponsMoney.setText("¥" + df.format(Utils.sub(money, Double.parseDouble(pointMoney))));
                coupons.setText("使用优惠券");
                couponid = "0";
                couponmenoy = "0";
                couponRmb.setText("(积分抵扣" + pointMoney + "元)");
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
    }

    /**
     * Runs on AsyncTask's default executor via execute(param); the varargs are handed on to
     * doInBackground.
     */
    private void getGoodsOrderTask(String... param) {

        new AsyncTask<String, Void, GetXsqgOrderBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
                // goNext stays disabled until onPostExecute enables it again, which blocks
                // duplicate orders while the request runs.
                goNext.setClickable(false);
            }

            @Override
            protected GetXsqgOrderBean doInBackground(String... params) {
                // Arguments are passed by position, so the caller must supply at least seven
                // strings or this throws ArrayIndexOutOfBoundsException on the background thread.
                return ShopService.getXsqgOrder(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
            }

            @Override
            protected void onPostExecute(GetXsqgOrderBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                try {
                    if (SystemUtils.validateData(bean, OkOderAty.this)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(OkOderAty.this, "xsqg_sele_pay", map);
                        Intent intent = new Intent(OkOderAty.this, PaymethodAty.class);
                        // The payable amount comes from the server response, trimmed and parsed,
                        // and not from the locally computed value.
                        intent.putExtra("totalmoney", Double.parseDouble(bean.getData().getPayMoney().toString().trim()));
                        intent.putExtra("isalipay", true);
                        intent.putExtra("iswxpay", true);
                        intent.putExtra("isfacepay", false);
                        intent.putExtra("isfromXsqg", true);
                        intent.putExtra("orderNo", bean.getData().getOrderNbr());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_bottom_in, 0);
                        goNext.setClickable(true);
                        OkOderAty.this.finish();
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    // Enabled again in the catch so that a malformed response does not leave the
                    // button dead.
                    goNext.setClickable(true);
                }
            }
        }.execute(param);
    }

    /**
     * 邦订单或者维修支付
     */
    private void getHoseOrMaintenance(final String CouponId, final String Orderbasici, final String OrderMoney, final String pId, final String pMoney) {

        // Runs on a newly created cached thread pool through executeOnExecutor, so it does not
        // queue behind other tasks on AsyncTask's serial default executor.
        new AsyncTask<Void, Void, ReturnOderHoseMBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
                goNext.setClickable(false);
            }

            @Override
            protected ReturnOderHoseMBean doInBackground(Void... params) {
                return OderHoseMServie.getOderHoseM(CouponId, Orderbasici, OrderMoney, pId, pMoney);
            }

            @Override
            protected void onPostExecute(ReturnOderHoseMBean result) {
                super.onPostExecute(result);
                dismissLoading();
                // Enabled again before validation, so the user can retry when the server rejects
                // the order.
                goNext.setClickable(true);
                if (SystemUtils.validateData(result, OkOderAty.this)) {
                    // All flags start false, so PaymethodAty offers only the methods the server
                    // listed.
                    Boolean isAlipay = false, isWxpay = false, isFacepay = false, isICBCpay = false, isUnionpay = false;
                    // Each known pmcode turns on one flag; unknown codes are ignored, and repeated
                    // codes just set the same flag again.
                    for (int i = 0; i < result.getData().getPayMentList().size(); i++) {
                        switch (result.getData().getPayMentList().get(i).getPmcode()) {
                            case "1004":
                                isAlipay = true;
                                break;
                            case "1005":
                                isWxpay = true;
                                break;
                            case "1006":
                                isFacepay = true;
                                break;
                            case "1007":
                                isICBCpay = true;
                                break;
                            case "1008":
                                isUnionpay = true;
                                break;
                        }
                    }

                    Intent intent = new Intent();
                    // The total comes from the server's getPayManey value, so the server's
                    // deduction result decides the payable amount.
                    double data = Double.valueOf(result.getData().getPayManey());
                    intent.setClass(OkOderAty.this, PaymethodAty.class);
                    intent.putExtra("totalmoney", data);
                    intent.putExtra("orderNo", result.getData().getOrderNbr());
                    intent.putExtra("isfromH5", true);
                    intent.putExtra("isalipay", isAlipay);
                    intent.putExtra("iswxpay", isWxpay);
                    intent.putExtra("isfacepay", isFacepay);
                    intent.putExtra("isICBCpay", isICBCpay);
                    intent.putExtra("isUnionpay", isUnionpay);
                    // Type (3 or 4 in this mode) is passed as an int under "type", unlike the
                    // string form sent to the pickers.
                    intent.putExtra("type", Type);
                    startActivity(intent);
                    OkOderAty.this.finish();
                    OkOderAty.this.finish();

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * id is the coupon id and moeny is money minus the coupon; PorderKey from initView identifies
     * the order.
     */
    private void getPrestoreCreateOrder(final String id, final String moeny, final String feeTime, final String pId, final String pMoney) {

        new AsyncTask<Void, Void, PrestoreOrderNoDataBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
                goNext.setClickable(false);
            }

            @Override
            protected PrestoreOrderNoDataBean doInBackground(Void... params) {
                return PrestoreService.getPrestoreCreateOrder(PorderKey, moeny, id, feeTime, pId, pMoney);
            }

            @Override
            protected void onPostExecute(PrestoreOrderNoDataBean result) {
                super.onPostExecute(result);
                dismissLoading();
                goNext.setClickable(true);
                // Proceeds only when the result validates and lists at least one pay method; a
                // valid result with a null or empty list shows the toast instead.
                if (SystemUtils.validateData(result, OkOderAty.this) && result.getPayMethod() != null && result.getPayMethod().size() > 0) {
                    String webOrder = result.getData().getWebOrder();
                    Boolean isAlipay = false, isWxpay = false, isFacepay = false, isICBCpay = false, isUnionpay = false;
                    // Same code-to-flag mapping as in getHoseOrMaintenance, read here from
                    // getPaymethodId.
                    for (int i = 0; i < result.getPayMethod().size(); i++) {
                        switch (result.getPayMethod().get(i).getPaymethodId()) {
                            case "1004":
                                isAlipay = true;
                                break;
                            case "1005":
                                isWxpay = true;
                                break;
                            case "1006":
                                isFacepay = true;
                                break;
                            case "1007":
                                isICBCpay = true;
                                break;
                            case "1008":
                                isUnionpay = true;
                                break;
                        }
                    }
                    // The amount shown on the payment screen is the server's totalFee, and the
                    // order number is webOrder.
                    Double data = Double.valueOf(result.getData().getTotalFee());
                    Intent intent = new Intent(OkOderAty.this, PaymethodAty.class);
                    intent.putExtra("orderNo", webOrder);
                    intent.putExtra("totalmoney", data);
                    intent.putExtra("isalipay", isAlipay);
                    intent.putExtra("iswxpay", isWxpay);
                    intent.putExtra("isfacepay", isFacepay);
                    intent.putExtra("isICBCpay", isICBCpay);
                    intent.putExtra("isUnionpay", isUnionpay);
                    intent.putExtra("isfromYucun", true);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", NDSharedPref.getPhonenum());
                    // Logs an analytics event with the stored phone number before leaving this
                    // screen.
                    MobclickAgent.onEvent(OkOderAty.this, "property_fee_pay", map);
                    startActivity(intent);
                    OkOderAty.this.finish();
                } else if (SystemUtils.validateData(result, OkOderAty.this)) {
                    toast("该小区暂不支持在线支付，请联系物业人员");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 话费、流量充值下单
     * */
    private void PayMentMoreCredit(final HttpPaymentBean httpPaymentBean, final String couponid) {
        new AsyncTask<Void, Void, ReturnTotppOderBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
                goNext.setClickable(false);
            }

            @Override
            protected ReturnTotppOderBean doInBackground(Void... params) {
                // Sends the bean that onClick already changed, with the deducted payMoney and
                // point fields, plus the coupon id.
                return PayMentService.InsertTopupOrder(httpPaymentBean, couponid);
            }

            @Override
            protected void onPostExecute(ReturnTotppOderBean result) {
                super.onPostExecute(result);
                dismissLoading();
                goNext.setClickable(true);
                if (SystemUtils.validateData(result, OkOderAty.this)) {
                    // A valid result whose data is null only re-enables the button and keeps this
                    // screen open.
                    if (result.getData() != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(OkOderAty.this, "tel_charge_sele_pay", map);
                        Intent intent = new Intent(OkOderAty.this, PaymethodAty.class);
                        // Payable amount and order number come from the server response.
                        intent.putExtra("totalmoney", Double.parseDouble(result.getData().getPayMoney()));
                        intent.putExtra("isalipay", true);
                        intent.putExtra("iswxpay", true);
                        intent.putExtra("isfacepay", false);
                        intent.putExtra("isformpaymentmorecredit", true);
                        intent.putExtra("orderNo", result.getData().getOrderNbr());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_bottom_in, 0);
                        goNext.setClickable(true);
                        OkOderAty.this.finish();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void activity(final String activityId) {
        // No loading indicator is shown for this request; the button was disabled by the caller in
        // onClick.
        new AsyncTask<Void, Void, GetJsBean.ResultDataBean>() {
            @Override
            protected GetJsBean.ResultDataBean doInBackground(Void... params) {
                return PayMentService.activityNbr(activityId);
            }

            @Override
            protected void onPostExecute(GetJsBean.ResultDataBean result) {
                super.onPostExecute(result);
                goNext.setClickable(true);
                // A null result or null data leaves the screen open with the button enabled again.
                if (result != null && result.getData() != null) {
                    // This mode sends money without deductions, so any chosen coupon or points are
                    // not applied; unlike goods mode, isfacepay is true here.
                    Double realmoney = money.doubleValue();
                    Intent intent = new Intent(OkOderAty.this, PaymethodAty.class);
                    intent.putExtra("orderNo", result.getData().getOrderNbrX());
                    intent.putExtra("totalmoney", realmoney);
                    intent.putExtra("isalipay", true);
                    intent.putExtra("iswxpay", true);
                    intent.putExtra("isfacepay", true);
                    intent.putExtra("isFromActivity", true);
                    startActivity(intent);
                    finish();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Callback from PlayCloseOderIntefe; the screen closes only when isclose is true.
     */
    @Override
    public void onPlayCloseOderIntefe(boolean isclose) {
        if (isclose) {
            finish();
        }
    }
}
