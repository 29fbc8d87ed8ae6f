/*
 * Submits a payment order to the server in the background, then fetches the payment parameters and
 * opens the chosen payment app or page. Each public doAdd…InOrder method builds a JSON request
 * from its arguments and stored user data, sends it on a worker thread and reads the reply on the
 * UI thread. Code 10010 asks the user to confirm and resubmit. Code 0 with a body passes the
 * weborder to doAddPayForNormal or doAddPayForAllinpay, which repeat the same pattern and hand the
 * result to Alipay, WeChat or UnionPay. All tasks share the paymethodAty field to show and hide
 * the loading indicator.
 */
package com.fennotec.pontexlife.module.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.fennotec.androidsdk.utils.OperatorUtils;
import com.fennotec.pontexlife.model.payment.ReturnInOrder;
import com.fennotec.pontexlife.model.payment.ReturnPaymentAllinpay;
import com.fennotec.pontexlife.model.payment.ReturnPaymentInOrder;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.module.service.payment.NewPayMentService;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewActivity;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.NoticeDialog;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity used for dialogs, toasts, intents and SDK calls; each request starts its own
 * AsyncTask, so several orders can be in flight at once.
 */
public class AllinpayPayService {

    /**
     * Set only in an onPreExecute when the activity is a PaymethodAty; it stays null for any other
     * activity, so every showLoading and dismissLoading call is skipped, and once set it is reused
     * by all later tasks.
     */
    private PaymethodAty paymethodAty;
    /**
     * Used as the Context for NoticeDialog, WebViewActivity intents, PayService and UPPayAssistEx.
     */
    private Activity activity;

    public AllinpayPayService(Activity activity) {
        this.activity = activity;
    }


    /**
     * 提交订单
     */
    public void doAddPhoneInOrder(String bankName, String itemId, String activityId, String couponId, String pointId, String phone, IWXAPI api) {
        // Each call creates a new cached thread pool, so the request never waits behind another
        // AsyncTask; onPreExecute and onPostExecute still run on the UI thread.
        new AsyncTask<Void, Void, ReturnInOrder>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loading indicator is only available on PaymethodAty, so the cast is guarded
                // by instanceof.
                if (activity instanceof PaymethodAty) {
                    paymethodAty = (PaymethodAty) activity;
                    if (paymethodAty != null) {
                        paymethodAty.showLoading();
                    }
                }
            }

            @Override
            protected void onPostExecute(ReturnInOrder body) {
                super.onPostExecute(body);
                // Loading is hidden before the reply is checked, so it goes away on every outcome,
                // including a null body and an exception.
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (body != null) {
                        // getHead() is read before any null check, so a reply without a head
                        // throws here; the catch below shows e.toString() as the toast.
                        int respCode = body.getHead().getRespCode();
                        String respMsg = body.getHead().getRespMsg();
                        // Code 10010 opens a confirm dialog with the server's message; the cancel
                        // listener does nothing, and confirming starts a whole new order request.
                        if (respCode == 10010) {
                            new NoticeDialog(activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry sends activityId "0" instead of the caller's
                                    // value, so the second submission goes through without the
                                    // activity; the other arguments are passed unchanged.
                                    doAddPhoneInOrder(bankName, itemId, "0", couponId, pointId, phone, api);
                                }
                            }).setMessage(respMsg).setNegativeBtnText("取消").setPositiveBtnText("继续支付").show();
                            return;
                        }
                        // Only code 0 with a non-null body goes on to payment; code 0 without a
                        // body shows the head message if there is one.
                        if (respCode == 0) {
                            if (body.getBody() == null) {
                                if (body.getHead() != null) {
                                    if (body.getHead().getRespMsg() != null) {
                                        NDToast.showToast(body.getHead().getRespMsg());
                                    }
                                }
                            } else {
                                String weborder = body.getBody().getWeborder();
                                String payChannel = body.getBody().getPayChannel();//选择的支付渠道


                                // A bankName of "unionpay" always takes the normal route, whatever
                                // channel the server picked: payChannel "allinpay" with bankName
                                // "unionpay" calls doAddPayForNormal, not doAddPayForAllinpay.
                                if ("normal".equals(payChannel) || "unionpay".equals(bankName)) {
                                    doAddPayForNormal(weborder, bankName, api);
                                } else if ("allinpay".equals(payChannel)) {
                                    doAddPayForAllinpay(weborder, bankName, api);
                                } else {
                                    NDToast.showToast("支付渠道错误，请确认后重试");
                                }
                            }

                        } else {
                            // Codes other than 0 and 10010 only show the server message, and only
                            // when it is non-empty; otherwise nothing is shown.
                            if (body.getHead() != null && !TextUtils.isEmpty(body.getHead().getRespMsg())) {
                                NDToast.showToast(body.getHead().getRespMsg());
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }


                } catch (Exception e) {
                    // Any runtime failure in the reply handling, such as a missing head or body
                    // field, ends here and is shown to the user as the exception text.
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }

            }

            @Override
            protected ReturnInOrder doInBackground(Void... params) {
                JSONObject jo = new JSONObject();
                try {
                    // A couponId of "0" or an empty one is sent as "", so "0" is treated as no
                    // coupon; for example couponId "0" gives "couponId":"".
                    jo.put("couponId", TextUtils.equals(couponId, "0") || TextUtils.isEmpty(couponId) ? "" : couponId);
                    // pointId and activityId are sent as given, with no "0" mapping, unlike in
                    // doAddTaskBillInOrder and doAddXsqgInOrder.
                    jo.put("pointId", pointId);
                    jo.put("activityId", activityId);
                    jo.put("bankName", bankName);
                    jo.put("houseId", NDSharedPref.getHouseId());
                    // The ip field is a fixed string and is not read from the device.
                    jo.put("ip", "203.0.113.10");
                    jo.put("itemId", itemId);
                    // The operator field is worked out from the phone number by OperatorUtils and
                    // is sent next to the raw phone number.
                    jo.put("operatop", OperatorUtils.execute(phone));
                    jo.put("phone", phone);
                    jo.put("projectId", NDSharedPref.getVillageId());
                    jo.put("projectName", NDSharedPref.getVillageName());
                    jo.put("remark", "");
                    jo.put("tradeType", "APP");
                    jo.put("userId", NDSharedPref.getReferral_code());
                } catch (JSONException e) {
                    // A JSONException is only printed; the request is still sent with the fields
                    // put before the failure.
                    e.printStackTrace();
                }


                // Runs on the worker thread; a null return is handled in onPostExecute as a failed
                // fetch.
                return NewPayMentService.doAddPhoneInOrder(jo);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 提交订单
     */
    public void doAddTaskBillInOrder(String bankName, String billId, String couponId, String pointId, IWXAPI api) {
        // Same flow as doAddPhoneInOrder, but for a bill: couponId, pointId and billId each map
        // "0" or empty to "".
        new AsyncTask<Void, Void, ReturnInOrder>() {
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
            protected void onPostExecute(ReturnInOrder body) {
                super.onPostExecute(body);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (body != null) {
                        int respCode = body.getHead().getRespCode();
                        String respMsg = body.getHead().getRespMsg();
                        if (respCode == 10010) {
                            new NoticeDialog(activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the phone order, the retry after 10010 resends every
                                    // argument unchanged.
                                    doAddTaskBillInOrder(bankName, billId, couponId, pointId, api);
                                }
                            }).setMessage(respMsg).setNegativeBtnText("取消").setPositiveBtnText("继续支付").show();
                            return;
                        }

                        // Only code 0 with a body goes on to payment; otherwise the head message
                        // is shown.
                        if (respCode != 0 || body.getBody() == null) {
                            // Reached both for non-zero codes and for code 0 without a body; only
                            // a non-null head message is toasted, and an empty one is still shown.
                            if (body.getHead() != null) {
                                if (body.getHead().getRespMsg() != null) {
                                    NDToast.showToast(body.getHead().getRespMsg());
                                }
                            }
                        } else {
                            String weborder = body.getBody().getWeborder();
                            String payChannel = body.getBody().getPayChannel();//选择的支付渠道


                            // Same channel choice as in doAddPhoneInOrder: bankName "unionpay"
                            // forces the normal route.
                            if ("normal".equals(payChannel) || "unionpay".equals(bankName)) {
                                doAddPayForNormal(weborder, bankName, api);
                            } else if ("allinpay".equals(payChannel)) {
                                doAddPayForAllinpay(weborder, bankName, api);
                            } else {
                                NDToast.showToast("支付渠道错误，请确认后重试");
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
            protected ReturnInOrder doInBackground(Void... params) {
                JSONObject jo = new JSONObject();
                try {
                    // The same "0"/empty rule is applied to three ids, so for example pointId ""
                    // and pointId "0" both give "pointId":"".
                    jo.put("couponId", TextUtils.equals(couponId, "0") || TextUtils.isEmpty(couponId) ? "" : couponId);
                    jo.put("pointId", TextUtils.equals(pointId, "0") || TextUtils.isEmpty(pointId) ? "" : pointId);
                    jo.put("billId", TextUtils.equals(billId, "0") || TextUtils.isEmpty(billId) ? "" : billId);
                    jo.put("bankName", bankName);
                    jo.put("houseId", NDSharedPref.getHouseId());
                    jo.put("ip", "203.0.113.10");
                    jo.put("projectId", NDSharedPref.getVillageId());
                    jo.put("projectName", NDSharedPref.getVillageName());
                    jo.put("remark", "");
                    jo.put("tradeType", "APP");
                    jo.put("userId", NDSharedPref.getReferral_code());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Returns the parsed reply or null; the UI reaction happens only in onPostExecute.
                return NewPayMentService.doAddTaskBillInOrder(jo);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 限时抢购
     * 提交订单
     */
    public void doAddXsqgInOrder(String bankName, String productId, String productName, String productNum, String couponId, String pointId, String amount, IWXAPI api) {
        // Same submit-then-pay flow for a flash-sale product; its request carries only the product
        // fields, the ids and the amount, with no house, project, user or ip fields.
        new AsyncTask<Void, Void, ReturnInOrder>() {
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
            protected void onPostExecute(ReturnInOrder body) {
                super.onPostExecute(body);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (body != null) {
                        int respCode = body.getHead().getRespCode();
                        String respMsg = body.getHead().getRespMsg();
                        if (respCode == 10010) {
                            new NoticeDialog(activity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming the 10010 dialog resubmits with exactly the same
                                    // product, amount and ids.
                                    doAddXsqgInOrder(bankName, productId, productName, productNum, couponId, pointId, amount, api);
                                }
                            }).setMessage(respMsg).setNegativeBtnText("取消").setPositiveBtnText("继续支付").show();
                            return;
                        }

                        // Same rule as the bill order: anything but code 0 with a body only shows
                        // the head message when it is present.
                        if (respCode != 0 || body.getBody() == null) {
                            if (body.getHead() != null) {
                                if (body.getHead().getRespMsg() != null) {
                                    NDToast.showToast(body.getHead().getRespMsg());
                                }
                            }
                        } else {
                            String weborder = body.getBody().getWeborder();
                            String payChannel = body.getBody().getPayChannel();//选择的支付渠道


                            if ("normal".equals(payChannel) || "unionpay".equals(bankName)) {
                                doAddPayForNormal(weborder, bankName, api);
                            } else if ("allinpay".equals(payChannel)) {
                                doAddPayForAllinpay(weborder, bankName, api);
                            } else {
                                NDToast.showToast("支付渠道错误，请确认后重试");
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
            protected ReturnInOrder doInBackground(Void... params) {
                JSONObject jo = new JSONObject();
                try {
                    // productNum and amount are passed through as strings exactly as the caller
                    // gave them; no check or conversion is done here.
                    jo.put("productId", productId);
                    jo.put("productName", productName);
                    jo.put("productNum", productNum);
                    jo.put("couponId", TextUtils.equals(couponId, "0") || TextUtils.isEmpty(couponId) ? "" : couponId);
                    jo.put("pointId", TextUtils.equals(pointId, "0") || TextUtils.isEmpty(pointId) ? "" : pointId);
                    jo.put("amount", amount);
                    jo.put("remark", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Returns null or the parsed reply, which onPostExecute routes to a payment
                // channel just like the other order types.
                return NewPayMentService.doAddXsqgInOrder(jo);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 获取支付参数并发起支付(常规支付)
     */
    private void doAddPayForNormal(String weborder, String bankName, IWXAPI api) {
        // Second stage of the normal channel: it sends bankName and weborder to NewHopeService and
        // turns the reply into a platform payment call; its onPreExecute shows loading again after
        // the order task has hidden it.
        new AsyncTask<Void, Void, ReturnPaymentInOrder>() {

            @Override
            protected ReturnPaymentInOrder doInBackground(Void... params) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("bankName", bankName);
                    jo.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on the worker thread; the reply carries either outStr for Alipay and
                // UnionPay or the separate WeChat fields.
                return NewHopeService.doAddPayForNormal(jo);
            }

            @Override
            protected void onPostExecute(ReturnPaymentInOrder body) {
                super.onPostExecute(body);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (body != null) {

                        // With no body, a message is shown only when the code is non-zero; code 0
                        // without a body ends silently.
                        if (body.getBody() == null) {
                            if (body.getHead() != null) {
                                if (body.getHead().getRespCode() != 0) {
                                    if (body.getHead().getRespMsg() != null) {
                                        NDToast.showToast(body.getHead().getRespMsg());
                                    }
                                }
                            }
                        } else {
                            // A switch on a null bankName throws NullPointerException, which the
                            // catch below shows as a toast; names other than the three cases do
                            // nothing.
                            switch (bankName) {
                                case "alipay":
                                    // Alipay is launched only when its package is installed;
                                    // otherwise a toast asks the user to install it and no event
                                    // is posted.
                                    boolean avilible = SystemUtils.isAvilible("com.eg.android.AlipayGphone");
                                    if (avilible) {
                                        PayService payService = new PayService(activity, "");
                                        // The "2" type and the sticky PlayBus("2") let a later
                                        // subscriber learn that a payment was started, even if it
                                        // registers after this post.
                                        payService.setType("2");
                                        payService.aliPayTaskV2(body.getBody().getOutStr());
                                        EventBus.getDefault().postSticky(new PlayBus("2"));
                                    } else {
                                        NDToast.showToast("请安装支付宝");
                                    }
                                    break;
                                case "wxpay":
                                    // The WeChat request is built field by field from the server
                                    // reply; only packageValue is a fixed string, which this code
                                    // sets on every request.
                                    PayReq req = new PayReq();
                                    req.appId = body.getBody().getAppid();
                                    req.partnerId = body.getBody().getPartnerid();
                                    req.prepayId = body.getBody().getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = body.getBody().getNoncestr();
                                    req.timeStamp = body.getBody().getTimestamp();
                                    req.sign = body.getBody().getSign();

                                    // The flag is saved before sendReq so it is already stored
                                    // when the WeChat result comes back.
                                    NDSharedPref.savePalyIntergarl("2");
                                    api.sendReq(req);
                                    EventBus.getDefault().postSticky(new PlayBus("2"));
                                    break;

                                case "unionpay":

                                    // UnionPay gets the server's outStr as the transaction string;
                                    // the two null arguments are the SDK's optional spId and
                                    // sysProvider.
                                    UPPayAssistEx.checkWalletInstalled(activity);
                                    String outStr = body.getBody().getOutStr();
                                    String serverMode = "00";
                                    UPPayAssistEx.startPay(activity, null, null,
                                            outStr, serverMode);

                                    break;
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
                if (activity instanceof PaymethodAty) {
                    paymethodAty = (PaymethodAty) activity;
                    if (paymethodAty != null) {
                        paymethodAty.showLoading();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 获取支付参数并发起支付（通联支付）
     */
    private void doAddPayForAllinpay(String weborder, String bankName, IWXAPI api) {
        // Second stage of the allinpay channel: it fetches a payInfo string and opens it either as
        // a web page for Alipay or as a WeChat mini program for WeChat Pay.
        new AsyncTask<Void, Void, ReturnPaymentAllinpay>() {

            @Override
            protected ReturnPaymentAllinpay doInBackground(Void... params) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("bankName", bankName);
                    jo.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doAddPayForAllinpay(jo);
            }

            @Override
            protected void onPostExecute(ReturnPaymentAllinpay body) {
                super.onPostExecute(body);
                if (paymethodAty != null) {
                    paymethodAty.dismissLoading();
                }
                try {
                    if (body != null) {

                        // As in doAddPayForNormal, a reply without a body shows a message only for
                        // a non-zero code.
                        if (body.getBody() == null) {
                            if (body.getHead() != null) {
                                if (body.getHead().getRespCode() != 0) {
                                    if (body.getHead().getRespMsg() != null) {
                                        NDToast.showToast(body.getHead().getRespMsg());
                                    }
                                }
                            }
                        } else {
                            // Only "alipay" and "wxpay" are handled here; any other bankName
                            // leaves the switch with no action and no message.
                            switch (bankName) {
                                case "alipay":
                                    // For Alipay, payInfo is used directly as the URL that
                                    // WebViewActivity loads, with sharing turned off and page
                                    // refresh turned on.
                                    Intent aliIntent = new Intent(activity, WebViewActivity.class);
                                    aliIntent.putExtra("mType", "0");
                                    aliIntent.putExtra("tempUrl", body.getBody().getPayInfo());
                                    aliIntent.putExtra("isShare", false);
                                    aliIntent.putExtra("isRefreshWebPage", true);
                                    activity.startActivity(aliIntent);
                                    break;
                                case "wxpay":
                                    // For WeChat, a mini program is opened in its release build
                                    // instead of sending a PayReq.
                                    WXLaunchMiniProgram.Req reqs = new WXLaunchMiniProgram.Req();
                                    reqs.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                    // payInfo is appended after "?" as the query string of the
                                    // order detail page, so it must already be in key=value&…
                                    // form.
                                    reqs.path = "pages/orderDetail/orderDetail?" + body.getBody().getPayInfo();    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    reqs.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(reqs);
                                    // Unlike the normal WeChat path, the flag is saved after
                                    // sendReq; the sticky PlayBus("2") is posted the same way.
                                    NDSharedPref.savePalyIntergarl("2");
                                    EventBus.getDefault().postSticky(new PlayBus("2"));

                                    break;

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
                // Shows loading again, since the order task's onPostExecute has already hidden it
                // before this task starts.
                super.onPreExecute();
                if (activity instanceof PaymethodAty) {
                    paymethodAty = (PaymethodAty) activity;
                    if (paymethodAty != null) {
                        paymethodAty.showLoading();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
