/*
 * Bridges a web page's JavaScript calls to native app screens and actions. Pages call doAction
 * with a JSON string. It is wrapped in a Message and posted to the Handler built in the
 * constructor. That Handler parses the string with Gson into GetJsBean and switches on its
 * actionId to open activities, share, dial, show score toasts or change the hosting WebView and
 * title bar. The Handler callbacks share the score toast, the IsHqjx debounce flag and the loading
 * dialog, which the Handler and showLoading/dismissLoading both use.
 */
package com.fennotec.androidsdk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.GetJsBean;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.ui.aty.PontexAty;
import com.fennotec.pontexlife.ui.aty.login.LogindialogAty;
import com.fennotec.pontexlife.ui.aty.login.OnlyLogingDiaoAty;
import com.fennotec.pontexlife.ui.aty.mine.MyFeedbackAty;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;
import com.fennotec.pontexlife.ui.aty.pay.OkOderAty;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.pay.RedenvelopeAty;
import com.fennotec.pontexlife.ui.aty.service.ActivitySuccessfulAty;
import com.fennotec.pontexlife.ui.aty.vote.WanttoplayAty;
import com.fennotec.pontexlife.ui.aty.web.ShareAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.LoadingDialog;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.HashMap;

public class WebView4JSFuaction {
    private static final String TAG = "WebViewFuaction";

    /**
     * context starts most activities and is cast to Activity in the SHARE and GO_BACK cases, so it
     * must be an Activity for those actions to work.
     */
    private Context context;
    /**
     * activity supplies the toast root view for score toasts, the dialer launch and
     * startActivityForResult for SHOP_HQ.
     */
    private Activity activity;
    /**
     * Used only by the WEB_GO_BLACk action to step back in this WebView's history.
     */
    private WebView webView;

    /**
     * new Handler() with no arguments binds to the calling thread's Looper, so this constructor
     * must run on a thread that has one or it throws. titleLayout is captured for the GONE_TITLE
     * action.
     */
    public WebView4JSFuaction(Context context, Activity activity, WebView webView, final RelativeLayout titleLayout) {
        this.context = context;
        this.activity = activity;
        this.webView = webView;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // doAction sends only what 0, so any other message is ignored.
                if (msg.what == 0) {
                    String jsResult = msg.getData().getString("jsResult");
                    Gson gson = new Gson();
                    LogUtils.i("jsResult", jsResult);
                    GetJsBean getJsBean = null;
                    // Malformed JSON is caught here; getJsBean stays null and the message is
                    // dropped by the return below, with no feedback to the page.
                    try {
                        getJsBean = gson.fromJson(jsResult, GetJsBean.class);
                    } catch (Exception e) {
                        if (LogUtils.isDebug) e.printStackTrace();
                    }
                    if (getJsBean == null) {
                        return;
                    }
                    int actionId = getJsBean.getActionId();
                    // One Intent is shared by several cases; each case that uses it sets its own
                    // target class before starting it.
                    Intent openintent = new Intent();
                    //跳转
                    switch (actionId) {
                        // REFRESH_WEBVIEW is accepted but does nothing.
                        case REFRESH_WEBVIEW:
                            break;
                        case OPEN_LOGIN:
                            LogUtils.i(TAG, "OPEN_LOGIN");// 打开登录UI
                            Intent intent = new Intent(context, LogindialogAty.class);
                            context.startActivity(intent);
                            break;
                        case SHARE:
                            LogUtils.i(TAG, "SHARE");
                            // Share type "1" goes to SHARE_MEDIA.QQ, "2" to SHARE_MEDIA.WEIXIN and
                            // "3" to an SMS composer; null or any other value ends in the else
                            // branch.
                            String shareType = getJsBean.getShareType();

                            if (TextUtils.equals(shareType, "1")) {//qq
                                // The page's target URL becomes the shared link; the thumbnail
                                // comes from the bundled drawable, not from this value.
                                String thumb = getJsBean.getTargetUrl();

                                UMWeb web = new UMWeb(thumb);
                                // The same share content is used as both the title and the
                                // description.
                                web.setTitle(getJsBean.getShareContent());//标题
                                UMImage image = new UMImage(context, R.drawable.huish);
                                web.setThumb(image);  //缩略图
                                web.setDescription(getJsBean.getShareContent());//描述
                                // The cast throws ClassCastException if context is not an
                                // Activity.
                                new ShareAction((Activity) context)
                                        .withMedia(web)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .setCallback(umShareListener).share();

                            } else if (TextUtils.equals(shareType, "2")) {//微信
                                String thumb = getJsBean.getTargetUrl();

                                UMWeb web = new UMWeb(thumb);
                                web.setTitle(getJsBean.getShareContent());//标题
                                UMImage image = new UMImage(context, R.drawable.huish);
                                web.setThumb(image);  //缩略图
                                web.setDescription(getJsBean.getShareContent());//描述
                                new ShareAction((Activity) context)
                                        .withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener).share();

                            } else if (TextUtils.equals(shareType, "3")) {//短信
                                // smsto: with no recipient opens the SMS composer so the user
                                // chooses a number, with the body prefilled from shareContent.
                                Uri smsToUri = Uri.parse("smsto:");
                                Intent smsIntent = new Intent(  Intent.ACTION_SENDTO, smsToUri);
                                smsIntent.putExtra("sms_body", getJsBean.getShareContent());
                                context.startActivity(smsIntent);
                            } else {
                                Intent intentshare = new Intent(activity, ShareAty.class);
                                // For an unrecognised share type nothing is shared; only a loading
                                // dialog opened through showLoading is closed.
                                dismissLoading();
                            }
                            break;
                        case GONE_TITLE:
                            LogUtils.i(TAG, "GONE_TITLE");
                            // Hides the native title bar so the page can use the full height.
                            titleLayout.setVisibility(View.GONE);
                            break;
                        case SHOW_DIALOG:
                            LogUtils.i(TAG, "SHOW_DIALOG");
                            break;
                        case PAY:
                            try {
                                LogUtils.i(TAG, "PAY");
                                LogUtils.i(TAG, "PAY:" + getJsBean.getOrderNo());
                                // Each flag starts false and is set true when a matching pmcode
                                // appears. Unknown codes are ignored and repeats are harmless. For
                                // example, pmcodes "1004" and "1008" give isalipay=true and
                                // isUnionpay=true, with the other three false.
                                Boolean alipay = false;
                                Boolean wxpay = false;
                                Boolean facepay = false;
                                Boolean ICBCpay = false;
                                Boolean Unionpay = false;
                                // A null payType list or a null pmcode throws here; the throw is
                                // caught below and shows the order error toast.
                                for (int i = 0; i < getJsBean.getPayType().size(); i++) {
                                    String pmcode = getJsBean.getPayType().get(i).getPmcode();
                                    switch (pmcode) {
                                        case "1004":
                                            alipay = true;
                                            break;
                                        case "1005":
                                            wxpay = true;
                                            break;
                                        case "1006":
                                            facepay = true;
                                            break;
                                        case "1007":
                                            ICBCpay = true;
                                            break;
                                        case "1008":
                                            Unionpay = true;
                                            break;
                                    }
                                }
                                // The price string is parsed as a double, e.g. "12.50" gives 12.5.
                                // A non-numeric or null price throws and is handled by the catch.
                                double money = Double.valueOf(getJsBean.getPrice());
                                openintent.setClass(context,
                                        PaymethodAty.class);
                                openintent.putExtra("totalmoney", money);
                                openintent.putExtra("orderNo",
                                        getJsBean.getOrderNo());
                                openintent.putExtra("isfromH5", true);
                                openintent.putExtra("isalipay", alipay);
                                openintent.putExtra("iswxpay", wxpay);
                                openintent.putExtra("isfacepay", facepay);
                                openintent.putExtra("isICBCpay", ICBCpay);
                                openintent.putExtra("isUnionpay", Unionpay);
                                context.startActivity(openintent);
                            } catch (Exception e) {
                                if (LogUtils.isDebug)
                                    e.printStackTrace();
                                NDToast.showToast("订单异常，请重试");
                            }
                            break;
                        case WEBTIMEOUT:
                            LogUtils.i(TAG, "WEBTIMEOUT");
                            // Closes WebViewTempAty through AtyMgr before opening PontexAty, then
                            // tells the user the page timed out.
                            AtyMgr.getAppManager().finishActivity(WebViewTempAty.class);
                            openintent.setClass(context, PontexAty.class);
                            context.startActivity(openintent);
                            NDToast.showToast("当前页面已超时，请重新打开页面");
                            break;
                        case GO_BACK:
                            LogUtils.i(TAG, "GO_BACK");
                            ((Activity) context).finish();
                            break;
                        case ORDERIDNOW:
                            // Stores the page's orderNumber in shared preferences for later use by
                            // other screens.
                            NDSharedPref.setOrderidnow(getJsBean.getOrderNumber());
                            break;
                        case QRCODE:
                            LogUtils.i(TAG, "QRCODE");
                            // When resultData is missing the QRCODE action does nothing.
                            if (getJsBean.getResultData() == null) {
                            } else {
                                LogUtils.i(TAG, new Gson().toJson(getJsBean));
                                // retCode "20" first shows a points toast built from retMsg and
                                // then continues like "0". Any other retCode is ignored.
                                if (TextUtils.equals(getJsBean.getResultData().getRetCode(), "20")) {
                                    scoreToast = ScoreToast.createToastConfig();

                                    scoreToast.ToastShow(context, (ViewGroup) activity.findViewById(R.id.toast_layout_root), "获得" + getJsBean.getResultData().getRetMsg() + "积分");
                                    // actFeeType falls back to "0" when the page sends null or
                                    // empty; setActivity treats only "2" differently.
                                    String actFeeType = "0";
                                    if (!TextUtils.isEmpty(getJsBean.getActFeeType())) {
                                        actFeeType = getJsBean.getActFeeType();
                                    }
                                    setActivity(getJsBean, actFeeType);
                                } else if (TextUtils.equals(getJsBean.getResultData().getRetCode(), "0")) {
                                    String actFeeType = "0";
                                    if (!TextUtils.isEmpty(getJsBean.getActFeeType())) {
                                        actFeeType = getJsBean.getActFeeType();
                                    }
                                    setActivity(getJsBean, actFeeType);
                                }

                            }
                            break;
                        case CLIENT_INFO:
                            LogUtils.i(TAG, "CLIENT_INFO");
                            break;
                        case CALL_NO:
                            // phoneType "0" and "1" each log their own analytics event with the
                            // stored phone number. Any other value skips the event but still
                            // dials.
                            if (TextUtils.equals(getJsBean.getPhoneType(), "0")) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("phone", NDSharedPref.getPhonenum());
                                MobclickAgent.onEvent(context, "bangfangchan_phone", map);

                            } else if (TextUtils.equals(getJsBean.getPhoneType(), "1")) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("phone", NDSharedPref.getPhonenum());
                                MobclickAgent.onEvent(context, "community_phone", map);

                            }
                            // 打电话
                            Uri uri = Uri.parse("tel:" + getJsBean.getPhone());
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent2 = new Intent(Intent.ACTION_DIAL, uri);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent2);
                            break;
                        case VOTE_MATCH:
                            openintent.setClass(context, WanttoplayAty.class);
                            // The vote id is sent under the key "OptionIds", and optionId is added
                            // as "againid" only when the page supplies one.
                            openintent.putExtra("OptionIds", getJsBean
                                    .getVoteId());
                            if (getJsBean.getOptionId() != null) {
                                openintent.putExtra("againid", getJsBean.getOptionId());
                            }
                            context.startActivity(openintent);
                            break;
                        case INTERGER_ADD:
                            // A null or empty num ends the case before any toast; otherwise a
                            // fresh ScoreToast is created for this message.
                            if (getJsBean.getNum() == null || getJsBean.getNum().equals("")) {
                                break;
                            } else {
                                scoreToast = ScoreToast.createToastConfig();
                            }
                            scoreToast.ToastShow(context, (ViewGroup) activity.findViewById(R.id.toast_layout_root), "获得" + getJsBean.getNum() + "积分");
                            break;
                        case INTERGER_REDUCE:
                            if (getJsBean.getNum() == null || getJsBean.getNum().equals("")) {
                                break;
                            } else {
                                scoreToast = ScoreToast.createToastConfig();
                            }
                            // ToastShow2 takes a second text line, used here for the cancellation
                            // label under the refunded points.
                            scoreToast.ToastShow2(context, (ViewGroup) activity.findViewById(R.id.toast_layout_root), "退还了" + getJsBean.getNum() + "积分", "活动报名取消");
                            break;
                        case AGAIN_LOGIN:
                            // Runs only while Constant.IS_LOGIN is true. It clears the flag and
                            // the saved record, then opens the login dialog, so repeated
                            // AGAIN_LOGIN messages open the dialog once until the flag is set
                            // again.
                            if (Constant.IS_LOGIN) {
                                Constant.IS_LOGIN = false;
                                NDSharedPref.SaveRecode("");
                                openintent.setClass(context, OnlyLogingDiaoAty.class);
                                context.startActivity(openintent);
                            }
                            break;
                        case HOSE_ODER_PAY:
                            // Passes the page's order fields unchanged, plus Oder_hose=1 for
                            // OkOderAty.
                            openintent.setClass(context, OkOderAty.class);
                            openintent.putExtra("orderTitle", getJsBean.getOrderTitle());
                            openintent.putExtra("orderMoney", getJsBean.getOrderMoney());
                            openintent.putExtra("orderId", getJsBean.getOrderId());
                            openintent.putExtra("orderNbr", getJsBean.getOrderNbr());
                            openintent.putExtra("Oder_hose", 1);
                            context.startActivity(openintent);
                            break;
                        case SHOP_HQ:
                            // Debounce: after a launch IsHqjx stays false for 4000 ms, so SHOP_HQ
                            // messages in that window are dropped. With messages at 0 s and 1 s,
                            // only the first opens PaymethodAty; one at 5 s opens it again.
                            if (IsHqjx) {
                                double payMoney = Double.valueOf(getJsBean.getPayMoney());
                                // The return URL is both saved in preferences and passed as an
                                // extra, so it is still available after PaymethodAty finishes.
                                NDSharedPref.SaveReturnUrl(getJsBean.getReturnUrl());
                                openintent.setClass(context, PaymethodAty.class);
                                openintent.putExtra("totalmoney", payMoney);
                                openintent.putExtra("orderNo", getJsBean.getOrderNbr());
                                openintent.putExtra("isfromH5", false);
                                openintent.putExtra("isalipay", true);
                                openintent.putExtra("iswxpay", true);
                                openintent.putExtra("isfacepay", false);
                                openintent.putExtra("ishqjx", true);
                                openintent.putExtra("returnUrl", getJsBean.getReturnUrl());
                                // Request code 10 sends the payment result back to the hosting
                                // activity's onActivityResult.
                                activity.startActivityForResult(openintent,10);
                                LogUtils.i("returnUrl", getJsBean.getReturnUrl());
                                IsHqjx = false;
                                // This Handler uses the same Looper as the message handler, so
                                // IsHqjx is only read and written on that one thread.
                                final Handler myhandler = new Handler();
                                myhandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        IsHqjx = true;
                                        myhandler.removeCallbacks(this);
                                    }
                                }, 4000);
                            }
                            break;
                        case ACTIVITY_SUCCESS:
                            // A result of "0" logs the activity_success analytics event; other
                            // values are ignored.
                            if (getJsBean.getActivityResult().equals("0")) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("phone", NDSharedPref.getPhonenum());
                                MobclickAgent.onEvent(context, "activity_success", map);
                            }
                            break;
                        case HELP_FEEBLACK:
                            if (getJsBean.actionId == HELP_FEEBLACK) {
                                // Logged-in users go to the feedback screen; everyone else is sent
                                // to the login dialog first.
                                if (SystemUtils.isLogined()) {
                                    openintent.setClass(context, MyFeedbackAty.class);
                                    context.startActivity(openintent);
                                } else {
                                    context.startActivity(new Intent(context, LogindialogAty.class));
                                }
                            }
                            break;
                        case HONGBAO:
                            openintent.setClass(context, RedenvelopeAty.class);
                            // The redenvelope=true extra is passed to RedenvelopeAty.
                            openintent.putExtra("redenvelope", true);
                            context.startActivity(openintent);
                            break;
                        case WEB_GO_BLACk:
                            // Steps back only when the WebView has history; otherwise the page
                            // stays as it is.
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                            break;
                        case PROPERTY_PAYMENT://物业缴费
                            // startIntent runs from ClickJumpUtils.startIfOwner, and
                            // PropertyActivity then opens only when SystemUtils.isFunAnth("WYJF")
                            // returns true.
                            ClickJumpUtils.startIfOwner(context, new JumpListenter() {
                                @Override
                                public void startIntent() {
                                    if (SystemUtils.isFunAnth("WYJF")) {
                                        openintent.setClass(context, PropertyActivity.class);
                                        context.startActivity(openintent);
                                    }
                                }
                            });
                            break;
                        case BSBX_PAY:
                            // The bean is passed to NewOkOderAty as an extra, so it must be
                            // Serializable or Parcelable. It carries the page's amount, topupType
                            // "99" and the stored owner id.
                            HttpPaymentBean payment = new HttpPaymentBean();
                            payment.setPayMoney(getJsBean.getAmount());
                            payment.setTopupType("99");
                            payment.setUserId(NDSharedPref.getOwnerid());
                            openintent.setClass(context, NewOkOderAty.class);
                            openintent.putExtra("billId", getJsBean.getBillId());
                            openintent.putExtra("payment", payment);
                            openintent.putExtra("jumpType", "1");
                            openintent.putExtra("type", "3");
                            openintent.putExtra("pointType", "3");
                            context.startActivity(openintent);
                            break;
                        default:
                            break;

                    }
                }
            }
        };

    }

    /**
     * These ids must match the actionId values the page sends. Ids not listed here, such as 12 to
     * 19, reach the default branch and are ignored.
     */
    private static final int SHARE = 1;
    private static final int GONE_TITLE = 2;
    private static final int SHOW_DIALOG = 3;
    private static final int PAY = 4;
    private static final int WEBTIMEOUT = 5;
    private static final int GO_BACK = 6;
    private static final int ORDERIDNOW = 7;
    private static final int QRCODE = 8;
    private static final int CLIENT_INFO = 9;
    private static final int CALL_NO = 10;
    private static final int VOTE_MATCH = 11;
    private static final int INTERGER_ADD = 20;
    private static final int INTERGER_REDUCE = 21;
    /**
     * OPEN_LOGIN uses 0, so a JSON payload whose actionId field is 0 opens the login dialog.
     */
    private static final int OPEN_LOGIN = 0;
    // 本地跳转控制器Id
    private static final int REFRESH_WEBVIEW = -1;
    private static final int AGAIN_LOGIN = 22; // 再次登录
    private static final int SHOP_HQ = 23; // orderNbr 订单编号 ；payMoney 金额  ； returnUrl 返回地址
    private static final int HOSE_ODER_PAY = 24;// 物业缴费
    private static final int ACTIVITY_SUCCESS = 25;// 报名成功
    private static final int HELP_FEEBLACK = 26;// 贴心服务反馈
    private static final int HONGBAO = 27;// 领取红包
    private static final int WEB_GO_BLACk = 28;// 返回不刷新界面
    private static final int PROPERTY_PAYMENT = 29;// 物业缴费进入物业缴费入口
    private static final int BSBX_PAY = 40;
    /**
     * Recreated by createToastConfig before each use in the QRCODE and score cases, so no earlier
     * state carries over.
     */
    private ScoreToast scoreToast;// 积分提示
    /**
     * Set back to true by a delayed runnable 4000 ms after each SHOP_HQ launch.
     */
    private boolean IsHqjx = true;//防止快速点击后
    /**
     * Created lazily by showLoading and reused after that; null until the first call.
     */
    private LoadingDialog mLoadingDialog;


    /**
     * WebView calls this on its own background thread, not the UI thread, so the payload is handed
     * to the Looper-bound handler instead of touching views here. The string passed as actionId is
     * the full JSON payload; null or empty input is dropped.
     */
    @JavascriptInterface
    public void doAction(String actionId) throws IllegalArgumentException,
            IllegalStateException, IOException {
        if (actionId == null || "".equals(actionId))
            return;
        // Message.obtain takes a recycled Message from the pool instead of allocating one per
        // call.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("jsResult", actionId);
        msg.what = 0;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Assigned in the constructor; it has no initializer, so field initialization cannot overwrite
     * it after that.
     */
    private Handler handler;

    /**
     * 分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Start does nothing; success, error and cancel each show a toast that names the platform.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            NDToast.showToast(platform + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NDToast.showToast(platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            NDToast.showToast(platform + " 分享取消了");
        }
    };

    /**
     * Does nothing when resultData has no data. A positive money amount opens PaymethodAty with
     * all three pay options, unless actFeeType is "2"; otherwise the success screen opens. For
     * example, actFeeType "0" with money "30" opens payment for 30.0, while actFeeType "2", or
     * money "0", shows ActivitySuccessfulAty. Non-numeric money makes parseDouble throw.
     */
    private void setActivity(GetJsBean getJsBean, String actFeeType) {
        if (getJsBean.getResultData().getData() != null) {
            if (!"2".equals(actFeeType) && !TextUtils.isEmpty(getJsBean.getResultData().getData().getMoney()) && Double.parseDouble(getJsBean.getResultData().getData().getMoney()) > 0) {
                Double money = Double.valueOf(getJsBean.getResultData().getData().getMoney());
                Intent intent = new Intent(context, PaymethodAty.class);
                intent.putExtra("orderNo", getJsBean.getResultData().getData().getOrderNbrX());
                intent.putExtra("totalmoney", money);
                intent.putExtra("isalipay", true);
                intent.putExtra("iswxpay", true);
                intent.putExtra("isfacepay", true);
                intent.putExtra("isFromActivity", true);
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, ActivitySuccessfulAty.class).putExtra("actFeeType", actFeeType));
                TextUtils.equals(getJsBean.getResultData().getRetCode(), "0");
            }
        }
    }

    /**
     * Reuses one LoadingDialog for the life of this bridge, creating it on first use.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        mLoadingDialog.show();
    }

    /**
     * Returns true only when a showing dialog was dismissed. It returns false when no dialog
     * exists, when the dialog is hidden, or when dismiss throws; that exception is swallowed.
     */
    public boolean dismissLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                return true;
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return false;
    }
}
