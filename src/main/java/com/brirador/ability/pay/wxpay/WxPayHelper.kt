package com.brirador.ability.pay.wxpay

import android.content.Context
import com.brirador.base.executor.Executor
import com.brirador.base.utils.AppGlobals
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

object WxPayHelper {

    //应用的AppId
    var APP_ID = "APP_ID"
    /**
     * Created once, on first use of api, with the APP_ID value at that moment; later
     * assignments to APP_ID do not reach api.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppGlobals.get(), APP_ID, true).also { it.registerApp(APP_ID) }
    }

    /**
     * 微信支付
     * @param parameters 服务器生成的数据
     */
    fun pay(parameters: HashMap<String, String>) {
        val req = PayReq()
        //应用的AppId
        req.appId = parameters["appId"]
        //微信商户Id
        req.partnerId = parameters["partnerId"]
        //预支付交易会话ID（prepay_id），该订单对应id
        req.prepayId = parameters["prepayId"]
        //随机字符串
        req.nonceStr = parameters["nonceStr"]
        //时间戳
        req.timeStamp = parameters["timestamp"]
        //扩展字段
        req.packageValue = parameters["packageName"]
        //签名
        req.sign = parameters["sign"]
        //签名方式
        req.signType = parameters["signType"]
        //扩展字段
        req.extData = parameters["extData"]
        // The request is sent asynchronously, so pay returns before WeChat opens and reports no
        // result.
        Executor.execute {
            //调起微信支付
            api.sendReq(req)
        }
    }

    // 微信跳转小程序
    fun gotoWxMiniApp(
        context: Context,
        appId: String,
        path: String?,
        userName: String,
        miniprogramType: Int
    ) {
        // Uses the caller's appId here, not the shared api.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName // 填入小程序原始id
        if (path != null) {
            request.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        request.miniprogramType = miniprogramType //0：正式版 ；1：测试版 ；2：体验版
        api.sendReq(request)
    }

}
