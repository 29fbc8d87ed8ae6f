/*
 * Hooks the Tuya module into the common IModuleInit contract. Both callbacks return false, and
 * onInitAhead only logs. The private helper holds the same Tuya SDK startup sequence as
 * BaseApplication: Fresco, the home SDK, the wrapper with logging fallbacks, the Optimus SDK, the
 * family service registration and a pass-through URL interceptor.
 */
package com.brirador.tuya;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.brirador.common.IModuleInit;
import com.orhanobut.logger.Logger;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

public class TuYaModuleInit implements IModuleInit {
    @Override
    public boolean onInitLow(Application application) {
        return false;
    }

    @Override
    public boolean onInitAhead(Application application) {
        Logger.i("TuYa 组件初始化完成 -- onInitAhead");

        return false;
    }

    private void tuyaHomeSdkInit(Application application) {
        Fresco.initialize(application);
        TuyaHomeSdk.init(application);
        // Unlike BaseApplication, the fallbacks pass target plus params, or the service name, as a
        // second Logger argument instead of concatenating them into the message.
        TuyaWrapper.init(application,
                (errorCode, urlBuilder) -> Logger.e("router not implement", urlBuilder.target + urlBuilder.params.toString()),
                serviceName -> Logger.e("service not implement", serviceName));

        TuyaOptimusSdk.init(application);

        //注册重写能力
        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());

        RedirectService redirectService = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName());
        // Every URL builder goes straight to onContinue with no changes.
        redirectService.registerUrlInterceptor((urlBuilder, interceptorCallback) -> {
            interceptorCallback.onContinue(urlBuilder);
        });

    }
}
