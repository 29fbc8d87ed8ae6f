/*
 * Confirms and pays either a phone top-up (paySource 0) or a property fee bill (paySource 1),
 * using the amount, item and fee ids passed in the intent extras. The user checks a payment
 * method, may open a point chooser whose result sets pointId and lowers the shown amount, and then
 * taps confirm. Confirm builds a JSON order inside a background AsyncTask. The server reply
 * decides which payment client starts: the Alipay helper, a WeChat PayReq or mini program,
 * UnionPay's startPay, or an in-app web page. The fields paySource, payMode, pointId, cardNo and
 * smsCode are shared state that those tasks read when they run, and UnionPay results come back
 * through onActivityResult.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.androidsdk.utils.OperatorUtils;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnInOrder;
import com.fennotec.pontexlife.model.payment.ReturnPaymentAllinpay;
import com.fennotec.pontexlife.model.payment.ReturnPaymentInOrder;
import com.fennotec.pontexlife.model.payment.ReturnPropertyBill;
import com.fennotec.pontexlife.model.playintergral.ReturnInterNewPaydata;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.module.service.NewPayService;
import com.fennotec.pontexlife.module.service.PayService;
import com.fennotec.pontexlife.module.service.payment.NewPayMentService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends NewBaseAty {

    ImageView ok_oder;
    TextView ok_oder_title;
    TextView tv_amount;
    TextView tv_order_money;
    TextView tv_point;
    TextView tv_deduction;

    /**
     * List order defines payMode: index 0 is read as "alipay", 1 as "wxpay" and 2 as "unionpay" by
     * the confirm branch in onClick.
     */
    List<RadioButton> radioButtons;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;

    /**
     * 0 selects the phone top-up flow and 1 the property fee flow; -1 (no extra) or any other
     * value makes confirm do nothing, while initData shows property artwork for every non-zero
     * value.
     */
    private int paySource = -1;
    /**
     * Index of the checked payment radio; it stays -1 until setChooseChecked succeeds, and -1
     * makes confirm show the "choose a payment method" toast.
     */
    private int payMode = -1;
    private String itemId = "";
    private String activityId = "";
    private String phone = "";
    /**
     * Id returned by the point chooser in onActivityResult; empty means no deduction, and it is
     * sent as "pointId" in both the phone and the property order requests.
     */
    private String pointId = "";
    /**
     * Undiscounted total from the "sumFeeTotal" extra; the amount after a point deduction lives
     * only in tv_amount and is never stored back here.
     */
    private Double sumFeeTotal = 0D;
    /**
     * Card number and SMS code sent by doAddPaymentInOrder; the property UnionPay confirm resets
     * both to empty before ordering.
     */
    private String cardNo = "";
    private String smsCode = "";
    /**
     * WeChat API handle created in onCreate and used both for PayReq payments and for mini program
     * launches.
     */
    private IWXAPI api;
    /**
     * Fee ids from the "feeIdList" extra; both property order tasks iterate over it, so property
     * payments need this extra.
     */
    private List<String> feeIdLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so tvTitle and btnLeft can be found, and initView must
        // run before initData because initData displays the paySource and sumFeeTotal that
        // initView reads.
        setContentView(R.layout.activity_confirm_order_layout);
        ButterKnife.bind(this);
        // App id handed to the WeChat factory; each PayReq later takes its appId from the server
        // reply instead.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");

        // Each extra is read only when present, so a missing one keeps the field default (-1, an
        // empty string or a total of 0).
        if (getIntent().hasExtra("paySource")) {
            paySource = getIntent().getIntExtra("paySource", -1);
        }
        if (getIntent().hasExtra("itemId")) {
            itemId = getIntent().getStringExtra("itemId");
        }
        if (getIntent().hasExtra("activityId")) {
            activityId = getIntent().getStringExtra("activityId");
        }
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        if (getIntent().hasExtra("sumFeeTotal")) {
            String sumFeeTotalStr = getIntent().getStringExtra("sumFeeTotal");
            // An empty string gives 0 and "120.5" gives 120.5; a non-numeric string makes
            // Double.parseDouble throw NumberFormatException out of initView.
            sumFeeTotal = TextUtils.isEmpty(sumFeeTotalStr) ? 0 : Double.parseDouble(sumFeeTotalStr);
        }
        if (getIntent().hasExtra("feeIdList")) {
            // Unchecked cast of the serializable extra; the sender must put a List of String fee
            // ids.
            feeIdLists = (List<String>) getIntent().getSerializableExtra("feeIdList");
        }
    }

    private void initData() {
        // Every paySource other than 0, -1 included, gets the property fee icon and title.
        ok_oder.setImageResource(paySource == 0 ? R.drawable.payment_image : R.mipmap.icon_new_property);
        ok_oder_title.setText(paySource == 0 ? "手机充值" : "物业缴费");
        // Concatenating the Double uses its toString, so 120.5 shows as "¥ 120.5" and 100 as "¥
        // 100.0"; only the point deduction path formats to two decimals.
        tv_order_money.setText("¥ " + sumFeeTotal);

        // tv_amount starts equal to the order total and is overwritten with the discounted figure
        // after a point choice.
        tv_amount.setText("¥ " + sumFeeTotal);
    }

    /**
     * Choosing a payment row only records payMode; nothing is ordered until tv_sure is clicked.
     */
    @OnClick({R.id.btn_left, R.id.tv_sure, R.id.alipaylayout, R.id.wxpaylayout, R.id.unionlayout, R.id.rl_point})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_point:
                // 跳转到积分界面
                Intent intent = new Intent(this, ChooseCashCouponAty.class);
                intent.putExtra("totalmoney", String.valueOf(sumFeeTotal));
                intent.putExtra("type", "5");
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_left:
                // Back leaves through AtyMgr's finishActivity rather than this activity's own
                // finish.
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.tv_sure:
                // For phone top-ups payMode maps to the bankName sent to doAddPhoneBill: 0
                // "alipay", 1 "wxpay", 2 "unionpay".
                if (paySource == 0) {// 手机充值
                    switch (payMode) {
                        case 0: // 支付宝支付
                            doAddPhoneBill("alipay", itemId, activityId, pointId, phone);
                            break;
                        case 1: // 微信支付
                            doAddPhoneBill("wxpay", itemId, activityId, pointId, phone);
                            break;
                        case 2: // 银联支付
                            UPPayAssistEx.checkWalletInstalled(ConfirmOrderActivity.this);
                            // The UnionPay top-up goes through NewPayService instead of this
                            // class's doAddPhoneBill, with an empty fourth argument and no card or
                            // SMS code.
                            NewPayService newPayService = new NewPayService(ConfirmOrderActivity.this, "");
                            newPayService.doAddPhoneBill("unionpay", itemId, activityId, "", pointId, phone);

                            HashMap<String, String> mobilecount = new HashMap<>();
                            mobilecount.put("phone", NDSharedPref.getPhonenum());
                            // The analytics event fires as soon as the request is started, before
                            // any payment result, and carries the phone number stored in
                            // preferences.
                            MobclickAgent.onEvent(ConfirmOrderActivity.this, "tel_charge_pay_suc", mobilecount);
                            break;
                        default:
                            NDToast.showToast("请选择支付方式");
                            break;
                    }
                } else if (paySource == 1) {// 物业缴费
                    // All property payments go through doAddRechargeInOrder; the bankName chosen
                    // here travels with the created order and later picks the payment client.
                    switch (payMode) {
                        case 0: // 支付宝
                            doAddRechargeInOrder("alipay");
                            break;
                        case 1: // 微信支付
                            doAddRechargeInOrder("wxpay");
                            break;
                        case 2: // 银联支付
                            UPPayAssistEx.checkWalletInstalled(this);
                            // Both fields are cleared before ordering; doAddPaymentInOrder is the
                            // request in this class that sends them.
                            cardNo = "";
                            smsCode = "";
                            doAddRechargeInOrder("unionpay");
                            break;
                        default:
                            NDToast.showToast("请选择支付方式");
                            break;
                    }
                }
                break;
            case R.id.alipaylayout:
                setChooseChecked(0);
                break;
            case R.id.wxpaylayout:
                setChooseChecked(1);
                break;
            case R.id.unionlayout:
                setChooseChecked(2);
                break;
            default:
                break;
        }
    }


    /**
     * Stores the card number and SMS code in the shared fields, then places the UnionPay phone
     * top-up through the seven-argument doAddPhoneBill with those values.
     */
    private void confirmUnionpayPhoneBill(String _cardNo, String _smsCode) {
        cardNo = _cardNo;
        smsCode = _smsCode;
        doAddPhoneBill("unionpay", itemId, activityId, pointId, phone, cardNo, smsCode);
    }

    /**
     * 银联无卡支付业务请求
     *
     * @param _cardNo
     * @param _smsCode
     */
    private void confirmUnionpayRecharge(String _cardNo, String _smsCode) {
        // Stores card and SMS code in the fields, then creates the property order with bankName
        // "unionpay", which doAddRechargeInOrder always routes to doAddPayForNormal.
        cardNo = _cardNo;
        smsCode = _smsCode;
        doAddRechargeInOrder("unionpay");
    }

    /**
     * 获取总金额
     */
    private String getAmount() {
        // Strips the currency sign and surrounding spaces from the shown amount, so "¥ 100.50"
        // gives "100.50", which is the discounted figure once points were chosen.
        String s = tv_amount.getText().toString().trim().replace("¥", "");
        return s.trim();
    }

    /**
     * 选择支付方式
     *
     * @param position
     */
    private void setChooseChecked(int position) {
        // Does nothing, leaving payMode unchanged, when NDUtils.getIsNotNullList rejects the list
        // or position is not below its size; otherwise every button is cleared first so exactly
        // one ends up checked.
        if (NDUtils.getIsNotNullList(radioButtons) && radioButtons.size() > position) {
            for (RadioButton checkBox : radioButtons) {
                checkBox.setChecked(false);
            }
            radioButtons.get(position).setChecked(true);
            payMode = position;
        }
    }

    /**
     * 物业账单下单
     */
    private void doQueryYrPropertyAcctbill(String bankName) {
        // Creates a property recharge order from the house, point and fee ids, then hands the
        // returned weborder to doAddPaymentInOrder as the parent order with the same bankName.
        // Every call creates its own cached thread pool for the task.
        new AsyncTask<Void, Void, ReturnPropertyBill>() {

            @Override
            protected void onPostExecute(ReturnPropertyBill returnPropertyBill) {
                super.onPostExecute(returnPropertyBill);

                // Loading is dismissed before the reply is examined, so every outcome, a null
                // reply included, hides it.
                dismissLoading();
                try {
                    // A non-null body counts as success; without a body, a non-zero respCode with
                    // a message shows that message, and a body-less reply with code 0 shows
                    // nothing at all.
                    if (returnPropertyBill != null) {//数据返回成功
                        if (returnPropertyBill.getBody() != null) {
                            String addWeborder = returnPropertyBill.getBody().getWeborder();
                            doAddPaymentInOrder(addWeborder, bankName);
                        } else if (returnPropertyBill.getHead() != null && returnPropertyBill.getHead().getRespCode() != 0) {//接口有错误码
                            if (returnPropertyBill.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnPropertyBill.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the reply reaches the user as its toString text
                    // in a toast.
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnPropertyBill doInBackground(Void... voids) {
                // A JSONException here is only printed, and the request is still sent with
                // whichever fields were already put.
                JSONObject json = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (String s : feeIdLists) {
                        jsonArray.put(s);
                    }
                    json.put("houseId", NDSharedPref.getHouseId());
                    json.put("pointId", pointId);
                    json.put("feeIdList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddRechargeForPropertyBill(json);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Creates the property order from house id, pointId and feeIdLists, then picks the next
     * payment request from the reply's payChannel.
     */
    private void doAddRechargeInOrder(String bankName) {
        new AsyncTask<Void, Void, ReturnInOrder>() {

            @Override
            protected void onPostExecute(ReturnInOrder returnInOrder) {
                super.onPostExecute(returnInOrder);
                dismissLoading();
                try {
                    if (returnInOrder != null) {//数据返回成功
                        if (returnInOrder.getBody() != null) {
                            String weborder = returnInOrder.getBody().getWeborder();
                            String payChannel = returnInOrder.getBody().getPayChannel();
                            // "unionpay" always takes the normal path whatever the channel, so
                            // doAddPayForAllinpay only receives "alipay" or "wxpay"; for those,
                            // "normal" goes to doAddPayForNormal, "allinpay" to
                            // doAddPayForAllinpay, and any other channel, null included, shows a
                            // channel error toast.
                            if ("normal".equals(payChannel) || "unionpay".equals(bankName)) {
                                doAddPayForNormal(weborder, bankName);
                            } else if ("allinpay".equals(payChannel)) {
                                doAddPayForAllinpay(weborder, bankName);
                            } else {
                                NDToast.showToast("支付渠道错误，请确认后重试");
                            }
                        } else if (returnInOrder.getHead() != null && returnInOrder.getHead().getRespCode() != 0) {//接口有错误码
                            if (returnInOrder.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnInOrder.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnInOrder doInBackground(Void... voids) {
                JSONObject json = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (String s : feeIdLists) {
                        jsonArray.put(s);
                    }
                    json.put("houseId", NDSharedPref.getHouseId());
                    json.put("pointId", pointId);
                    json.put("feeIdList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply body must carry weborder and payChannel for onPostExecute to continue
                // to a payment step.
                return NewHopeService.doAddRechargeInOrder(json);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Places a payment order under a parent weborder, sending bankName, the village as projectId,
     * sceneCode "1", tradeType "APP" and the current cardNo and smsCode fields, then launches the
     * client that bankName names.
     */
    private void doAddPaymentInOrder(String fatherWeborder, String bankName) {
        new AsyncTask<Void, Void, ReturnPaymentInOrder>() {

            @Override
            protected void onPostExecute(ReturnPaymentInOrder returnPaymentInOrder) {
                super.onPostExecute(returnPaymentInOrder);
                dismissLoading();
                try {
                    if (returnPaymentInOrder != null) {//数据返回成功
                        if (returnPaymentInOrder.getBody() != null) {
                            // A bankName outside the three cases launches nothing after a
                            // successful reply.
                            switch (bankName) {
                                case "alipay":
                                    // Alipay's package must be installed; otherwise only a toast
                                    // is shown and no PlayBus event is posted.
                                    if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                                        PayService payService = new PayService(
                                                ConfirmOrderActivity.this, "");
                                        payService.setType("2");
                                        payService.aliPayTaskV2(returnPaymentInOrder.getBody().getOutStr());// 支付宝支付
                                        // A sticky event stays in EventBus after posting, so a
                                        // subscriber that registers later still receives this
                                        // PlayBus("2").
                                        EventBus.getDefault().postSticky(
                                                new PlayBus("2"));
                                    } else {
                                        NDToast.showToast("请安装支付宝");
                                    }
                                    break;
                                case "wxpay":
                                    PayReq req = new PayReq();
                                    req.appId = returnPaymentInOrder.getBody().getAppid();
                                    req.partnerId = returnPaymentInOrder.getBody().getPartnerid();
                                    req.prepayId = returnPaymentInOrder.getBody().getPrepayid();
                                    // "Sign=WXPay" is the fixed package value the WeChat SDK takes
                                    // for app payments; the other fields are copied straight from
                                    // the server's signed reply.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = returnPaymentInOrder.getBody().getNoncestr();
                                    req.timeStamp = returnPaymentInOrder.getBody().getTimestamp();
                                    req.sign = returnPaymentInOrder.getBody().getSign();
                                    // "2" is saved in preferences before sendReq, the same value
                                    // as the PlayBus event posted after it.
                                    NDSharedPref.savePalyIntergarl("2");
                                    api.sendReq(req);
                                    EventBus.getDefault().postSticky(
                                            new PlayBus("2"));
                                    break;
                                case "unionpay":
                                    UPPayAssistEx.checkWalletInstalled(ConfirmOrderActivity.this);
                                    String outStr = returnPaymentInOrder.getBody().getOutStr();
                                    // UnionPay starts from the server's outStr with mode "00"; its
                                    // outcome arrives later in onActivityResult rather than here.
                                    UPPayAssistEx.startPay(ConfirmOrderActivity.this, null, null, outStr, "00");
                                    break;
                            }
                        } else if (returnPaymentInOrder.getHead() != null && returnPaymentInOrder.getHead().getRespCode() != 0) {//接口有错误码
                            if (returnPaymentInOrder.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnPaymentInOrder.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnPaymentInOrder doInBackground(Void... voids) {
                JSONObject json = new JSONObject();
                try {
                    json.put("bankName", bankName);
                    json.put("parentWeborder", fatherWeborder);
                    json.put("projectId", NDSharedPref.getVillageId());
                    json.put("remark", "");
                    json.put("sceneCode", "1");
                    json.put("cardNo", cardNo);
                    json.put("smsCode", smsCode);
                    json.put("tradeType", "APP");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddPaymentInOrder(json);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * @param weborder 订单id
     * @param bankName 支付渠道
     */
    private void doAddPayForNormal(String weborder, String bankName) {
        // Asks the server to pay an existing weborder through the normal channel, sending only
        // bankName and weborder, and launches the client from the reply the same way
        // doAddPaymentInOrder does.
        new AsyncTask<Void, Void, ReturnPaymentInOrder>() {

            @Override
            protected void onPostExecute(ReturnPaymentInOrder returnPaymentInOrder) {
                super.onPostExecute(returnPaymentInOrder);
                dismissLoading();
                try {
                    if (returnPaymentInOrder != null) {//数据返回成功
                        if (returnPaymentInOrder.getBody() != null) {
                            switch (bankName) {
                                case "alipay":
                                    if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                                        PayService payService = new PayService(
                                                ConfirmOrderActivity.this, "");
                                        payService.setType("2");
                                        payService.aliPayTaskV2(returnPaymentInOrder.getBody().getOutStr());// 支付宝支付
                                        EventBus.getDefault().postSticky(
                                                new PlayBus("2"));
                                    } else {
                                        NDToast.showToast("请安装支付宝");
                                    }
                                    break;
                                case "wxpay":
                                    PayReq req = new PayReq();
                                    req.appId = returnPaymentInOrder.getBody().getAppid();
                                    req.partnerId = returnPaymentInOrder.getBody().getPartnerid();
                                    req.prepayId = returnPaymentInOrder.getBody().getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = returnPaymentInOrder.getBody().getNoncestr();
                                    req.timeStamp = returnPaymentInOrder.getBody().getTimestamp();
                                    req.sign = returnPaymentInOrder.getBody().getSign();
                                    NDSharedPref.savePalyIntergarl("2");
                                    api.sendReq(req);
                                    EventBus.getDefault().postSticky(
                                            new PlayBus("2"));
                                    break;
                                case "unionpay":
                                    UPPayAssistEx.checkWalletInstalled(ConfirmOrderActivity.this);
                                    String outStr = returnPaymentInOrder.getBody().getOutStr();
                                    // The result of this UnionPay launch is handled by the request
                                    // code 10 case in onActivityResult.
                                    UPPayAssistEx.startPay(ConfirmOrderActivity.this, null, null, outStr, "00");
                                    break;
                            }
                        } else if (returnPaymentInOrder.getHead() != null && returnPaymentInOrder.getHead().getRespCode() != 0) {//接口有错误码
                            if (returnPaymentInOrder.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnPaymentInOrder.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnPaymentInOrder doInBackground(Void... voids) {
                JSONObject json = new JSONObject();
                try {
                    json.put("bankName", bankName);
                    json.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddPayForNormal(json);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void doAddPayForAllinpay(String weborder, String bankName) {
        // Asks for allinpay payment details for weborder and opens them from the reply's payInfo:
        // Alipay through an in-app web page and WeChat through a mini program.
        new AsyncTask<Void, Void, ReturnPaymentAllinpay>() {

            @Override
            protected void onPostExecute(ReturnPaymentAllinpay returnPaymentAllinpay) {
                super.onPostExecute(returnPaymentAllinpay);
                dismissLoading();
                try {
                    if (returnPaymentAllinpay != null) {//数据返回成功
                        if (returnPaymentAllinpay.getBody() != null) {
                            switch (bankName) {
                                case "alipay":
                                    Intent intent = new Intent(ConfirmOrderActivity.this, WebViewActivity.class);
                                    intent.putExtra("mType", "0");
                                    // payInfo is passed to WebViewActivity as the page address,
                                    // with sharing off and page refresh on.
                                    intent.putExtra("tempUrl", returnPaymentAllinpay.getBody().getPayInfo());
                                    intent.putExtra("isShare", false);
                                    intent.putExtra("isRefreshWebPage", true);
                                    startActivity(intent);
                                    break;
                                case "wxpay":
                                    WXLaunchMiniProgram.Req req2 = new WXLaunchMiniProgram.Req();
                                    req2.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                    // payInfo is appended as the query string, so a payInfo of
                                    // "a=1&b=2" gives the path
                                    // "pages/orderDetail/orderDetail?a=1&b=2"; type 0 is the
                                    // WeChat SDK's release mini program.
                                    req2.path = "pages/orderDetail/orderDetail?" + returnPaymentAllinpay.getBody().getPayInfo();//拉起小程序页面的带参路径
                                    req2.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                                    api.sendReq(req2);
                                    // Here the preference and sticky event are written after
                                    // sendReq, unlike the PayReq paths, which save the preference
                                    // before sending.
                                    NDSharedPref.savePalyIntergarl("2");
                                    EventBus.getDefault().postSticky(new PlayBus("2"));
                                    break;
                            }
                        } else if (returnPaymentAllinpay.getHead() != null && returnPaymentAllinpay.getHead().getRespCode() != 0) {//接口有错误码
                            if (returnPaymentAllinpay.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnPaymentAllinpay.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnPaymentAllinpay doInBackground(Void... voids) {
                JSONObject json = new JSONObject();
                try {
                    json.put("bankName", bankName);
                    json.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddPayForAllinpay(json);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 手机充值
     *
     * @param bankName    支付通道
     * @param itemId      面值
     * @param activityId  活动Id
     * @param couponId    积分Id
     * @param prepaidCard 手机号码
     */
    public void doAddPhoneBill(String bankName, String itemId, String activityId, String couponId, String prepaidCard) {
        // Short form for flows with no card or SMS step; it passes empty strings for both.
        doAddPhoneBill(bankName, itemId, activityId, couponId, prepaidCard, "", "");
    }

    /**
     * 手机充值
     *
     * @param bankName 支付通道
     * @param itemId   面值
     * @param activityId
     * @param couponId 积分Id
     * @param prepaidCard 手机号
     * @param cardNo 银行卡号
     * @param smsCode 验证码
     */
    public void doAddPhoneBill(String bankName, String itemId, String activityId, String couponId, String prepaidCard, String cardNo, String smsCode) {
        // Sends the phone top-up order to NewPayMentService and, once the reply's respCode is 0
        // with a body, acts on bankName.
        new AsyncTask<Void, Void, ReturnInterNewPaydata>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnInterNewPaydata result) {
                super.onPostExecute(result);
                dismissLoading();
                try {
                    if (result != null) {//数据返回成功
                        // Only respCode 0 goes on; a non-zero code shows its message when not
                        // empty, and code 0 without a body shows the head message if there is one.
                        if (result.getHead().getRespCode() == 0) {
                            if (result.getBody() != null) {
                                String outStr = result.getBody().getOutStr();
                                // Branches compare with TextUtils.equals, so a null or unknown
                                // bankName falls through to the final "choose another method"
                                // toast.
                                if (TextUtils.equals(bankName, "wxpay")) {
                                    PayReq req = new PayReq();
                                    req.appId = result.getBody().getAppid();
                                    req.partnerId = result.getBody().getPartnerid();
                                    req.prepayId = result.getBody().getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = result.getBody().getNoncestr();
                                    req.timeStamp = result.getBody().getTimestamp();
                                    req.sign = result.getBody().getSign();
                                    NDSharedPref.savePalyIntergarl("2");
                                    api.sendReq(req);
                                    EventBus.getDefault().postSticky(new PlayBus("2"));
                                } else if (TextUtils.equals(bankName, "alipay")) {
                                    String packageName = "com.eg.android.AlipayGphone";
                                    boolean isAvilible = SystemUtils.isAvilible(packageName);
                                    if (isAvilible) {
                                        PayService payService = new PayService(ConfirmOrderActivity.this, "");
                                        payService.setType("2");
                                        payService.aliPayTaskV2(outStr);// 支付宝支付
                                        EventBus.getDefault().postSticky(
                                                new PlayBus("2"));
                                    } else {
                                        NDToast.showToast("请安装支付宝");
                                    }
                                } else if (TextUtils.equals(bankName, "wxpublic")) {
                                    NDToast.showToast("当前暂不支持微信公众号支付");
                                } else if (TextUtils.equals(bankName, "unionpay")) {
                                    // For "unionpay" no client is launched; a successful reply is
                                    // treated as paid, RedenvelopeAty opens and AtyMgr finishes
                                    // the activity.
                                    NDToast.showToast("支付成功");
                                    startActivity(new Intent(ConfirmOrderActivity.this, RedenvelopeAty.class));
                                    AtyMgr.getAppManager().finishActivity();
                                } else {
                                    NDToast.showToast("请选择其它付款方式");
                                }
                            } else if (result.getHead() != null && result.getHead().getRespMsg() != null) {
                                NDToast.showToast(result.getHead().getRespMsg());
                            }
                        } else if (result.getHead() != null && !TextUtils.isEmpty(result.getHead().getRespMsg())) {
                            NDToast.showToast(result.getHead().getRespMsg());
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected ReturnInterNewPaydata doInBackground(Void... arg0) {
                JSONObject requestJson = new JSONObject();
                try {
                    // These cardNo and smsCode are the method parameters, not the fields of the
                    // same names.
                    requestJson.put("cardNo", cardNo);
                    requestJson.put("smsCode", smsCode);
                    // "couponId" is always sent empty, while the couponId parameter is sent under
                    // "pointId".
                    requestJson.put("couponId", "");
                    requestJson.put("pointId", couponId);
                    requestJson.put("activityId", activityId);
                    requestJson.put("bankName", bankName);
                    requestJson.put("houseId", NDSharedPref.getHouseId());
                    requestJson.put("ip", "203.0.113.10");
                    requestJson.put("itemId", itemId);
                    // "operatop" carries OperatorUtils.execute applied to the phone number, and
                    // the key is sent spelled this way.
                    requestJson.put("operatop",
                            OperatorUtils.execute(prepaidCard));
                    requestJson.put("phone", prepaidCard);
                    requestJson.put("projectId", NDSharedPref.getVillageId());
                    requestJson.put("projectName", NDSharedPref.getVillageName());
                    requestJson.put("remark", "");
                    requestJson.put("tradeType", "APP");
                    // "userId" is filled from the stored referral code.
                    requestJson.put("userId", NDSharedPref.getReferral_code());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return NewPayMentService.doAddPhoneBill(requestJson);

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                switch (requestCode) {
                    //返回选择积分，
                    case 2:
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                        // pointId is replaced by the chosen id, and every later order sends it.
                        pointId = data.getStringExtra("id");
                        String money = data.getStringExtra("money");
                        tv_point.setText(money + "元");
                        // The total subtracts from the original sumFeeTotal, not the shown amount,
                        // so a second point choice replaces the first deduction rather than adding
                        // to it. "######0.00" keeps at least one integer digit and two decimals,
                        // so 100.5 shows as "100.50" and 0.5 as "0.50".
                        double total = Utils.sub(sumFeeTotal, Double.parseDouble(money));
                        tv_amount.setText("¥ " + decimalFormat.format(total));
                        tv_deduction.setText("(积分抵扣" + money + "元)");
                        break;
                    case 10://唤起银联支付
                        String str = data.getExtras().getString("pay_result");
                        // pay_result is compared ignoring case; values other than success, fail
                        // and cancel show nothing.
                        if (str.equalsIgnoreCase("success")) {
                            NDToast.showToast("支付成功");
                            startActivity(new Intent(ConfirmOrderActivity.this, PropertyPaySuccessfulActivity.class));
                            // On success the property payment success screen opens and AtyMgr
                            // finishes the activity.
                            AtyMgr.getAppManager().finishActivity();
                        } else if (str.equalsIgnoreCase("fail")) {
                            NDToast.showToast("支付失败");
                        } else if (str.equalsIgnoreCase("cancel")) {
                            NDToast.showToast("取消支付");
                        }
                        break;
                }
            } catch (Exception e) {
                // Exceptions here, such as a missing extra or a non-numeric "money", are printed
                // only when LogUtils.isDebug is set and are otherwise dropped.
                if (LogUtils.isDebug) {
                    e.printStackTrace();
                }
            }
        }
    }
}
