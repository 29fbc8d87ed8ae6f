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
        manager.register(ITuyaSceneBusinessService.class.getName(), new com.tuya.smart.scene.business.service.SceneBusinessService());
        manager.register(AbsPanelCallerService.class.getName(), new AbsPanelCallerService());
        manager.register(com.tuya.smart.scene.business.service.SceneWidgetService.class.getName(),
                new com.tuya.smart.scene.widget.SceneWidgetServiceImpl());
    }

    public static <T extends MicroService> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().register(type.getName(), service);
    }

    /** Tells the modules that a user logged in: runs the login tasks that their configs name. */
    public static void onLogin() {
        runPipeline("login");
    }

    /** Tells the modules that the user logged out: runs the logout tasks that their configs name. */
    public static void onLogout() {
        runPipeline("logout");
    }

    public static void routeNotFound(UrlBuilder urlBuilder) {
        if (routeListener != null) routeListener.onFaild(404, urlBuilder);
    }

    public static void serviceNotFound(String name) {
        if (serviceListener != null) serviceListener.onFaild(name);
    }

    // ---- module pipelines

    /** Runs the tasks that the modules' configs (pipelines.properties beside this class) list for a moment. */
    private static void runPipeline(String moment) {
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = TuyaWrapper.class.getResourceAsStream("pipelines.properties")) {
            if (in != null) config.load(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (String task : config.getProperty(moment, "").split(",")) {
            if (task.trim().isEmpty()) continue;
            try {
                ((Runnable) Class.forName(task.trim()).getDeclaredConstructor().newInstance()).run();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
