// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.wrapper.api;

import android.app.Application;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

/**
 * Starts the module framework: registers the modules the stand-in bundles (URL redirect, scene
 * business, device panel) and keeps the listeners told about unknown routes and services.
 */
public final class TuyaWrapper {
    public interface RouteEventListener {
        void onFaild(int errorCode, UrlBuilder urlBuilder);
    }

    public interface ServiceEventListener {
        void onFaild(String serviceName);
    }

    private static RouteEventListener routeListener;
    private static ServiceEventListener serviceListener;

    private TuyaWrapper() {
    }

    public static void init(Application application, RouteEventListener routeEventListener,
                            ServiceEventListener serviceEventListener) {
        routeListener = routeEventListener;
        serviceListener = serviceEventListener;
        MicroServiceManager manager = MicroServiceManager.getInstance();
        manager.register(RedirectService.class.getName(), new RedirectService());
        manager.register(ITuyaSceneBusinessService.class.getName(), new ITuyaSceneBusinessService());
        manager.register(AbsPanelCallerService.class.getName(), new AbsPanelCallerService());
    }

    public static <T extends MicroService> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().register(type.getName(), service);
    }

    /** Tells the modules that a user logged in; none of the bundled ones waits for it. */
    public static void onLogin() {
    }

    public static void routeNotFound(UrlBuilder urlBuilder) {
        if (routeListener != null) routeListener.onFaild(404, urlBuilder);
    }

    public static void serviceNotFound(String name) {
        if (serviceListener != null) serviceListener.onFaild(name);
    }
}
