/*
 * WeChat callback screen that passes the extMsg of a mini-program launch response to Ability, then
 * lets the Umeng base class handle every response.
 */
package com.fennotec.pontexlife.wxapi;

import com.brirador.ability.Ability;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    // 小程序返回的数据交给 Ability
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof WXLaunchMiniProgram.Resp) {
            Ability.INSTANCE.onWxMiniAppResp(((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        super.onResp(resp);
    }
}
