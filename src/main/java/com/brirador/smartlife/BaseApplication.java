/*
 * Runs at process start: it lets Hilt finish its setup, then starts the Tuya smart-home SDK stack,
 * but only when PackageUtils reports isPackageXNY or isPackageLX. After that it initialises
 * NotifyHelper and registers five ARouter route groups. The SDK steps run in a fixed order:
 * Fresco, the home SDK, the wrapper with logging fallbacks, the Optimus SDK, the family service
 * registration, and last a URL interceptor looked up through MicroContext.
 */
package com.brirador.smartlife;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.brirador.common.utils.PackageUtils;
import com.brirador.tuya.BizBundleFamilyServiceImpl;
import com.orhanobut.logger.Logger;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public class BaseApplication extends Hilt_BaseApplication {
    @Override
    public void onCreate() {
        // super.onCreate() must come first so Hilt_BaseApplication completes its setup before any
        // code below runs.
        super.onCreate();
        Log.d("init-BaseApplication", "onStart");

        // Other package variants skip the Tuya SDK entirely, while notification setup and route
        // registration below run for every variant.
        if (PackageUtils.INSTANCE.isPackageXNY() || PackageUtils.INSTANCE.isPackageLX()) {
            tuyaHomeSdkInit(this);
        }

        Log.d("init-BaseApplication", "onStop");

        NotifyHelper.INSTANCE.init();

        // Each route group is added explicitly, so a path whose group is not in this list cannot
        // be resolved through this registration.
        ARouter.getInstance().addRouteGroup(new LoginRouteGroupImpl());
        ARouter.getInstance().addRouteGroup(new HomeRouteGroupImpl());
        ARouter.getInstance().addRouteGroup(new MainRouteGroupImpl());
        ARouter.getInstance().addRouteGroup(new UserRouteGroupImpl());
        ARouter.getInstance().addRouteGroup(new TuyaRouteGroupImpl());
    }

    private void tuyaHomeSdkInit(Application application) {
        Fresco.initialize(application);
        TuyaHomeSdk.init(application);
        // Both fallbacks only log. The first fires for a route with no implementation and prints
        // its target and params joined by a colon. The second prints the service name that has
        // none.
        TuyaWrapper.init(application,
                (errorCode, urlBuilder) -> Logger.e("router not implement " + urlBuilder.target + ":" + urlBuilder.params.toString()),
                serviceName -> Logger.e("service not implement " + serviceName));

        TuyaOptimusSdk.init(application);

        //注册重写能力
        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());

        RedirectService redirectService = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName());
        // The interceptor passes every URL builder on unchanged through onContinue, so navigation
        // proceeds exactly as requested.
        redirectService.registerUrlInterceptor((urlBuilder, interceptorCallback) -> {
            interceptorCallback.onContinue(urlBuilder);
        });

    }

}
