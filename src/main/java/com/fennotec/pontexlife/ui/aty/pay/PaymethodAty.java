/*
 * Runs the checkout screen. It reads the amount, ids and a set of origin flags from the launching
 * Intent, shows only the payment rows those extras allow, and records the user's choice as a
 * four-digit code in paymethodid. Pressing pay checks the origin flags in a fixed order and sends
 * the order to a service call. Most calls run in AsyncTasks whose onPostExecute checks the server
 * reply and then starts Alipay, a WeChat PayReq through the SDK, or ICBC. The click handler and
 * those callbacks both read the selected code, orderNo and the flags, so initView must fill them
 * before any click. Results from an external payment control come back through onActivityResult.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.androidsdk.utils.OperatorUtils;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.paymodel.GetWxpayBean;
import com.fennotec.pontexlife.model.paymodel.OrderIdDataBean;
import com.fennotec.pontexlife.model.playintergral.ReturnInterNewPaydata;
import com.fennotec.pontexlife.model.playintergral.ReturnIntergalICBC;
import com.fennotec.pontexlife.model.playintergral.ReturnIntergalWeixing;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.module.service.AllinpayPayService;
import com.fennotec.pontexlife.module.service.PayService;
import com.fennotec.pontexlife.module.service.integral.PlayIntergalPayService;
import com.fennotec.pontexlife.module.service.payment.NewPayMentService;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.ICBCPayUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台
 */

public class PaymethodAty extends NewBaseAty {

    /**
     * Title text, written once in initView.
     */
    TextView tvTitle;
    /**
     * Each payment method has a RadioButton and its enclosing row layout. Both ids go to the same
     * onClick case, so tapping anywhere on the row selects that method.
     */
    @BindView(R.id.alipaybutton)
    RadioButton alipaybutton;
    @BindView(R.id.alipaylayout)
    RelativeLayout alipaylayout;
    @BindView(R.id.wxpaybutton)
    RadioButton wxpaybutton;
    @BindView(R.id.wxpaylayout)
    RelativeLayout wxpaylayout;
    @BindView(R.id.facepaybutton)
    RadioButton facepaybutton;
    @BindView(R.id.facepaylayout)
    RelativeLayout facepaylayout;
    @BindView(R.id.ICBCbutton)
    RadioButton ICBCbutton;
    @BindView(R.id.ICBClayout)
    RelativeLayout ICBClayout;
    @BindView(R.id.rbtn_union)
    RadioButton rbtn_union;
    @BindView(R.id.unionlayout)
    RelativeLayout unionlayout;
    /**
     * Dashed separators between rows. initView hides line when WeChat is hidden, line_2 when
     * either Alipay or face pay is hidden, and line_3 when ICBC is hidden.
     */
    @BindView(R.id.line)
    View lineDashed;
    @BindView(R.id.line_2)
    View lineDashed2;
    @BindView(R.id.line_3)
    View lineDashed3;
    /**
     * Pay button whose label carries the formatted total. Its click runs the dispatch on the
     * origin flags and the selected code.
     */
    @BindView(R.id.paybtn)
    Button paybtn;
    @BindView(R.id.coupons)
    TextView coupons;
    @BindView(R.id.couponsMoney)
    TextView couponsMoney;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;


    /**
     * Code written by the selection cases in onClick: 1004 for the Alipay row, 1005 WeChat, 1006
     * face pay, 1007 ICBC and 1008 union. While it is still empty, every pay branch falls to the
     * toast asking the user to choose a method first.
     */
    private String paymethodid = "";
    /**
     * These ids start as empty strings and keep that value when the Intent lacks the matching
     * extra, so the service calls get empty strings rather than null.
     */
    private String itemId = "";
    private String activityId = "";
    private String phone = "";
    private String couponId = "";
    private String pointId = "";
    private String billId = "";
    private String productId = "";
    private String productName = "";
    private String productNum = "";

    /**
     * Assigned straight from getStringExtra in initView, so it becomes null when the extra is
     * absent.
     */
    private String returnUrl = "";

    /**
     * Origin flags, filled from Intent booleans that default to false. onClick tests them in a
     * fixed order and the first true one decides the branch; a caller that sets both isfromH5 and
     * isfromYucun, for example, only gets the H5 handling.
     */
    private Boolean isfromH5;//是否来自网页调起的接口
    private Boolean isfromXsqg;
    private Boolean isfromYucun;//是否来自预存缴费调起的接口
    private Boolean isintergarl;//是否来自积分调起的接口
    private Boolean ishqjx;//是否来自多公司活动支持积分调起的接口
    private Boolean isFromActivity;//是否来自社区的接口
    private Boolean isformpaymentmorecredit;//是否来自话费充值的接口
    private Boolean isNewFormPaymentMorecredit;//是否来自新的话费充值(首页 固话 宽带）的接口
    private Boolean isServiceOrderPayment;//是否来自任务账单支付的接口
    /**
     * Amount from the Intent, 0 when missing. It is shown on the pay button and coupon label and
     * is passed as text to the flash-sale order call.
     */
    private double totalmoney;
    /**
     * Order number from the Intent, null when not supplied. changePay switches this order's
     * method, and the later Alipay and WeChat requests in its callback are built for it.
     */
    private String orderNo;
    /**
     * The Intent int extra, kept as a string. changePay compares it with "4" and "3" to choose
     * which analytics event to log after a successful switch.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes before initView because initView writes to the bound views. The WeChat api
        // must exist before any click, since the pay branches pass it or call sendReq on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_paymethod);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        initView();
    }

    /**
     * WeChat SDK handle. Every WeChat PayReq here is sent through it, and the AllinpayPayService
     * order calls receive it as an argument.
     */
    private IWXAPI api;//微信api

    @Override
    protected void initView() {
        tvTitle.setText("示例收银台");
        btnLeft.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Each optional string extra is copied only if present, so an absent key leaves the empty
        // default in place.
        if (intent.hasExtra("itemId")) {
            itemId = intent.getStringExtra("itemId");
        }
        if (intent.hasExtra("activityId")) {
            activityId = intent.getStringExtra("activityId");
        }
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
        }
        if (intent.hasExtra("couponId")) {
            couponId = intent.getStringExtra("couponId");
        }
        if (intent.hasExtra("pointId")) {
            pointId = intent.getStringExtra("pointId");
        }
        if (intent.hasExtra("billId")) {
            billId = intent.getStringExtra("billId");
        }
        if (intent.hasExtra("productId")) {
            productId = intent.getStringExtra("productId");
        }
        if (intent.hasExtra("productName")) {
            productName = intent.getStringExtra("productName");
        }
        if (intent.hasExtra("productNum")) {
            productNum = intent.getStringExtra("productNum");
        }
        // getDoubleExtra gives 0 when the extra is missing, and the labels below then read 0.00.
        totalmoney= intent.getDoubleExtra("totalmoney", 0);
        // Absent boolean extras read as false, so an Intent carrying no flags reaches the default
        // path at the end of the pay dispatch.
        isfromXsqg = intent.getBooleanExtra("isfromXsqg", false);
        isfromH5 = intent.getBooleanExtra("isfromH5", false);
        isfromYucun = intent.getBooleanExtra("isfromYucun", false);
        isintergarl = intent.getBooleanExtra("isintergral", false);//积分
        isFromActivity = intent.getBooleanExtra("isFromActivity", false);//是否来自社区
        isformpaymentmorecredit = intent.getBooleanExtra("isformpaymentmorecredit", false);//是否来自话费充值
        isNewFormPaymentMorecredit = intent.getBooleanExtra("isNewFormPaymentMorecredit", false);//是否来自新的话费充值(首页 固话 宽带）
        isServiceOrderPayment = intent.getBooleanExtra("isServiceOrderPayment", false);//是否来自任务账单支付
        ishqjx = intent.getBooleanExtra("ishqjx", false);//是否来自多公司活动
        orderNo = intent.getStringExtra("orderNo");
        returnUrl = intent.getStringExtra("returnUrl");
        // An absent type extra gives 0, stored as "0", which matches neither event choice in
        // changePay.
        type = String.valueOf(intent.getIntExtra("type", 0));

        //如果这些支付方式都为false则提示不支持手机付款
        if (!intent.getBooleanExtra("isalipay", false)
                && !intent.getBooleanExtra("iswxpay", false) && !intent.getBooleanExtra("isfacepay", false)
                && !intent.getBooleanExtra("isICBCpay", false)) {
            // Reached only when the alipay, WeChat, face and ICBC extras are all false. isUnionpay
            // is not part of this check.
            toast("您当前小区不支持手机付款");
            AtyMgr.getAppManager().finishActivity();
        }
        //如果属性为ture显示如果为false则不显示
        if (intent.getBooleanExtra("isalipay", false)) {
            // Each row is shown or hidden from its own extra. The matching separator is hidden
            // together with a hidden row.
            alipaylayout.setVisibility(View.VISIBLE);
        } else {
            alipaylayout.setVisibility(View.GONE);
            lineDashed2.setVisibility(View.GONE);
        }
        if (intent.getBooleanExtra("iswxpay", false)) {
            wxpaylayout.setVisibility(View.VISIBLE);
        } else {
            wxpaylayout.setVisibility(View.GONE);
            lineDashed.setVisibility(View.GONE);
        }
        //当面付如果isfacepay和网页调起的支付接口来的都为true的时候支持如果有一个为false则不显示
        if (intent.getBooleanExtra("isfacepay", false) && isfromH5) {
            // Face pay needs both its extra and an H5 origin. For example, isfacepay true with
            // isfromH5 false still hides the row and line_2.
            facepaylayout.setVisibility(View.VISIBLE);
        } else {
            facepaylayout.setVisibility(View.GONE);
            lineDashed2.setVisibility(View.GONE);
        }
        //预存缴费支持工行
        if (intent.getBooleanExtra("isICBCpay", false) && isfromYucun) {
            // The ICBC row appears only for prestore payments, even when isICBCpay is true for
            // another origin.
            ICBClayout.setVisibility(View.VISIBLE);
        } else {
            ICBClayout.setVisibility(View.GONE);
            lineDashed3.setVisibility(View.GONE);
        }
        // The union row appears only for the newer phone top-up origin. That is also the only pay
        // branch that handles code 1008.
        if (intent.getBooleanExtra("isUnionpay", false) && isNewFormPaymentMorecredit) {
            unionlayout.setVisibility(View.VISIBLE);
        } else {
            unionlayout.setVisibility(View.GONE);
        }
        // The pattern keeps at least one integer digit and exactly two decimals: 12.5 becomes
        // 12.50, 1234.5 becomes 1234.50 and 0 becomes 0.00. The result is placed between the
        // paynow string and the yuan unit.
        paybtn.setText(getResources().getText(R.string.paynow) + new DecimalFormat("######0.00").format(totalmoney) + "元");
        couponsMoney.setText("¥" + new DecimalFormat("######0.00").format(totalmoney) + "元");
    }


    /**
     * ButterKnife sends every listed id here. Each selection case checks one button and unchecks
     * the other four by hand, so exactly one method stays marked and paymethodid matches it.
     */
    @OnClick({R.id.close, R.id.alipaybutton, R.id.alipaylayout, R.id.wxpaybutton, R.id.wxpaylayout, R.id.facepaybutton,
            R.id.facepaylayout, R.id.ICBCbutton, R.id.ICBClayout, R.id.paybtn, R.id.coupons, R.id.btn_left,
            R.id.rbtn_union, R.id.unionlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                AtyMgr.getAppManager().finishActivity();
                // Applied right after finishing, so the closing screen leaves with the
                // slide-out-top animation.
                this.overridePendingTransition(R.anim.slide_top_out, 0);//部分手机短时间没描述结束闪烁一下
                break;
            case R.id.btn_left:
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.alipaybutton:
            case R.id.alipaylayout:
                wxpaybutton.setChecked(false);
                facepaybutton.setChecked(false);
                ICBCbutton.setChecked(false);
                alipaybutton.setChecked(true);
                rbtn_union.setChecked(false);

                // The Alipay code that every pay branch compares against.
                paymethodid = "1004";
                break;
            case R.id.wxpaybutton:
            case R.id.wxpaylayout:
                alipaybutton.setChecked(false);
                facepaybutton.setChecked(false);
                ICBCbutton.setChecked(false);
                wxpaybutton.setChecked(true);
                paymethodid = "1005";
                rbtn_union.setChecked(false);
                break;
            case R.id.rbtn_union:
            case R.id.unionlayout:
                wxpaybutton.setChecked(false);
                alipaybutton.setChecked(false);
                facepaybutton.setChecked(false);
                ICBCbutton.setChecked(false);
                rbtn_union.setChecked(true);
                paymethodid = "1008";
                break;
            case R.id.facepaybutton:
            case R.id.facepaylayout:
                wxpaybutton.setChecked(false);
                alipaybutton.setChecked(false);
                facepaybutton.setChecked(true);
                ICBCbutton.setChecked(false);
                rbtn_union.setChecked(false);
                paymethodid = "1006";
                break;
            case R.id.ICBCbutton:
            case R.id.ICBClayout:
                wxpaybutton.setChecked(false);
                alipaybutton.setChecked(false);
                facepaybutton.setChecked(false);
                ICBCbutton.setChecked(true);
                rbtn_union.setChecked(false);
                paymethodid = "1007";
                break;
            // Pay dispatch. Each origin block ends with return, so later blocks and the default
            // path at the bottom run only when every earlier flag is false.
            case R.id.paybtn:
                if (isfromH5) {
                    if (paymethodid.equals("1004")) {
                        // H5 orders already exist on the server, so changePay switches their
                        // method and payment starts in its callback. The WeChat choice sets the
                        // preference flag true and saves orderNo first; the other choices set the
                        // flag false.
                        NDSharedPref.setIscallwx(false);
                        changePay(orderNo, "1004");
                    } else if (paymethodid.equals("1005")) {
                        NDSharedPref.setIscallwx(true);
                        NDSharedPref.setOrderBasicId(orderNo);
                        changePay(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        NDSharedPref.setIscallwx(false);
                        changePay(orderNo, "1006");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                if (isfromXsqg) {
                    if (paymethodid.equals("1004")) {
                        // Flash-sale orders are created through AllinpayPayService with a method
                        // name string and the total as text; for example, 12.5 is passed as
                        // "12.5". The success event is logged here in the click handler, not in a
                        // payment callback.
                        new AllinpayPayService(this).doAddXsqgInOrder("alipay", productId, productName, productNum, couponId, pointId, String.valueOf(totalmoney), api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "xsqg_pay_suc", map1);
                    } else if (paymethodid.equals("1005")) {
                        new AllinpayPayService(this).doAddXsqgInOrder("wxpay", productId, productName, productNum, couponId, pointId, String.valueOf(totalmoney), api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "xsqg_pay_suc", map1);
                    } else if (paymethodid.equals("1006")) {
                        // Face pay is refused for flash-sale items, and no request is sent.
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                if (isfromYucun) {
                    // Prestore payments share one analytics map. Alipay requires the Alipay app
                    // before changePay is called. ICBC (1007) also goes through changePay, whose
                    // callback then fetches the ICBC signing data.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", NDSharedPref.getPhonenum());
                    if (paymethodid.equals("1004")) {
                        NDSharedPref.setIscallwx(false);
                        new PayService(this, orderNo);
                        MobclickAgent.onEvent(this, "property_fee_pay_suc", map);
                        // isAvilible checks for the Alipay package. Without it, only a toast is
                        // shown and no server call is made.
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            changePay(orderNo, "1004");
                        } else {
                            NDToast.showToast("请安装支付宝");
                        }
                    } else if (paymethodid.equals("1005")) {
                        MobclickAgent.onEvent(this, "property_fee_pay_suc", map);
                        NDSharedPref.setIscallwx(true);
                        NDSharedPref.setOrderBasicId(orderNo);
                        changePay(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        NDSharedPref.setIscallwx(false);
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else if (paymethodid.equals("1007")) {
                        MobclickAgent.onEvent(this, "property_fee_pay_suc", map);
                        NDSharedPref.setIscallwx(false);
                        changePay(orderNo, "1007");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                /*积分调取支付宝支付*/
                if (isintergarl) {
                    if (paymethodid.equals("1004")) {
                        PayService payService = new PayService(this, orderNo);
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            payService.PlayInter("1004");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("phone", NDSharedPref.getPhonenum());
                            MobclickAgent.onEvent(this, "intergarl_pay_success", map);
                        } else {
                            toast("请安装支付宝");
                        }
                        // Set false after the Alipay attempt, whether or not the app was found.
                        NDSharedPref.setIscallwx(false);
                    } else if (paymethodid.equals("1005")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "intergarl_pay_success", map);
                        // The WeChat flag is set true before the signed parameters are requested.
                        NDSharedPref.setIscallwx(true);
                        getWxpayIntergalOrderid(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        NDSharedPref.setIscallwx(false);
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                /*多公司活动积分调取支付宝支付*/
                if (ishqjx) {
                    if (paymethodid.equals("1004")) {
                        PayService payService = new PayService(this, orderNo);
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            payService.PlayHqjx("1004");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("phone", NDSharedPref.getPhonenum());
                            MobclickAgent.onEvent(this, "hqjx_pay_success", map);
                        } else {
                            toast("请安装支付宝");
                        }
                        NDSharedPref.setIscallwx(false);
                    } else if (paymethodid.equals("1005")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "hqjx_pay_success", map);
                        NDSharedPref.setIscallwx(true);
                        getWxpayHajxOrderid(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        NDSharedPref.setIscallwx(false);
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                // Older phone top-up. Alipay uses PayInsertTopupOrderZFB_sgin and WeChat uses
                // PayInsertTopupOrderWEIXIN_sgin. Neither choice here changes the WeChat
                // preference flag.
                if (isformpaymentmorecredit) {
                    if (paymethodid.equals("1004")) {
                        PayService payService = new PayService(this, orderNo);
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            payService.PayInsertTopupOrderZFB_sgin("1004");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("phone", NDSharedPref.getPhonenum());
                            // The Alipay choice logs both the order event and the payment event.
                            // The WeChat choice logs only the payment event.
                            MobclickAgent.onEvent(this, "tel_charge_order", map);
                            MobclickAgent.onEvent(this, "tel_charge_pay_suc", map);
                        } else {
                            toast("请安装支付宝");
                        }
                    } else if (paymethodid.equals("1005")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map);
                        PayInsertTopupOrderWEIXIN_sgin(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
// 新的话费充值
                if (isNewFormPaymentMorecredit) {
                    // Newer top-up orders go through AllinpayPayService.doAddPhoneInOrder. The
                    // method is named as alipay, wxpay or unionpay, together with the item,
                    // activity, coupon, points and phone ids.
                    if (paymethodid.equals("1004")) {
                        new AllinpayPayService(this).doAddPhoneInOrder("alipay", itemId, activityId, couponId, pointId, phone, api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map1);
                    } else if (paymethodid.equals("1005")) {
                        new AllinpayPayService(this).doAddPhoneInOrder("wxpay", itemId, activityId, couponId, pointId, phone, api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map1);
                    } else if (paymethodid.equals("1006")) {
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else if (paymethodid.equals("1008")) {
                        // The union choice, code 1008, is handled only in this block. In every
                        // other block it falls to the prompt to choose a method.
                        new AllinpayPayService(this).doAddPhoneInOrder("unionpay", itemId, activityId, couponId, pointId, phone, api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map1);
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
/*来自任务创建着的支付*/
                if (isServiceOrderPayment) {
                    // Task bills identify the bill by billId. They log the same tel_charge_pay_suc
                    // event name as phone top-up.
                    if (paymethodid.equals("1004")) {
                        new AllinpayPayService(this).doAddTaskBillInOrder("alipay", billId, couponId, pointId, api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map1);
                    } else if (paymethodid.equals("1005")) {
                        new AllinpayPayService(this).doAddTaskBillInOrder("wxpay", billId, couponId, pointId, api);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(this, "tel_charge_pay_suc", map1);
                    } else if (paymethodid.equals("1006")) {
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                //来自社区的接口
                if (isFromActivity) {
                    // Community orders use changePay like prestore payments. In its callback,
                    // isFromActivity makes PayService use type 1 for Alipay and sends PlayBus
                    // value 1 after the WeChat request.
                    if (paymethodid.equals("1004")) {
                        NDSharedPref.setIscallwx(false);
                        new PayService(this, orderNo);
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            changePay(orderNo, "1004");
                        } else {
                            NDToast.showToast("请安装支付宝");
                        }
                    } else if (paymethodid.equals("1005")) {
                        NDSharedPref.setIscallwx(true);
                        NDSharedPref.setOrderBasicId(orderNo);
                        changePay(orderNo, "1005");
                    } else if (paymethodid.equals("1006")) {
                        NDSharedPref.setIscallwx(false);
                        toast("此项目目前不支持当面付款，请选择其他付款方式");
                    } else {
                        NDSharedPref.setIscallwx(false);
                        toast("请先选择支付方式！");
                    }
                    return;
                }
                // Default path when no origin flag is set. Both Alipay and WeChat first fetch an
                // order number through getAlipayOrderid, passing the method code. The WeChat
                // choice sets the preference flag true beforehand.
                if (paymethodid.equals("1004")) {
                    NDSharedPref.setIscallwx(false);
                    getAlipayOrderid(paymethodid);
                } else if (paymethodid.equals("1005")) {
                    NDSharedPref.setIscallwx(true);
                    getAlipayOrderid(paymethodid);
                } else if (paymethodid.equals("1006")) {
                    NDSharedPref.setIscallwx(false);
                    toast("此项目目前不支持当面付款，请选择其他付款方式");
                } else {
                    NDSharedPref.setIscallwx(false);
                    toast("请先选择支付方式！");
                }
                break;
            case R.id.coupons:
                // Opens the coupon screen with a plain startActivity, so no result comes back
                // here.
                startActivity(new Intent(this, PayCouponAty.class));
                break;
            default:
                break;
        }
    }


    /*银联话费充值下单*/
    private void addUnionPhoneBill(String cardCode, String phoneCode) {
        // Calls doAddPhoneBill with bankName unionpay and the stored activity, coupon, points,
        // item and phone values, plus the card number and SMS code passed in.
        doAddPhoneBill("unionpay", activityId, couponId, pointId, itemId, cardCode, phone, phoneCode);
    }

    /**
     * 获取订单号后调起支付
     */
    private void getAlipayOrderid(String... params) {
        // Runs on the default serial AsyncTask executor. onPreExecute shows loading on the UI
        // thread, doInBackground calls PayService.getorder with params[0] (the method code), and
        // onPostExecute acts on the reply.
        new AsyncTask<String, Void, OrderIdDataBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected OrderIdDataBean doInBackground(String... params) {
                return PayService.getorder(params[0]);
            }

            @Override
            protected void onPostExecute(OrderIdDataBean orderIdBean) {
                super.onPostExecute(orderIdBean);
                dismissLoading();
                // validateData gates the reply. The branch then depends on paymethodid as it
                // stands when the reply arrives, not on the argument sent, and the order number
                // from the reply is used instead of orderNo.
                if (SystemUtils.validateData(orderIdBean, PaymethodAty.this)) {
                    if (paymethodid.equals("1004")) {
                        PayService payService = new PayService(PaymethodAty.this, orderIdBean.getData().getOrderNo());
                        // If the Alipay app is installed, payTaskV2 is used; otherwise h5Pay.
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            payService.payTaskV2(PaymethodAty.this);
                        } else {
                            payService.h5Pay();
                        }
                    } else if (paymethodid.equals("1005")) {
                        // Saves the new order number to preferences before requesting the WeChat
                        // parameters for it.
                        NDSharedPref.setOrderBasicId(orderIdBean.getData().getOrderNo());
                        getWxpayOrderid(orderIdBean.getData().getOrderNo());
                    }

                }
            }
        }.execute(params);
    }

    /**
     * 修改支付方式
     */
    private void changePay(String... params) {
        // Expects params[0] as the order number and params[1] as the method code, and passes both
        // to PayService.changeorder in the background.
        new AsyncTask<String, Void, ReturnMessageBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnMessageBean doInBackground(String... params) {
                return PayService.changeorder(params[0], params[1]);
            }

            @Override
            protected void onPostExecute(ReturnMessageBean returnmessagebean) {
                super.onPostExecute(returnmessagebean);
                dismissLoading();
                if (SystemUtils.validateData(returnmessagebean, PaymethodAty.this)) {

                    // Type 4 logs the house payment event and type 3 the maintenance event. Any
                    // other type logs nothing.
                    if (type.equals("4")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(PaymethodAty.this, "hose_pay_success", map);
                    } else if (type.equals("3")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", NDSharedPref.getPhonenum());
                        MobclickAgent.onEvent(PaymethodAty.this, "maintenance_pay_success", map);
                    }
                    // Once the switch is accepted, face pay (1006) only closes the screen. The
                    // other codes start the payment for the orderNo field.
                    if (paymethodid.equals("1006")) {
                        AtyMgr.getAppManager().finishActivity();
                    } else if (paymethodid.equals("1004")) {
                        PayService payService = new PayService(PaymethodAty.this, orderNo);
                        if (isFromActivity) {
                            // Community orders mark PayService with type 1 before either Alipay
                            // route runs.
                            payService.setType("1");
                        }
                        if (SystemUtils.isAvilible("com.eg.android.AlipayGphone")) {
                            payService.payTaskV2(PaymethodAty.this);
                        } else {
                            payService.h5Pay();
                        }
                    } else if (paymethodid.equals("1005")) {
                        getWxpayOrderid(orderNo);
                    } else if (paymethodid.equals("1007")) {
                        // ICBC needs signed data fetched separately, so this chains into
                        // PayInsertTopupOrderICBC_sgin for the same order.
                        PayInsertTopupOrderICBC_sgin(orderNo, "1007");
                    }
                }
            }
        }.execute(params);
    }

    /**
     * 获取微信支付信息
     */
    private void getWxpayOrderid(String... params) {
        // Fetches the signed WeChat prepay fields for the order number in params[0]. The serial
        // default executor queues it behind any AsyncTask still running.
        new AsyncTask<String, Void, GetWxpayBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetWxpayBean doInBackground(String... params) {
                return PayService.getWxpay(params[0]);
            }

            @Override
            protected void onPostExecute(GetWxpayBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {
                    PayReq req = new PayReq();
                    // 应用ID
                    req.appId = bean.getData().getAppid();
                    // 商户号
                    req.partnerId = bean.getData().getPartnerid();
                    // 预支付订单号
                    req.prepayId = bean.getData().getPrepayid();
                    // 暂填写固定值Sign=WXPay
                    URLEncoder.encode("=");
                    // The package field is the fixed text Sign=WXPay, not a value from the reply.
                    // Every WeChat request in this class sets it the same way.
                    req.packageValue ="Sign=WXPay";
                    // 随机字符串
                    req.nonceStr = bean.getData().getNoncestr();
                    // 时间戳
                    req.timeStamp = bean.getData().getTimestamp();
                    // 服务器生成的签名
                    req.sign = bean.getData().getSign();
                    // Marker 2 separates this normal WeChat path from flash sale (1) and points
                    // (3). It is written before sendReq.
                    NDSharedPref.savePalyIntergarl("2");
                    api.sendReq(req);
                    // EventBus keeps sticky events and also delivers them to subscribers that
                    // register later. A screen opened after payment therefore still receives
                    // origin value 1 for community orders or 0 for all others.
                    if (isFromActivity) {
                        EventBus.getDefault().postSticky(new PlayBus("1"));
                    } else {
                        EventBus.getDefault().postSticky(new PlayBus("0"));
                    }
                }
            }
        }.execute(params);
    }

    /**
     * 获取微信支付信息
     */
    private void getWxpayXsqgOrderid(String... params) {
        // Works like getWxpayOrderid, but sends params[0] and params[1] to getWxpayXsqg, saves
        // marker 1 and posts no PlayBus event.
        new AsyncTask<String, Void, GetWxpayBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetWxpayBean doInBackground(String... params) {
                return PayService.getWxpayXsqg(params[0], params[1]);
            }

            @Override
            protected void onPostExecute(GetWxpayBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {
                    PayReq req = new PayReq();
                    // 应用ID
                    req.appId = bean.getData().getAppid();
                    // 商户号
                    req.partnerId = bean.getData().getPartnerid();
                    // 预支付订单号
                    req.prepayId = bean.getData().getPrepayid();
                    // 暂填写固定值Sign=WXPay
                    URLEncoder.encode("=");
                    req.packageValue = "Sign=WXPay";
                    // 随机字符串
                    req.nonceStr = bean.getData().getNoncestr();
                    // 时间戳
                    req.timeStamp = bean.getData().getTimestamp();
                    // 服务器生成的签名
                    req.sign = bean.getData().getSign();
                    NDSharedPref.savePalyIntergarl("1");
                    api.sendReq(req);
                }
            }
        }.execute(params);
    }

    /**
     * Ignores the AsyncTask params and uses the captured OrderId and PayMent. It runs on a newly
     * created cached thread pool, so it does not wait behind serially queued AsyncTasks.
     */
    private void getWxpayIntergalOrderid(String OrderId, String PayMent) {//来自积分支付
        new AsyncTask<String, Void, ReturnIntergalWeixing>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnIntergalWeixing doInBackground(String... params) {
                return PlayIntergalPayService.getPlayIntergalWEIXIN(OrderId, PayMent);
            }

            @Override
            protected void onPostExecute(ReturnIntergalWeixing bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {
                    PayReq req = new PayReq();
                    // 应用ID
                    req.appId = bean.getData().getAppid();
                    // 商户号
                    req.partnerId = bean.getData().getPartnerid();
                    // 预支付订单号
                    req.prepayId = bean.getData().getPrepayid();
                    // 暂填写固定值Sign=WXPay
                    URLEncoder.encode("=");
                    req.packageValue = "Sign=WXPay";
                    // 随机字符串
                    req.nonceStr = bean.getData().getNoncestr();
                    // 时间戳
                    req.timeStamp = bean.getData().getTimestamp();
                    // 服务器生成的签名
                    req.sign = bean.getData().getSign();
                    // Marker 3 identifies a points payment to whatever later reads it.
                    NDSharedPref.savePalyIntergarl("3");
                    api.sendReq(req);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Same flow as the points method, but the parameters come from getPlayHqjxWEIXIN for
     * multi-company activity orders.
     */
    private void getWxpayHajxOrderid(String OrderId, String PayMent) {
        new AsyncTask<String, Void, ReturnIntergalWeixing>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnIntergalWeixing doInBackground(String... params) {
                return PlayIntergalPayService.getPlayHqjxWEIXIN(OrderId, PayMent);
            }

            @Override
            protected void onPostExecute(ReturnIntergalWeixing bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {
                    PayReq req = new PayReq();
                    // 应用ID
                    req.appId = bean.getData().getAppid();
                    // 商户号
                    req.partnerId = bean.getData().getPartnerid();
                    // 预支付订单号
                    req.prepayId = bean.getData().getPrepayid();
                    // 暂填写固定值Sign=WXPay
                    URLEncoder.encode("=");
                    req.packageValue = "Sign=WXPay";
                    // 随机字符串
                    req.nonceStr = bean.getData().getNoncestr();
                    // 时间戳
                    req.timeStamp = bean.getData().getTimestamp();
                    // 服务器生成的签名
                    req.sign = bean.getData().getSign();

                    // Instead of a numeric marker, this path stores hqjx through its own
                    // preference setter.
                    NDSharedPref.SaveHqjxPlay("hqjx");
                    api.sendReq(req);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 话费充值 获取微信支付信息
     */
    private void PayInsertTopupOrderWEIXIN_sgin(String OrderId, String PayMent) {
        // Builds the same PayReq from PayMentService.PlayInsertTopupWEIXIN for the older top-up.
        // It writes no marker and posts no event before sending.
        new AsyncTask<Void, Void, GetWxpayBean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected GetWxpayBean doInBackground(Void... params) {
                return PayMentService.PlayInsertTopupWEIXIN(OrderId, PayMent);
            }

            @Override
            protected void onPostExecute(GetWxpayBean bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {
                    PayReq req = new PayReq();
                    // 应用ID
                    req.appId = bean.getData().getAppid();
                    // 商户号
                    req.partnerId = bean.getData().getPartnerid();
                    // 预支付订单号
                    req.prepayId = bean.getData().getPrepayid();
                    // 暂填写固定值Sign=WXPay
                    URLEncoder.encode("=");
                    req.packageValue = "Sign=WXPay";
                    // 随机字符串
                    req.nonceStr = bean.getData().getNoncestr();
                    // 时间戳
                    req.timeStamp = bean.getData().getTimestamp();
                    // 服务器生成的签名
                    req.sign = bean.getData().getSign();
                    api.sendReq(req);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 预存缴费 调取工行支付信息
     */
    private void PayInsertTopupOrderICBC_sgin(String OrderId, String PayMent) {
        // Fetches five signing values for the order from the points service and passes them
        // unchanged to ICBCPayUtils, whose setICBCPayReq issues the ICBC request.
        new AsyncTask<Void, Void, ReturnIntergalICBC>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnIntergalICBC doInBackground(Void... params) {
                return PlayIntergalPayService.getPlayIntergalICBC(OrderId, PayMent);
            }

            @Override
            protected void onPostExecute(ReturnIntergalICBC bean) {
                super.onPostExecute(bean);
                dismissLoading();
                if (SystemUtils.validateData(bean, PaymethodAty.this)) {

                    String interfaceName = bean.getData().getInterfaceName();

                    String interfaceVersion = bean.getData().getInterfaceVersion();

                    String trandata = bean.getData().getTrandata();

                    String mersignmsg = bean.getData().getMersignmsg();

                    String MerCert = bean.getData().getMerCert();

                    ICBCPayUtils.getInstance(PaymethodAty.this, interfaceName,
                            interfaceVersion, trandata, mersignmsg,
                            MerCert).setICBCPayReq();

                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Sends a bank-card top-up order. The callbacks are declared in a different order from the one
     * they run in, but AsyncTask still calls onPreExecute, doInBackground, then onPostExecute.
     */
    public void doAddPhoneBill(final String bankName, final String activityId, final String couponId, final String pointId,
                               final String itemId, final String cardCode, final String phone, final String phoneCode) {
        new AsyncTask<Void, Void, ReturnInterNewPaydata>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnInterNewPaydata mInterAddNewBean) {
                super.onPostExecute(mInterAddNewBean);
                dismissLoading();
                // Any exception thrown while reading the reply is caught. Its text is shown as a
                // toast and its stack trace is printed.
                try {
                    /*数据请求判空*/
                    if (mInterAddNewBean != null) {
                        int code = mInterAddNewBean.getHead().getRespCode();
                        String respMsg = mInterAddNewBean.getHead().getRespMsg();
                        // Code 0 with a body counts as paid: it toasts, opens RedenvelopeAty and
                        // then closes this screen. Code 0 without a body shows respMsg only if it
                        // is not null.
                        if (code == 0) {
                            if (mInterAddNewBean.getBody() != null) {
                                NDToast.showToast("支付成功");
                                startActivity(new Intent(PaymethodAty.this, RedenvelopeAty.class));
                                AtyMgr.getAppManager().finishActivity();
                            } else {
                                if (mInterAddNewBean.getHead() != null && respMsg != null) {
                                    NDToast.showToast(respMsg);
                                }
                            }
                        } else if (0 != code) {
                            // Non-zero codes show respMsg only when it is non-empty.
                            if (mInterAddNewBean.getHead() != null && !TextUtils.isEmpty(respMsg)) {
                                NDToast.showToast(respMsg);
                            }
                        }
                    } else {
                        // A null reply means the request produced nothing, and the user is asked
                        // to retry later.
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected ReturnInterNewPaydata doInBackground(Void... params) {
                // If any put throws, the JSONException is printed and the partly filled object is
                // still sent to doAddPhoneBill.
                JSONObject jsonObject = new JSONObject();
                try {
                    // The couponId entry below is sent as empty when the value is null, empty or
                    // "0"; for example, "0" becomes "" while "17" stays "17".
                    jsonObject.put("cardNo", cardCode); //银行卡号
                    jsonObject.put("smsCode", phoneCode); //预留手机收到的短信验证码
                    //优惠券id 非必填 ，没有就传空
                    jsonObject.put("couponId", !TextUtils.equals(couponId, "0") && !TextUtils.isEmpty(couponId) ? couponId : "");
                    jsonObject.put("pointId", pointId);
                    jsonObject.put("activityId", activityId);
                    jsonObject.put("bankName", bankName);
                    jsonObject.put("houseId", NDSharedPref.getHouseId());
                    jsonObject.put("ip", "203.0.113.10");
                    jsonObject.put("itemId", itemId);
                    // The operator field is derived from the phone number by
                    // OperatorUtils.execute. The project id and name come from the stored village
                    // settings.
                    jsonObject.put("operatop", OperatorUtils.execute(phone));
                    jsonObject.put("phone", phone);
                    jsonObject.put("projectId", NDSharedPref.getVillageId());
                    jsonObject.put("projectName", NDSharedPref.getVillageName());
                    jsonObject.put("remark", ""); //备注
                    jsonObject.put("tradeType", "APP");
                    // userId is filled from the stored referral code.
                    jsonObject.put("userId", NDSharedPref.getReferral_code());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewPayMentService.doAddPhoneBill(jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void onDestroy() {
        // Clears the selection, the order number and four of the origin flags. The remaining flags
        // keep their values on this instance.
        super.onDestroy();
        isfromH5 = false;
        isfromXsqg = false;
        isfromYucun = false;
        isintergarl = false;
        paymethodid = "";
        orderNo = "";
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Takes the result of a payment control that returns through an Activity result. Null data
     * returns at once; otherwise the pay_result extra decides.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        /*支付控件的返回值*/
        // * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        try {
            // If getExtras is null or pay_result is missing, the resulting exception is caught and
            // only logged.
            String result = data.getExtras().getString("pay_result");
            // The comparisons ignore case. Success opens PropertyPaySuccessfulActivity and then
            // closes this screen, fail and cancel only toast, and any other value does nothing.
            if (result.equalsIgnoreCase("success")) {
                NDToast.showToast("支付成功");
                startActivity(new Intent(this, PropertyPaySuccessfulActivity.class));
                AtyMgr.getAppManager().finishActivity();
            } else if (result.equalsIgnoreCase("fail")) {
                NDToast.showToast("支付失败");
            } else if (result.equalsIgnoreCase("cancel")) {
                NDToast.showToast("取消支付");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
