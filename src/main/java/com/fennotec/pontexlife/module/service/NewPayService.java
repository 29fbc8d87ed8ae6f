/*
 * Requests payment orders from the backend for phone top-ups and task bills, then hands the
 * returned data to the chosen payment channel. Each doAdd method builds a JSON body on a
 * background AsyncTask and posts it through NewPayMentService. Back on the main thread,
 * onPostExecute branches on the response code. Code 10010 opens a confirmation dialog that can
 * resend the request. Code 0 with a body dispatches by bankName to WeChat, Alipay or UnionPay. Any
 * other code shows the server message. Alipay runs on its own thread and reports to mHandler,
 * which stores the status in Constant.ISPAY_SUCCESS and, on success, opens a result screen and
 * closes the paying activity.
 */
package com.fennotec.pontexlife.module.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fennotec.androidsdk.utils.OperatorUtils;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.paymodel.PayResultNew;
import com.fennotec.pontexlife.model.playintergral.ReturnInterNewPaydata;
import com.fennotec.pontexlife.module.service.payment.NewPayMentService;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyPaySuccessfulActivity;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.pay.RedenvelopeAty;
import com.fennotec.pontexlife.ui.aty.service.ActivitySuccessfulAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is tied to a single Activity, which serves as the context for dialogs, the payment
 * SDKs and screen navigation.
 */
public class NewPayService {

    public static final String ZHI_FU_BAO_PAKEAGE = "com.eg.android.AlipayGphone";
    /**
     * The Message.what value posted from the Alipay thread; mHandler acts only on messages
     * carrying it.
     */
    public static final int SDK_PAY_FLAG_NEW = 2;
    private final Activity activity;
    private String orderId;
    /**
     * Set in onPreExecute only when the host activity is a PaymethodAty, and shared by both
     * request flows. While it is null, showing and dismissing the loading indicator is skipped.
     */
    private PaymethodAty paymethodAty;
    /**
     * Picks the success screen in mHandler: "1" opens ActivitySuccessfulAty, "2" opens
     * PropertyPaySuccessfulActivity, and anything else, including the initial "", opens
     * RedenvelopeAty.
     */
    private String type = "" ;

    /**
     * mHandler is created during construction with the no-argument Handler constructor, so it
     * binds to the constructing thread's Looper, and Alipay results are handled on that thread.
     */
    public NewPayService(Activity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    /**
     * Delegates to the full overload with iwxapi set to null; that null is what wxPayTask receives
     * if bankName is "wxpay".
     */
    public void doAddPhoneBill(final String bankName, final String itemId, final String activityId, final String couponId, final String pointId, final String phone) {
        doAddPhoneBill(bankName, itemId, activityId, couponId, pointId, phone, null);
    }


    /**
     * Creates a phone-bill payment order and starts payment with it. The request runs off the main
     * thread; the result handling and any dialogs run on it.
     */
    public void doAddPhoneBill(final String bankName, final String itemId, final String activityId, final String couponId,
                               final String pointId, final String phone, final IWXAPI iwxapi) {
        // Each call creates a fresh cached thread pool for this one task instead of AsyncTask's
        // shared serial executor, so concurrent calls run in parallel.
        new AsyncTask<Void, Void, ReturnInterNewPaydata>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loading indicator exists only on PaymethodAty hosts; other activities get no
                // progress UI.
                if (activity instanceof PaymethodAty) {
                    paymethodAty = (PaymethodAty) activity;
                    if (paymethodAty != null) {
                        paymethodAty.showLoading();
                    }
                }
            }

            @Override
            protected void onPostExecute(ReturnInterNewPaydata returnInterNewPaydata) {
                super.onPostExecute(returnInterNewPaydata);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (returnInterNewPaydata != null) {
                        // If the head is missing, the resulting exception lands in the catch
                        // below, which toasts the exception text.
                        final int code = returnInterNewPaydata.getHead().getRespCode();
                        String message = returnInterNewPaydata.getHead().getRespMsg();
                        // Code 10010 asks the user to confirm. Cancel does nothing, while continue
                        // resends the same request with activityId forced to "0".
                        if (code == 10010) {
                            new NoticeDialog(activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry drops the original activity by sending "0". If the
                                    // server answers 10010 again, the dialog appears again.
                                    doAddPhoneBill(bankName, itemId, "0", couponId, pointId, phone, iwxapi);
                                }
                            }).setMessage(message)
                                    .setNegativeBtnText("取消")
                                    .setPositiveBtnText("继续支付")
                                    .show();
                        } else if (code == 0) {
                            // A success code with no body starts no payment; only the server
                            // message is shown.
                            if (returnInterNewPaydata.getBody() == null) {
                                if (returnInterNewPaydata.getHead() != null && returnInterNewPaydata.getHead().getRespMsg() != null) {
                                    NDToast.showToast(returnInterNewPaydata.getHead().getRespMsg());
                                }
                            } else {
                                // outStr carries the order string for Alipay and UnionPay; WeChat
                                // instead reads the separate signed fields in wxPayTask.
                                String outStr = returnInterNewPaydata.getBody().getOutStr();
                                if (TextUtils.equals(bankName, "wxpay")) {
                                    wxPayTask(iwxapi, returnInterNewPaydata);
                                } else if (TextUtils.equals(bankName, "alipay")) {
                                    aliPayTaskV2(outStr);
                                } else if (TextUtils.equals(bankName, "wxpublic")) {
                                    NDToast.showToast("当前暂不支持微信公众号支付");
                                } else if (TextUtils.equals(bankName, "unionpay")) {
                                    // No UnionPay result comes back to this class, and
                                    // Constant.ISPAY_SUCCESS is not updated for this channel here.
                                    UPPayAssistEx.startPay(activity, null, null, outStr, "00");
                                } else {
                                    NDToast.showToast("请选择其它付款方式");
                                }
                            }
                        } else {
                            // For other codes the server message is toasted only when it is
                            // non-empty.
                            if (returnInterNewPaydata.getHead() != null && !TextUtils.isEmpty(returnInterNewPaydata.getHead().getRespMsg())) {
                                NDToast.showToast(returnInterNewPaydata.getHead().getRespMsg());
                            }
                        }
                    } else {
                        // A null result means NewPayMentService returned nothing usable, for
                        // example after a failed request.
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected ReturnInterNewPaydata doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A couponId of "0" or empty is sent as "", while a value such as "c12" is
                    // sent unchanged. pointId and activityId are sent as given, unlike in
                    // doAddTaskBill, which normalizes pointId the same way.
                    jsonObject.put("couponId", TextUtils.equals(couponId, "0")  || TextUtils.isEmpty(couponId) ? "" : couponId);
                    jsonObject.put("pointId", pointId);
                    jsonObject.put("activityId", activityId);
                    jsonObject.put("bankName", bankName);
                    jsonObject.put("houseId", NDSharedPref.getHouseId());
                    jsonObject.put("ip", "203.0.113.10");
                    jsonObject.put("itemId", itemId);
                    // operatop holds OperatorUtils.execute applied to the phone number; the key is
                    // sent under exactly this name.
                    jsonObject.put("operatop", OperatorUtils.execute(phone));
                    jsonObject.put("phone", phone);
                    jsonObject.put("projectId", NDSharedPref.getVillageId());
                    jsonObject.put("projectName", NDSharedPref.getVillageName());
                    jsonObject.put("remark", "");
                    jsonObject.put("tradeType", "APP");
                    jsonObject.put("userId", NDSharedPref.getReferral_code());
                } catch (JSONException e) {
                    // A JSONException is only printed, and the partly filled object is still
                    // posted.
                    e.printStackTrace();
                }
                // Runs on the background thread; whatever it returns, null included, is passed to
                // onPostExecute.
                return NewPayMentService.doAddPhoneBill(jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
    }

    /**
     * Follows the same flow as doAddPhoneBill for a bill identified by billId. UnionPay has no
     * branch here, so "unionpay" falls through to the "choose another method" toast.
     */
    public void doAddTaskBill(final String bankName, final String billId, final String couponId, final String pointId, final IWXAPI iwxapi) {
        new AsyncTask<Void, Void, ReturnInterNewPaydata>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (activity instanceof PaymethodAty) {
                    paymethodAty = (PaymethodAty) activity;
                    if (paymethodAty != null) {
                        paymethodAty.showLoading();
                    }
                }
            }

            @Override
            protected void onPostExecute(ReturnInterNewPaydata returnInterNewPaydata) {
                super.onPostExecute(returnInterNewPaydata);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (returnInterNewPaydata != null) {
                        final int code = returnInterNewPaydata.getHead().getRespCode();
                        String message = returnInterNewPaydata.getHead().getRespMsg();
                        if (code == 10010) {
                            new NoticeDialog(activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry resends every parameter unchanged, unlike the
                                    // phone-bill retry, which zeroes activityId.
                                    doAddTaskBill(bankName, billId, couponId, pointId, iwxapi);
                                }
                            }).setMessage(message)
                                    .setNegativeBtnText("取消")
                                    .setPositiveBtnText("继续支付")
                                    .show();
                        } else if (code != 0 || returnInterNewPaydata.getBody() == null) {
                            // Reached for any non-zero code other than 10010, and for code 0
                            // without a body. The message is toasted when it is non-null, even if
                            // it is empty.
                            if (returnInterNewPaydata.getHead() != null && returnInterNewPaydata.getHead().getRespMsg() != null) {
                                NDToast.showToast(returnInterNewPaydata.getHead().getRespMsg());
                            }
                        } else {
                            String outStr = returnInterNewPaydata.getBody().getOutStr();
                            if (TextUtils.equals(bankName, "wxpay")) {
                                wxPayTask(iwxapi, returnInterNewPaydata);
                            } else if (TextUtils.equals(bankName, "alipay")) {
                                aliPayTaskV2(outStr);
                            } else if (TextUtils.equals(bankName, "wxpublic")) {
                                NDToast.showToast("当前暂不支持微信公众号支付");
                            } else {
                                NDToast.showToast("请选择其它付款方式");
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
            protected ReturnInterNewPaydata doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("couponId", TextUtils.equals(couponId, "0") || TextUtils.isEmpty(couponId) ? "" : couponId);
                    // pointId and billId get the same treatment as couponId: "0" or empty becomes
                    // "".
                    jsonObject.put("pointId", TextUtils.equals(pointId, "0") || TextUtils.isEmpty(pointId) ? "" : pointId);
                    jsonObject.put("billId", TextUtils.equals(billId, "0") || TextUtils.isEmpty(billId) ? "" : billId);
                    jsonObject.put("bankName", bankName);
                    jsonObject.put("houseId", NDSharedPref.getHouseId());
                    jsonObject.put("ip", "203.0.113.10");
                    jsonObject.put("projectId", NDSharedPref.getVillageId());
                    jsonObject.put("projectName", NDSharedPref.getVillageName());
                    jsonObject.put("remark", "");
                    jsonObject.put("tradeType", "APP");
                    jsonObject.put("userId", NDSharedPref.getReferral_code());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewPayMentService.doAddTaskBill(jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
    }

    /**
     * Copies the signed fields of the order body into a WeChat PayReq and sends it to the WeChat
     * app through api. packageValue is the fixed "Sign=WXPay". The caller must already have
     * checked that the body is non-null, which both request flows do. The payment outcome does not
     * come back through this method.
     */
    public void wxPayTask(IWXAPI api, ReturnInterNewPaydata orderResult) {
        PayReq req = new PayReq();
        req.appId = orderResult.getBody().getAppid();
        req.partnerId = orderResult.getBody().getPartnerid();
        req.prepayId = orderResult.getBody().getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = orderResult.getBody().getNoncestr();
        req.timeStamp = orderResult.getBody().getTimestamp();
        req.sign = orderResult.getBody().getSign();
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted to mHandler so that handling and UI happen on the handler's thread.
     */
    public void aliPayTaskV2(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_NEW;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns an Alipay result map into a user message, stores the status, and navigates on success.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG_NEW: {
                    PayResultNew result = new PayResultNew((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        NDToast.showToast("支付成功");
                        // The static Constant.ISPAY_SUCCESS records the outcome: 1 for success, 2
                        // for "4000" and unknown statuses, and the numeric code for the rest, for
                        // example "6001" gives 6001.
                        Constant.ISPAY_SUCCESS = 1;
                        // When NDSharedPref holds a non-empty Hqjxplay value, the success flag for
                        // it is saved and the value is cleared, so it is consumed only once.
                        if (NDSharedPref.getHqjxplay() != null && !NDSharedPref.getHqjxplay().equals("")) {
                            NDSharedPref.SaveIsSuccessfulHq(true);
                            NDSharedPref.SaveHqjxPlay("");
                        }
                        if (TextUtils.equals(type, "1")) {
                            activity.startActivity(new Intent(activity, ActivitySuccessfulAty.class));
                        } else if (TextUtils.equals(type, "2")) {
                            activity.startActivity(new Intent(activity, PropertyPaySuccessfulActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, RedenvelopeAty.class));
                        }
                        // The paying activity is closed only after the next screen has been
                        // started. PropertyActivity is also closed if it is still open.
                        AtyMgr.getAppManager().finishActivity(activity);
                        if (AtyMgr.getAppManager().isPropertypayAtyexist()) {
                            AtyMgr.getAppManager().finishActivity(PropertyActivity.class);
                        }
                    } else {
                        // "8000"和"6004"视为支付中，其余按状态码提示
                        if (TextUtils.equals(resultStatus, "8000")) {
                            NDToast.showToast("支付中...");
                            Constant.ISPAY_SUCCESS = 8000;
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            NDToast.showToast("支付失败");
                            Constant.ISPAY_SUCCESS = 2;
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            NDToast.showToast("重复请求");
                            Constant.ISPAY_SUCCESS = 5000;
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            NDToast.showToast("取消支付");
                            Constant.ISPAY_SUCCESS = 6001;
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            NDToast.showToast("网络连接出错啦");
                            Constant.ISPAY_SUCCESS = 6002;
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            NDToast.showToast("支付中...");
                            Constant.ISPAY_SUCCESS = 6004;
                        } else {
                            NDToast.showToast("支付失败");
                            Constant.ISPAY_SUCCESS = 2;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
