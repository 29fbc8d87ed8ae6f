/*
 * Starts WeChat payment, WeChat mini-program launches and WeChat shares through the WeChat SDK,
 * and Alipay payment through AliPayHelper and the UnifyPayPlugin listener. Each WeChat entry point
 * first checks the install, which shows a toast when WeChat is missing. wxPay and gotoWxMiniApp
 * then store the caller's callback in a field of this object before sending the request. The
 * matching on…Resp method invokes that stored callback once and clears it. Each kind holds a
 * single pending callback, so a second wxPay or gotoWxMiniApp call before the result arrives
 * replaces the first caller's callback.
 */
package com.brirador.ability

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Observer
import com.brirador.ability.pay.alipay.AliPayHelper
import com.brirador.ability.pay.alipay.PayResult
import com.brirador.ability.pay.wxpay.WxPayHelper
import com.brirador.ability.share.ShareBundle
import com.brirador.base.executor.Executor
import com.brirador.base.utils.AppGlobals
import com.brirador.core.base.utils.ToastUtil
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 支付、小程序跳转和分享的统一入口。微信的结果经 wxapi 回调页（WXPayEntryActivity、WXEntryActivity）
 * 交回这里，再转给调用方；未安装微信时直接回调失败。
 */
object Ability {

    /**
     * Pending wxPay callback, set just before the request goes out and cleared after one delivery;
     * null means no payment is waiting.
     */
    private var wxPayCallback: ((Int?) -> Unit)? = null
    private var wxMiniAppCallback: ((String?) -> Unit)? = null

    /**
     * 微信支付，回调微信的 errCode（0 成功，-1 错误，-2 取消）
     */
    fun wxPay(activity: Activity, parameters: HashMap<String, String>, callback: (Int?) -> Unit) {
        // The install check uses the appId from the payment parameters; when it fails the caller
        // gets ERR_COMM at once and nothing is stored.
        if (!isWxInstalled(activity, parameters["appId"])) {
            callback(BaseResp.ErrCode.ERR_COMM)
            return
        }
        wxPayCallback = callback
        WxPayHelper.pay(parameters)
    }

    /**
     * WXPayEntryActivity 收到的支付结果；返回它是否是经 wxPay 发起、有回调在等的支付
     */
    fun onWxPayResp(errCode: Int): Boolean {
        // With no pending callback, the result did not come from wxPay here, and false tells the
        // entry activity so.
        val callback = wxPayCallback ?: return false
        callback.invoke(errCode)
        // Cleared after delivery, so a later stray result returns false instead of reaching the
        // old caller.
        wxPayCallback = null
        return true
    }

    /**
     * 支付宝 App 支付：在后台线程调起，结果也在该线程回调
     */
    fun aliPay(activity: Activity, orderInfo: String, callback: (PayResult?) -> Unit) {
        // AliPayHelper.pay runs on an Executor pool thread, so callers that update views from
        // callback must switch to the main thread themselves.
        Executor.execute {
            AliPayHelper.pay(activity, orderInfo, Observer { callback(it) })
        }
    }

    /**
     * 银联商务通道的支付宝小程序支付，回调结果码
     */
    fun payAliPayMini(activity: Activity, payData: String, callback: (String?) -> Unit) {
        // The listener is set on the plugin instance before the payment starts, so the result code
        // reaches this call's callback; a later call replaces the listener.
        UnifyPayPlugin.getInstance(activity).setListener { resultCode, _ -> callback(resultCode) }
        AliPayHelper.payAliPayMiniPro(activity, payData)
    }

    /**
     * 打开微信小程序；有回调时小程序返回的 extMsg 交给回调（未安装微信时为 "false"）
     */
    fun gotoWxMiniApp(
        originalId: String,
        routerPath: String?,
        gitUserName: String,
        miniprogramType: Int = 0,
        activity: Activity? = null,
        callback: ((String?) -> Unit)? = null
    ) {
        // Without an activity the application context from AppGlobals is used; the !! throws if
        // none has been set yet.
        val context: Context = activity ?: AppGlobals.get()!!
        if (!isWxInstalled(context, originalId)) {
            callback?.invoke("false")
            return
        }
        // Stored even when null, which drops any callback left from an earlier launch.
        wxMiniAppCallback = callback
        WxPayHelper.gotoWxMiniApp(context, originalId, routerPath, gitUserName, miniprogramType)
    }

    /**
     * WXEntryActivity 收到的小程序返回数据
     */
    fun onWxMiniAppResp(extMsg: String?) {
        // With no waiting callback the data is dropped; clearing afterwards means each callback
        // sees at most one result.
        wxMiniAppCallback?.invoke(extMsg)
        wxMiniAppCallback = null
    }

    /**
     * 分享：列出 shareBundle.channels 供选择，"发送给朋友" 发到微信（有小程序原始 id 时分享小程序），"复制链接" 复制 targetUrl
     */
    fun share(activity: Activity, shareBundle: ShareBundle) {
        // A bundle without channels shows no sheet at all.
        val channels = shareBundle.channels ?: return
        // The tapped label text picks the action, so channels must hold these exact strings; any
        // other label does nothing here.
        XPopup.Builder(activity).asBottomList("分享", channels.toTypedArray()) { _, text ->
            when (text) {
                "发送给朋友" -> shareToWx(activity, shareBundle)
                "复制链接" -> {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(shareBundle.title, shareBundle.targetUrl))
                    ToastUtil.show("链接已复制")
                }
            }
        }.show()
    }

    /**
     * Sends to a single chat (WXSceneSession) with the bundle's title, summary and thumbnail.
     */
    private fun shareToWx(activity: Activity, shareBundle: ShareBundle) {
        // When WeChat is missing, only the toast from isWxInstalled appears and the share is
        // dropped.
        if (!isWxInstalled(activity, WxPayHelper.APP_ID)) return
        // A non-empty userName makes a mini-program card that carries targetUrl as its webpageUrl
        // and opens path; an empty one sends a plain web page link.
        val media = if (shareBundle.userName.isNotEmpty()) {
            WXMiniProgramObject().apply {
                webpageUrl = shareBundle.targetUrl
                userName = shareBundle.userName
                path = shareBundle.path
            }
        } else {
            WXWebpageObject(shareBundle.targetUrl)
        }
        val message = WXMediaMessage(media).apply {
            title = shareBundle.title
            description = shareBundle.summary
            thumbData = shareBundle.thumbData
        }
        val req = SendMessageToWX.Req().apply {
            // The millisecond suffix gives each request its own transaction string.
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        WXAPIFactory.createWXAPI(activity, WxPayHelper.APP_ID).sendReq(req)
    }

    /**
     * Creates a new SDK API object for appId on every call; the toast on a missing install means
     * callers need not show their own.
     */
    private fun isWxInstalled(context: Context, appId: String?): Boolean {
        if (WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled) return true
        ToastUtil.show("未安装微信")
        return false
    }
}
