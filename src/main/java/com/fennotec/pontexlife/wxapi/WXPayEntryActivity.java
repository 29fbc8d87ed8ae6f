package com.fennotec.pontexlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirador.ability.Ability;
import com.brirador.core.base.utils.ToastUtil;
import com.fennotec.pontexlife.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            finish();
            switch (resp.errCode) {
                case 0:
                    ToastUtil.INSTANCE.show("支付成功");
                    break;
                case -1:
                    ToastUtil.INSTANCE.show("支付发生错误请重试");
                    break;
                case -2:
                    ToastUtil.INSTANCE.show("支付取消");
                    break;
            }
            // 支付结果交给发起支付的页面
            Ability.INSTANCE.onWxPayResp(resp.errCode);
        }
    }
}
