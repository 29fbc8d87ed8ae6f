/*
 * Receives the payment SDK's result for the app. The activity hands its launch intent, and any
 * later intent, to ICBCAPI, which calls back onResp or onErr. A sticky PlayBus event delivered
 * over EventBus sets type, which picks the success screen shown after a successful payment. Both
 * callbacks write the shared Constant.ISPAY_SUCCESS flag (1 for success, 2 for failure) and finish
 * the activity. On success it also closes the earlier payment screens.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.ui.aty.service.ActivitySuccessfulAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayResultHandler extends Activity implements IPayEventHandler {
    /**
     * Parsed from the last PlayBus type. It stays 0 when no event arrives, which sends a
     * successful payment to RedenvelopeAty.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_icbc_layout);
        // Registering before handleIntent lets a sticky PlayBus that was already posted set type
        // first. The isRegistered check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ICBCAPI.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result intent when the activity is
        // reused.
        setIntent(intent);
        ICBCAPI.getInstance().handleIntent(intent, this);
    }

    @Subscribe(sticky = true)
    public void ActivitySuccess(PlayBus playBus) {
        // A type string that is not an integer throws NumberFormatException here.
        type = Integer.parseInt(playBus.getType());
        LogUtils.i("回调",type);
    }

    @Override
    public void onErr(ReqErr reqErr) {
        Log.i("paySDK", "onErr() ...... ");
        NDToast.showToast("支付发生错误请重试");
        Constant.ISPAY_SUCCESS = 2;
        finish();
    }

    @Override
    public void onResp(PayResp payResp) {
        Log.i("paySDK", "onResp() ...... ");
        String tranCode = payResp.getTranCode();
        Log.e("payResult", "交易码：" + tranCode + "\n" + "交易信息：" + payResp.getTranMsg() + "\n" + "订单号：" + payResp.getOrderNo());
        // Only "4" (user cancel) and "-1" (error) count as failures, and every other code, for
        // example "0", takes the success path. A null code throws NullPointerException in the
        // string switch.
        switch (tranCode) {
            case "4":
                NDToast.showToast("用户中止交易");
                //支付失败
                Constant.ISPAY_SUCCESS = 2;
                finish();
                break;
            case "-1":
                NDToast.showToast("支付发生错误请重试");
                Constant.ISPAY_SUCCESS = 2;
                finish();
                break;
            default:
                NDToast.showToast("支付成功");
                Constant.ISPAY_SUCCESS = 1;
                if (type == 1) {
                    startActivity(new Intent(this, ActivitySuccessfulAty.class));
                } else if (type == 2) {
                    startActivity(new Intent(this, PropertyPaySuccessfulActivity.class));
                } else {
                    startActivity(new Intent(this, RedenvelopeAty.class));
                }
                // A non-empty stored Hqjxplay value marks success and is then cleared, so the next
                // payment starts without it.
                if (!(NDSharedPref.getHqjxplay() == null || "".equals(NDSharedPref.getHqjxplay()))) {
                    NDSharedPref.SaveIsSuccessfulHq(true);
                    NDSharedPref.SaveHqjxPlay("");
                }
                // 关闭支付方式界面
                if (AtyMgr.getAppManager().isPaymethodAtyexist())
                AtyMgr.getAppManager().finishActivity(PaymethodAty.class);
                // 属性支付销毁界面
                if (AtyMgr.getAppManager().isPropertypayAtyexist())
                AtyMgr.getAppManager().finishActivity(PropertyActivity.class);
                // 关闭确认订单界面
                AtyMgr.getAppManager().finishActivity(ConfirmOrderActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
