/*
 * Shows an order confirmation screen for a payment passed in as a serialized HttpPaymentBean, and
 * lets the user take either a coupon or a points deduction off the amount before moving on to
 * PaymethodAty. initData reads the optional intent extras and fills the labels. onClick opens the
 * coupon picker (request 1) or the points picker (request 2). onActivityResult stores the chosen
 * discount and clears the other kind, so at most one discount is held at a time. On the go_next
 * click, the amount less both discounts is sent down one of two intent layouts, chosen by
 * jumpType, and then the screen finishes.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.module.intefce.PlayCloseOderIntefe;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class NewOkOderAty extends NewBaseAty implements PlayCloseOderIntefe {

    LinearLayout btnLeft;
    TextView tvTitle;
    ImageView okOder;
    TextView okOderTitle;
    TextView okOderMoney;
    TextView couponsMoney;
    TextView goNext;
    RelativeLayout preferential;
    TextView coupons;
    RelativeLayout integral;
    TextView integraltext;
    TextView couponRmb;

    private Intent intent;
    private HttpPaymentBean paymentBean;
    /**
     * Each of these is overwritten in initData only when the matching extra is present, so phone
     * keeps the stored number unless the caller supplies one.
     */
    private String itemId = "", activityId = "", phone = NDSharedPref.getPhonenum();
    /**
     * "0" is the no-coupon value and is restored whenever a points deduction replaces a coupon.
     */
    private String couponid = "0"; //优惠券id
    private String couponmenoy = "0"; //优惠券金额
    /**
     * Kept as a string and parsed with Double.parseDouble at checkout, so it must stay numeric;
     * "0" means no deduction.
     */
    private String pointMoney = "0";//积分金额
    private String pointId;//积分id
    private String billId = "";//报事报修orderId
    /**
     * Only "1" selects the service-bill path in initData and onClick; any other value takes the
     * top-up path.
     */
    private String jumpType = "0";//是否来自报事报修
    private String type = "6";
    private String pointType = "6";  // 积分金额使用范围
    /**
     * Stays null unless a payment bean arrived, and it is unboxed when either discount is applied
     * or on the top-up checkout.
     */
    private Double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_new_okoder);
        // Binding has to run before initView, because initView uses btnLeft and tvTitle, which are
        // null until bound.
        ButterKnife.bind(this);
        initView();

        initData();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");
    }

    private void initData() {
        intent = getIntent();
        if (intent.hasExtra("itemId")) {
            itemId = intent.getStringExtra("itemId");
        }
        if (intent.hasExtra("activityId")) {
            activityId = intent.getStringExtra("activityId");
        }
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
        }
        if (intent.hasExtra("billId")) {
            billId = intent.getStringExtra("billId");
        }
        if (intent.hasExtra("jumpType")) {
            jumpType = intent.getStringExtra("jumpType");
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        if (intent.hasExtra("pointType")) {
            pointType = intent.getStringExtra("pointType");
        }
        // With no bean, money stays null and the labels keep their layout defaults.
        paymentBean = (HttpPaymentBean) intent.getSerializableExtra("payment");

        if (paymentBean != null) {
            // An empty payMoney counts as 0, and concatenating the Double gives text such as
            // "¥50.0".
            money = Double.parseDouble(TextUtils.isEmpty(paymentBean.getPayMoney()) ? "0" : paymentBean.getPayMoney());
            okOderMoney.setText("¥" + money);
            couponsMoney.setText("¥" + money);
            // topupType "1" and "99" each pick their own image, and every other value falls back
            // to payment_flow.
            okOder.setImageResource(paymentBean.getTopupType().equals("1") ? R.drawable.payment_image
                    : paymentBean.getTopupType().equals("99") ? R.drawable.weixiu : R.drawable.payment_flow);
            String phonenumbers = "";
            // The service-bill path shows a fixed title, while the top-up path joins one
            // "phone(amount)" segment per detail entry with no separator; the unit suffix is added
            // only for topupType "1".
            if (TextUtils.equals(jumpType, "1")) {
                phonenumbers = "报事报修服务费用";
            } else {
                List<HttpPaymentBean.OrderDetailListBean> phones = NDUtils.getList(paymentBean.getOrderDetailList());
                for (int i = 0; i < phones.size(); i++) {
                    phonenumbers += phones.get(i).getPhone() + "(充值" + phones.get(i).getRechargeAmount() +
                            (paymentBean.getTopupType().equals("1") ? "元)" : ")");
                }
            }
            okOderTitle.setText(phonenumbers);
        }

    }

    public void onClick(View view) {
        Intent intent2 = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // The picker receives the total as a Double and the current couponid so that it can
            // show the present choice; the result comes back as request code 1.
            case R.id.coupons:
                intent2.setClass(NewOkOderAty.this, PayCouponAty.class);
                intent2.putExtra("totalmoney", money);
                intent2.putExtra("tempType", type);
                intent2.putExtra("id", couponid);
                startActivityForResult(intent2, 1);
                break;
            case R.id.integral:
                intent2.setClass(NewOkOderAty.this, ChooseCashCouponAty.class);
                // Unlike the coupon picker, this one receives the total as a String, and its
                // result arrives under request code 2.
                intent2.putExtra("totalmoney", String.valueOf(money));
                intent2.putExtra("type", pointType);
                startActivityForResult(intent2, 2);
                break;
            case R.id.go_next:
                UM();
                if (TextUtils.equals(jumpType, "1")) {//报事报修进入的支付
                    // This branch parses payMoney from the bean again instead of using money, then
                    // takes the coupon amount and then the points amount off it, and passes billId
                    // in place of the item and activity extras.
                    Double paymentmoney = Utils.sub(Utils.sub(Double.parseDouble(TextUtils.isEmpty(paymentBean.getPayMoney()) ? "0" : paymentBean.getPayMoney()),
                            Double.parseDouble(couponmenoy)), Double.parseDouble(pointMoney));
                    Intent intent = new Intent(NewOkOderAty.this, PaymethodAty.class);
                    intent.putExtra("couponId", couponid);
                    intent.putExtra("pointId", pointId);
                    intent.putExtra("billId", billId);
                    intent.putExtra("totalmoney", paymentmoney);
                    intent.putExtra("isServiceOrderPayment", true);
                    intent.putExtra("isalipay", true);
                    intent.putExtra("iswxpay", true);
                    startActivity(intent);
                } else {
                    // Example: money 50.0, couponmenoy "5" and pointMoney "0" give 45.0, which is
                    // sent as totalmoney and, as text, as orderNo.
                    Double paymentmoney = Utils.sub(Utils.sub(money, Double.parseDouble(couponmenoy)), Double.parseDouble(pointMoney));
                    Intent intent = new Intent(NewOkOderAty.this, PaymethodAty.class);
                    intent.putExtra("orderNo", paymentmoney + "");
                    intent.putExtra("couponId", couponid);
                    intent.putExtra("pointId", pointId);
                    intent.putExtra("totalmoney", paymentmoney);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("phone", phone);
                    intent.putExtra("isfacepay", false);
                    intent.putExtra("isformpaymentmorecredit", false);
                    intent.putExtra("isNewFormPaymentMorecredit", true);
                    intent.putExtra("isalipay", true);
                    intent.putExtra("iswxpay", true);
                    intent.putExtra("isUnionpay", true);
                    startActivity(intent);
                }

                // Both branches end here, so the slide animation and finish() apply to either path
                // and this screen is gone when the user leaves the payment screen.
                overridePendingTransition(R.anim.slide_bottom_in, 0);
                goNext.setClickable(true);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 友盟统计
     */
    private void UM() {
        // "phone"      参数为参数名;     phone  为值，需要什么值就传入什么，可以动态处理后传入；如value,int i就传入i
        HashMap<String, String> um = new HashMap<String, String>();
        // The event records the stored phone number, not the phone extra that may have been passed
        // in.
        um.put("phone", NDSharedPref.getPhonenum());//手机号
        MobclickAgent.onEvent(NewOkOderAty.this, "tel_charge_sele_pay", um);

    }

    /**
     * When the payment flow reports close as true, this screen finishes; false leaves it open.
     */
    @Override
    public void onPlayCloseOderIntefe(boolean close) {
        if (close) {
            finish();
        }
    }

    /**
     * A coupon and a points deduction are mutually exclusive: taking one resets the other's id,
     * amount and label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null && requestCode == 1) {
                pointId = "";
                pointMoney = "0";
                integraltext.setText("积分兑换现金");
                couponid = data.getStringExtra("id");
                couponmenoy = data.getStringExtra("couponmenoy");
                coupons.setText(couponmenoy + "元");
                LogUtils.i("jian fa", Utils.sub(money, Double.parseDouble(couponmenoy)));

                // The pattern always keeps two decimals, so a remaining 45.0 is shown as "¥45.00".
                DecimalFormat format=new DecimalFormat("######0.00");
                couponsMoney.setText("¥" + format.format(Utils.sub(money ,Double.parseDouble(couponmenoy))));
                couponRmb.setText("(优惠" + couponmenoy + "元)");
            } else {
                // Every other result, including request 2, is read as a points choice with "id"
                // and "money" extras.
                pointId = data.getStringExtra("id");
                pointMoney = data.getStringExtra("money");
                integraltext.setText(pointMoney + "元");

                DecimalFormat format=new DecimalFormat("######0.00");
                couponsMoney.setText("¥" + format.format(Utils.sub(money ,Double.parseDouble(pointMoney))));
                coupons.setText("使用优惠券");
                couponid = "0";
                couponmenoy = "0";
                couponRmb.setText("(积分抵扣" + pointMoney + "元)");
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

    }


}
