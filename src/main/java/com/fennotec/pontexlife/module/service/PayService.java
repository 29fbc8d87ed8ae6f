/*
 * Runs in-app payments for one order. Instance methods fetch signed payment data for the order id
 * given at construction on a background AsyncTask, then pass it to the Alipay SDK on a separate
 * thread. The SDK's result comes back through a Handler that updates shared state and changes
 * screens. Static helpers make the blocking HTTP calls and Gson parsing that those tasks and other
 * callers use: signing, creating orders, changing an order's pay type, Wx signing and order status
 * queries. The object must be created on a thread with a Looper, normally the activity's main
 * thread, because its Handler binds to that thread and the success path starts and finishes
 * activities. Outcomes are published through the static Constant.ISPAY_SUCCESS and a few
 * NDSharedPref values rather than through return values.
 */
package com.fennotec.pontexlife.module.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnQueryOrderStatus;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.paymodel.FacepayBean;
import com.fennotec.pontexlife.model.paymodel.GetWxpayBean;
import com.fennotec.pontexlife.model.paymodel.OrderIdDataBean;
import com.fennotec.pontexlife.model.paymodel.PayInfoBean;
import com.fennotec.pontexlife.model.paymodel.PayInfoV2Bean;
import com.fennotec.pontexlife.model.paymodel.PayResult;
import com.fennotec.pontexlife.model.paymodel.PayResultNew;
import com.fennotec.pontexlife.model.paymodel.PaymethodidBean;
import com.fennotec.pontexlife.model.paymodel.PrepaytypeBean;
import com.fennotec.pontexlife.model.playintergral.ReturnInterPaydata;
import com.fennotec.pontexlife.model.register.RegisterdataBean;
import com.fennotec.pontexlife.model.xsqg.PayXsqgBean;
import com.fennotec.pontexlife.module.service.integral.PlayIntergalPayService;
import com.fennotec.pontexlife.module.service.payment.PayMentService;
import com.fennotec.pontexlife.ui.aty.pay.H5PayAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyPaySuccessfulActivity;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.pay.RedenvelopeAty;
import com.fennotec.pontexlife.ui.aty.service.ActivitySuccessfulAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.JsonParamers;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description: 对支付相关的支付宝、微信、银联(暂无)进行了处理
 */
public class PayService {
    // 支付宝包名
    public static final String ZHI_FU_BAO_PAKEAGE = "com.eg.android.AlipayGphone";
    /**
     * Message.what code for results from aliPayTask, whose msg.obj is the raw String returned by
     * PayTask.pay; handleMessage wraps it in PayResult.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Message.what code for results from aliPayTaskV2, whose msg.obj is the Map returned by
     * PayTask.payV2; handleMessage casts it to a Map for PayResultNew, so the two flags must not
     * be swapped or that cast fails.
     */
    public static final int SDK_PAY_FLAG_NEW=2;


    /**
     * Selects the success screen in handleMessage: "1" opens ActivitySuccessfulAty, "2" opens
     * PropertyPaySuccessfulActivity, and anything else opens RedenvelopeAty, including null when
     * setType was never called.
     */
    private String type;

    /**
     * Used as the Context for PayTask and for every Intent, and it is the activity closed through
     * AtyMgr once a payment succeeds.
     */
    private final Activity activity;

    /**
     * Order id used by every instance-level request (payTask, payTaskV2, payTaskXsqg, h5Pay and
     * the integral, Hqjx and top-up tasks); it is fixed at construction and has no setter.
     */
    private String orderId;
    private ScoreToast scoreToast;

    /**
     * 帮统一进行支付，上下文由activity决定
     *
     * @param activity
     */
    public PayService(Activity activity, String orderId) {
        // The activity is held for the whole life of this object, including while the payment
        // thread and the background tasks run, because their callbacks use it.
        this.activity = activity;
        this.orderId = orderId;

    }

    /**
     * 支付宝支付
     *
     * @param data
     * @param sign
     */
    public void aliPayTask(final String data, final String sign) {
        // Builds the V1 order string by appending the already URL-encoded signature in quotes and
        // then the sign type; for example, data "a=1" and sign "xyz" give
        // a=1&sign="xyz"&sign_type="RSA".
        final String payInfo = data + "&sign=\"" + sign + "\"&"
                + getSignType();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the SDK returns a result string, so it runs on its own
                // thread instead of the caller's.
                String result = alipay.pay(payInfo, true);

                // The result goes back through mHandler so that parsing, toasts and navigation
                // happen on the Handler's thread and not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each call, so calling this twice starts two payment flows.
        payThread.start();
    }
    /**
     * 支付宝支付
     *
     * @param data
     */
    public void aliPayTaskV2(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 takes the complete signed order string from the server unchanged and
                // returns its result as a map, unlike aliPayTask, which builds the string locally
                // from data and sign.
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_NEW;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Receives both SDK result forms on the thread that created this object; the no-argument
     * Handler constructor binds to that thread's Looper and throws if the thread has none. Each
     * branch maps the result status to a toast and a value in Constant.ISPAY_SUCCESS, and only
     * status "9000" navigates.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw result string, and only its resultStatus decides
                    // which branch runs below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is the only branch that treats the payment as finished: it
                    // sets ISPAY_SUCCESS to 1, settles any pending Hqjx marker and replaces the
                    // current screens with a success page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        NDToast.showToast("支付成功");
                        Constant.ISPAY_SUCCESS = 1;//支付成功
                        /************领取红包************/
                        if (NDSharedPref.getHqjxplay() != null && !NDSharedPref.getHqjxplay().equals("")) {
                            // A non-empty Hqjx marker is saved by PlayHqjx just before it starts
                            // payment; on success the marker becomes the IsSuccessfulHq flag and
                            // is cleared, so a later payment of another kind does not set the flag
                            // again.
                            NDSharedPref.SaveIsSuccessfulHq(true);
                            NDSharedPref.SaveHqjxPlay("");
                        }
                        /************跳转页面************/
                        if(TextUtils.equals(type,"1")) {
                            // Example: after setType("2"), a successful payment opens
                            // PropertyPaySuccessfulActivity; if type was never set,
                            // TextUtils.equals(null, "1") is false, no branch matches and
                            // RedenvelopeAty opens.
                            activity.startActivity(new Intent(activity, ActivitySuccessfulAty.class));// 跳转到支付成功页面
                        }else if(TextUtils.equals(type,"2")){
                            activity.startActivity(new Intent(activity, PropertyPaySuccessfulActivity.class));// 跳转到支付成功页面
                        }else{
                            activity.startActivity(new Intent(activity, RedenvelopeAty.class));// 跳转到支付成功页面
                        }
                        // The paying activity is finished after the new screen is started, and
                        // PropertyActivity is also closed while it is still open, so going back
                        // does not return to the payment form.
                        AtyMgr.getAppManager().finishActivity(activity);
                        if (AtyMgr.getAppManager().isPropertypayAtyexist()) {
                            AtyMgr.getAppManager().finishActivity(PropertyActivity.class);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Statuses "8000" and "6004" both show the in-progress toast but store
                        // their own codes in ISPAY_SUCCESS, so code that reads the value can still
                        // tell them apart.
                        NDToast.showToast("支付中...");
                        Constant.ISPAY_SUCCESS = 8000;
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // "4000" and any unrecognized status share the failure value 2, while
                        // "5000", "6001", "6002", "8000" and "6004" are stored as their own
                        // numbers.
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
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        NDToast.showToast("支付失败");
                        Constant.ISPAY_SUCCESS = 2;
                    }
                    break;
                }
                // Same status mapping and navigation as the SDK_PAY_FLAG branch, applied to the
                // map-based payV2 result; a change to either branch has to be copied into the
                // other.
                case SDK_PAY_FLAG_NEW: {
                    // The unchecked cast works because aliPayTaskV2 is the only code here that
                    // sends SDK_PAY_FLAG_NEW, and it always puts the payV2 map in msg.obj.
                    PayResultNew payResult = new PayResultNew((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {

                        NDToast.showToast("支付成功");
                        Constant.ISPAY_SUCCESS = 1;//支付成功
                        /************领取红包************/
                        if (NDSharedPref.getHqjxplay() != null && !NDSharedPref.getHqjxplay().equals("")) {
                            NDSharedPref.SaveIsSuccessfulHq(true);
                            NDSharedPref.SaveHqjxPlay("");
                        }
                        /************跳转页面************/
                        if(TextUtils.equals(type,"1")) {
                            activity.startActivity(new Intent(activity, ActivitySuccessfulAty.class));// 跳转到支付成功页面
                        }else if(TextUtils.equals(type,"2")){
                            activity.startActivity(new Intent(activity, PropertyPaySuccessfulActivity.class));// 跳转到支付成功页面
                        }else{
                            activity.startActivity(new Intent(activity, RedenvelopeAty.class));// 跳转到支付成功页面
                        }
                        AtyMgr.getAppManager().finishActivity(activity);
                        if (AtyMgr.getAppManager().isPropertypayAtyexist()) {
                            AtyMgr.getAppManager().finishActivity(PropertyActivity.class);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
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
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        NDToast.showToast("支付失败");
                        Constant.ISPAY_SUCCESS = 2;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Must be called before the SDK result arrives, because handleMessage reads type only on
     * success, to choose the screen to open.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 网络交互，获取签名信息
     */
    public void payTask() {
        // Fetches the V1 signature off the main thread through payInfo(orderId), then starts
        // aliPayTask from onPostExecute on the main thread; each call creates a new cached thread
        // pool to run the task.
        new AsyncTask<Void, Void, PayInfoBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected PayInfoBean doInBackground(Void... params) {
                return payInfo(orderId);
            }

            @Override
            protected void onPostExecute(PayInfoBean result) {
                super.onPostExecute(result);
                try {
                    // A non-empty sign is the success test; a null result throws here and ends in
                    // the catch below, which shows the generic server-error toast.
                    if (!SystemUtils.isEmpty(result.getSign())) {
                        // The server's data field goes through SystemUtils.toStringHex to become
                        // the order string, and the sign is URL-encoded as UTF-8 before aliPayTask
                        // puts it in quotes inside the &-separated string.
                        String payInfo = SystemUtils.toStringHex(result.getData());
                        String sign = new String();
                        try {
                            sign = URLEncoder.encode(result.getSign(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                        aliPayTask(payInfo, sign);
                        // The stored value "2" marks this flow; payTaskV2 stores the same value
                        // and payTaskXsqg stores "1". It is saved as soon as the SDK thread
                        // starts, before any result is known.
                        NDSharedPref.savePalyIntergarl("2");

                    } else {
                        // When no signature comes back, the server's retMsg is shown if there is
                        // one, otherwise a generic message.
                        if (!SystemUtils.isEmpty(result.getRetMsg())) {
                            NDToast.showToast(result.getRetMsg());
                        } else {
                            NDToast.showToast("服务器异常，请稍后再试");
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    NDToast.showToast("服务器异常，请稍后再试");
                }

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }
    //支付宝最新签名
    public void payTaskV2(final Context context) {
        // Uses the newer endpoint: doInBackground builds a JSON body with the village id as
        // projectId and the order id as weborder, and payInfoV2 returns a bean whose body holds
        // the complete signed order string.
        new AsyncTask<Void, Void, PayInfoV2Bean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected PayInfoV2Bean doInBackground(Void... params) {
                JSONObject requestParm = new JSONObject();
                try {
                    requestParm.put("projectId", NDSharedPref.getVillageId());
                    requestParm.put("weborder", orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return payInfoV2(context,requestParm);
            }

            @Override
            protected void onPostExecute(PayInfoV2Bean result) {
                super.onPostExecute(result);
                try {
                    // All three checks must pass before payment starts: a non-null bean, a
                    // non-null body and isSuccess(). The body's outStr is then passed to payV2 as
                    // it is.
                    if (result!=null&&result.getBody()!=null&&result.isSuccess()) {
                        String outStr = result.getBody().getOutStr();

                        aliPayTaskV2(outStr);
                        NDSharedPref.savePalyIntergarl("2");

                    } else {
                        // On failure a message is shown only when the head reports a non-zero
                        // respCode, and otherwise nothing is shown; a null result throws here and
                        // falls to the generic toast in the catch.
                        if (!result.isSuccess()&&result.getHead().getRespCode()!=0) {
                            NDToast.showToast(result.getHead().getRespMsg());
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    NDToast.showToast("服务器异常，请稍后再试");
                }

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 网络交互，获取签名信息
     */
    public void payTaskXsqg(final String payMent) {
        // Same flow as payTask, except that the signature comes from payInfoXsqg with the given
        // payMent and the stored pay flag is "1".
        new AsyncTask<Void, Void, PayInfoBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected PayInfoBean doInBackground(Void... params) {
                return payInfoXsqg(orderId,payMent);
            }

            @Override
            protected void onPostExecute(PayInfoBean result) {
                super.onPostExecute(result);
                try {
                    if (!SystemUtils.isEmpty(result.getSign())) {
                        String payInfo = SystemUtils.toStringHex(result.getData());
                        String sign = new String();
                        try {
                            sign = URLEncoder.encode(result.getSign(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            if (LogUtils.isDebug) {
                                e.printStackTrace();
                            }
                        }

                        aliPayTask(payInfo, sign);
                        NDSharedPref.savePalyIntergarl("1");
                    } else {
                        if (!SystemUtils.isEmpty(result.getRetMsg())) {
                            NDToast.showToast(result.getRetMsg());
                        } else {
                            NDToast.showToast("服务器异常，请稍后再试！");
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isDebug) {
                        e.printStackTrace();
                    }
                    NDToast.showToast("服务器异常，请稍后再试！");
                }

            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 签名类型，当前为RSA
     *
     * @return
     */
    private String getSignType() {
        // Produces sign_type="RSA" with the value in quotes, in the same format as the quoted sign
        // value that aliPayTask builds.
        return "sign_type=" + "\"" + "RSA" + "\"";
    }

    //===========================以下为后台手机支付接口=============================================

    /**
     * 获取后台手机支付签名信息
     *
     * @param orderid
     * @return
     */
    public static PayInfoBean payInfo(String orderid) {
        // Blocking GET that must run off the main thread; it returns null when the response cannot
        // be parsed, and that null reaches payTask's onPostExecute, whose catch shows the error
        // toast.
        PayInfoBean payInfoBean = null;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String URI = "http://api.example:81/wap_web/btpay/sign.action";
        /**
         * 请求参数说明: orderBasicId 订单号
         */
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("orderBasicId", orderid);

        String attributeValue = NDApi.getAPI().commonGet(URI, params);
        try {

            payInfoBean = gson.fromJson(attributeValue, PayInfoBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return payInfoBean;
    }
    /**
     * 支付宝最新支付
     * @param context
     * @param requestParm
     * @return
     */
    public static PayInfoV2Bean payInfoV2(Context context, JSONObject requestParm) {
        // Offline and exception paths both return an empty PayInfoV2Bean; only a response that
        // Gson parses to null can make the result null.
        PayInfoV2Bean payInfoBean ;
        boolean netWorkState = NetworkUtil.isNetworkConnected(context);
        if (netWorkState) {

            try {
                String URI = "http://api.example:81/platproxy/pay/doAddAlipayInOrder";
                // requestParm is passed through JsonParamers.JsonParam with the context, and the
                // resulting JSON text is posted as the request body.
                String attributeValue = NDApi.getAPI().postHttpUrlConnection(URI, JsonParamers.JsonParam(context,
                        requestParm).toString());
                Gson gson = new Gson();
                payInfoBean = gson.fromJson(attributeValue, PayInfoV2Bean.class);

            } catch (Exception e) {
                e.printStackTrace();
                payInfoBean = new PayInfoV2Bean();
            }
        } else {
            payInfoBean = new PayInfoV2Bean();
        }

        return payInfoBean;
    }


    /**
     * 获取后台手机支付签名信息
     *
     * @param orderNbr payMent
     * @return
     */
    public static PayInfoBean payInfoXsqg(String orderNbr ,String payMent) {
        // Blocking POST whose request is wrapped twice: the order number and payMent become a JSON
        // string, ParamBean wraps that string, and the wrapper's text is sent as the data form
        // field next to an empty key field.
        PayInfoBean payInfoBean = null;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String URI = "http://api.example:81/wap_web/activityPay/aliXsqgSign.shtml";
        /**
         * 请求参数说明: orderNbr 订单号

         */
        //先把请求数据生成一个json的字符串
        PayXsqgBean payXsqgBean = new PayXsqgBean();
        payXsqgBean.setOrderNbr(orderNbr);
        payXsqgBean.setPayMent(payMent);
        // Disabling HTML escaping matters here because toJson would otherwise write characters
        // such as = and & in the values as unicode escapes.
        String param = gson.toJson(payXsqgBean);

        //再把参数整理过
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", paramBean.toString());
        data.put("key", "");

        String attributeValue = NDApi.getAPI().postContentByHttpUrlConnection(URI, data);
        try {

            payInfoBean = gson.fromJson(attributeValue, PayInfoBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        // Null when the response does not parse, which payTaskXsqg handles in its catch.
        return payInfoBean;
    }

    /**
     * 获取订单号，收费项目为参数
     *
     * @param paytypeid
     */
    public static OrderIdDataBean getorder(String paytypeid) {
        // Creates a fee order for the given pay method id: the PaymethodidBean JSON is wrapped in
        // RegisterdataBean and sent as the data field, and the method returns null when parsing
        // fails.
        OrderIdDataBean orderIdDataBean = null;
        Gson mgson = new GsonBuilder().disableHtmlEscaping().create();
        PaymethodidBean paymethodidBean = new PaymethodidBean();
        paymethodidBean.setPaymethodid(paytypeid);
        String S = mgson.toJson(paymethodidBean);
        String URI = "http://api.example:81/wap_web/order/genaratorFeeOrder.shtml";
        RegisterdataBean registerdataBean = new RegisterdataBean();
        registerdataBean.setparam(S.toString());
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", registerdataBean.toString());
        String attributeValue = NDApi.getAPI().postContentByHttpUrlConnection(URI, data);
        try {
            orderIdDataBean = mgson.fromJson(attributeValue, OrderIdDataBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return orderIdDataBean;
    }

    /**
     * 获取订单号，预存为参数(支付宝)
     *
     *
     * @return
     */
    public static OrderIdDataBean getYucunorder(String preStoreType) {
        // Same request shape as getorder, but the wrapped JSON carries the pre-store type for a
        // top-up order instead of a pay method id.
        OrderIdDataBean orderIdDataBean = null;
        Gson mgson = new GsonBuilder().disableHtmlEscaping().create();
        PrepaytypeBean prepaytypeBean = new PrepaytypeBean();
        prepaytypeBean.setPreStoreType(preStoreType);
        String S = mgson.toJson(prepaytypeBean);
        String URI = "http://api.example:81/wap_web/order/genaratorYucunFeeOrderNew2.action";
        RegisterdataBean registerdataBean = new RegisterdataBean();
        registerdataBean.setparam(S.toString());
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", registerdataBean.toString());
        String attributeValue = NDApi.getAPI().postContentByHttpUrlConnection(URI, data);
        try {
            orderIdDataBean = mgson.fromJson(attributeValue, OrderIdDataBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return orderIdDataBean;
    }

    /**
     * 修改订单的支付方式
     *
     * @param weborder  订单号
     * @param paytypeid 支付方式id
     * @return
     */
    public static ReturnMessageBean changeorder(String weborder, String paytypeid) {
        // Sends the order number and the new pay method id together in one FacepayBean, wrapped as
        // in getorder; it returns the parsed server reply, or null when parsing fails.
        ReturnMessageBean returnMessageBean = null;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        FacepayBean cmdfacepayBean = new FacepayBean();
        cmdfacepayBean.setPaymethodid(paytypeid);
        cmdfacepayBean.setWeborder(weborder);
        String S = gson.toJson(cmdfacepayBean);
        String URI = "http://api.example:81/wap_web/order/updateOrderPayType.shtml";
        RegisterdataBean registerdataBean = new RegisterdataBean();
        registerdataBean.setparam(S.toString());
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", registerdataBean.toString());
        String attributeValue = NDApi.getAPI().postContentByHttpUrlConnection(URI, data);
        try {

            returnMessageBean = gson.fromJson(attributeValue, ReturnMessageBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

        return returnMessageBean;
    }

    /**
     * 跳转到支付宝H5支付页面
     */
    public void h5Pay() {
        // Opens the H5 payment screen instead of the SDK; the order id is appended to the query
        // string without encoding, and the full address is passed in the "url" extra.
        Intent h5payInt = new Intent(activity, H5PayAty.class);
        Bundle bun = new Bundle();
        String url = "http://api.example:81/wap_web/pay/alipayapi.jsp?webOrder=" + orderId;
        bun.putString("url", url);
        h5payInt.putExtras(bun);
        activity.startActivity(h5payInt);

    }

    //获取微信签名信息网络请求
    public static GetWxpayBean getWxpay(String orderid) {
        // Blocking GET for the Wx signing data, keyed by orderBasicId; the Gson date format lets
        // Date fields in GetWxpayBean parse values written as year-month-day hour:minute, and null
        // is returned when parsing fails.
        String URL = "http://api.example:81/wap_web/btpay/weixinSign.action";

        GetWxpayBean wxpayBean = null;
        Gson mgson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        /**
         * 请求参数说明: orderBasicId
         */

        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("orderBasicId", orderid);
        String attributeValue = NDApi.getAPI().commonGet(URL, data);
        try {

            wxpayBean = mgson.fromJson(attributeValue, GetWxpayBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }

        }
        return wxpayBean;

    }
    //抢购获取微信支付签名信息网络请求
    public static GetWxpayBean getWxpayXsqg(String orderNbr,String payMent) {
        // Counterpart of getWxpay for the Xsqg flow; it sends the same double-wrapped POST body as
        // payInfoXsqg instead of a GET.
        String URL = "http://api.example:81/wap_web/activityPay/wxXsqgSign.shtml";

        GetWxpayBean wxpayBean = null;
        Gson mgson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        /**
         * 请求参数说明: orderNbr
         */
        //先把请求数据生成一个json的字符串
        PayXsqgBean payXsqgBean = new PayXsqgBean();
        payXsqgBean.setOrderNbr(orderNbr);
        payXsqgBean.setPayMent(payMent);
        String param = mgson.toJson(payXsqgBean);

        //再把参数整理过
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", paramBean.toString());
        data.put("key", "");

        String attributeValue = NDApi.getAPI().postContentByHttpUrlConnection(URL, data);
        try {

            wxpayBean = mgson.fromJson(attributeValue, GetWxpayBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }

        }
        return wxpayBean;

    }

    /**
     * 查询微信支付状态
     *
     * @param orderid 订单号
     */
    public static ReturnMessageBean getWxpaycall(String orderid) {
        // Blocking GET that asks for the Wx payment state of an order; a null return means the
        // response did not parse, which differs from a parsed bean that reports failure.
        String URL = "http://api.example:81/wap_web/btpay/queryOrderWxPayState.action";

        ReturnMessageBean wxpaycallBean = null;
        Gson mgson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        /**
         * 请求参数说明: orderBasicId
         */

        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("orderBasicId", orderid);
        String attributeValue = NDApi.getAPI().commonGet(URL, data);
        try {

            wxpaycallBean = mgson.fromJson(attributeValue, ReturnMessageBean.class);

        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }

        }
        return wxpaycallBean;

    }

    /**
     * 支付积分支付宝获取签名信息
     *
     * @param PayMent
     */
    public void PlayInter(final String PayMent) {
        // Gets integral-payment signing data from PlayIntergalPayService off the main thread and,
        // if SystemUtils.validateData accepts it for this activity, starts the V1 SDK payment with
        // it; the callbacks without @Override still override because their signatures match.
        new AsyncTask<Object, Object, ReturnInterPaydata>() {

            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected void onPostExecute(ReturnInterPaydata result) {
                super.onPostExecute(result);

                if (SystemUtils.validateData(result, activity)) {
                    LogUtils.i("获取的支付宝签名:", result.toString());

                    // Same decoding as payTask: data goes through toStringHex and sign is
                    // URL-encoded, then both go to aliPayTask.
                    String payInfo = SystemUtils.toStringHex(result.getData());
                    String sign = new String();
                    try {
                        sign = URLEncoder.encode(result.getSign(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    aliPayTask(payInfo, sign);
                }

            }
            @Override
            protected ReturnInterPaydata doInBackground(Object... params) {

                return PlayIntergalPayService.getPlayIntergalZFB(orderId, PayMent);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 支付豪情捐献宝获取签名信息
     * @param PayMent 支付方式
     */
    public void PlayHqjx(final String PayMent) {
        // Same as PlayInter but for the Hqjx order; it sets the Hqjx marker before paying, so a
        // "9000" result in handleMessage sets IsSuccessfulHq.
        new AsyncTask<Object, Object, ReturnInterPaydata>() {

            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected void onPostExecute(ReturnInterPaydata result) {
                super.onPostExecute(result);

                if (SystemUtils.validateData(result, activity)) {
                    LogUtils.i("获取的支付宝签名:", result.toString());

                    String payInfo = SystemUtils.toStringHex(result.getData());
                    String sign = new String();
                    try {
                        sign = URLEncoder.encode(result.getSign(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    // Saved before aliPayTask so the marker is already stored when the Handler
                    // handles the result; a failed or cancelled payment leaves it set.
                    NDSharedPref.SaveHqjxPlay("hqjx");
                    aliPayTask(payInfo, sign);
                }

            }
            @Override
            protected ReturnInterPaydata doInBackground(Object... params) {

                return PlayIntergalPayService.getPlayHqjxZFB( orderId, PayMent);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 调用支付宝获取签名信息(支付宝预存)
     */
    public void PayInsertTopupOrderZFB_sgin(final String PayMent) {

        // Top-up version: signing data comes from PayMentService.PlayInsertTopupZFB and then
        // follows the PlayInter path, and no pay flag or marker is stored.
        new AsyncTask<Void, Void, ReturnInterPaydata>() {

            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected void onPostExecute(ReturnInterPaydata result) {
                super.onPostExecute(result);

                if (SystemUtils.validateData(result, activity)) {
                    LogUtils.i("获取的支付宝签名:", result.toString());

                    String payInfo = SystemUtils.toStringHex(result.getData());
                    String sign = new String();
                    try {
                        sign = URLEncoder.encode(result.getSign(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        if (LogUtils.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    aliPayTask(payInfo, sign);
                }

            }

            @Override
            protected ReturnInterPaydata doInBackground(Void... params) {

                return PayMentService.PlayInsertTopupZFB(orderId,PayMent);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 微信支付查询订单状态修改状态
     *
     * @param context
     * @param requestParm
     * @return
     */
    public static ReturnQueryOrderStatus doQueryOrderAndUpOrderStatus(Context context, JSONObject requestParm) {
        // Never returns null: a failed request or an unparsable response gives an empty bean with
        // netWork true, and no connection gives one with netWork false, so callers can tell
        // offline apart from a server failure.
        ReturnQueryOrderStatus queryOrderBean ;
        boolean netWorkState = NetworkUtil.isNetworkConnected(context);
        if (netWorkState) {
            String URI = "http://api.example:81/platproxy/datamigration/doQueryOrderAndUpOrderStatus";
            try {
                String attributeValue = NDApi.getAPI().postHttpUrlConnection(URI, JsonParamers.JsonParam(context,
                        requestParm).toString());
                Gson gson = new Gson();
                queryOrderBean = gson.fromJson(attributeValue, ReturnQueryOrderStatus.class);
            } catch (Exception e) {
                e.printStackTrace();
                queryOrderBean = null;
            }
            if (queryOrderBean == null) {
                queryOrderBean = new ReturnQueryOrderStatus();
            }
            queryOrderBean.setNetWork(true);
        } else {
            queryOrderBean = new ReturnQueryOrderStatus();
            queryOrderBean.setNetWork(false);
        }

        return queryOrderBean;
    }

    /**
     * Posts the order number to doQueryOrderAndUpOrderStatus on AsyncTask's default executor,
     * unlike the other tasks here, which each use a new cached pool; its onPostExecute does
     * nothing with the result.
     */
    private void queryOrderAndUpOrderStatus(final String weborder){
        new AsyncTask<Object, Object, ReturnQueryOrderStatus>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ReturnQueryOrderStatus result) {
                super.onPostExecute(result);
            }

            @Override
            protected ReturnQueryOrderStatus doInBackground(Object... params) {
                JSONObject requestParm = new JSONObject();
                try {
                    requestParm.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return doQueryOrderAndUpOrderStatus(activity, requestParm);
            }

        }.execute();
    }
}
