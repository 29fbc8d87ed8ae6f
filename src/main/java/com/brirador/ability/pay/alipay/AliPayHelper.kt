/*
 * Starts Alipay payments two ways: pay runs the SDK's PayTask and passes the wrapped result to the
 * caller's Observer, while payAliPayMiniPro sends the request string through UnifyPayPlugin and
 * reports no result back.
 */
package com.brirador.ability.pay.alipay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest

object AliPayHelper {

    /**
     * 支付宝支付
     * @param activity 当前页面Activity
     * @param orderInfo 服务器生成的支付字符串
     * @param observer 接收数据的Observer
     */
    fun pay(activity: Activity, orderInfo: String, observer: Observer<PayResult>) {
        val alipay = PayTask(activity)
        // payV2 returns only after the payment flow ends, so pay blocks its calling thread until
        // then.
        val result = alipay.payV2(orderInfo, true)
        // 发送支付结果
        observer.onChanged(PayResult(result))
    }

    //支付宝小程序支付
    fun payAliPayMiniPro(context: Context, appPayRequest: String) {
        val unifyPayRequest = UnifyPayRequest()
        unifyPayRequest.payChannel = "04"
        unifyPayRequest.payData = appPayRequest
        UnifyPayPlugin.getInstance(context).sendPayRequest(unifyPayRequest)
    }

}
