package com.fennotec.pontexlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirador.ability.Ability;
import com.brirador.ability.pay.wxpay.WxPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxPayHelper.INSTANCE.getAPP_ID()).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, WxPayHelper.INSTANCE.getAPP_ID()).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 小程序返回的数据交给 Ability
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof WXLaunchMiniProgram.Resp) {
            Ability.INSTANCE.onWxMiniAppResp(((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        finish();
    }
}
