// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.router;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.wrapper.api.TuyaWrapper;

/**
 * Opens a module page by target name, after the registered URL interceptors: the page that the modules'
 * route table (routes.properties beside this class, as the modules' configs declare them) names for the
 * target, with the route's parameters as extras. A target that no module serves ends at the wrapper's
 * route listener.
 */
public final class UrlRouter {
    private UrlRouter() {
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static void execute(UrlBuilder builder) {
        RedirectService redirect = MicroContext.findServiceByInterface(RedirectService.class.getName());
        redirect.redirectUrl(builder, UrlRouter::open);
    }

    // ---- module route table

    public static UrlBuilder makeBuilder(Context context, String target, android.os.Bundle params) {
        UrlBuilder builder = new UrlBuilder(context, target);
        if (params != null) builder.params.putAll(params);
        return builder;
    }

    /** The modules' URL scheme: an address in it names a route target. */
    public static String getScheme() {
        return "tuyaSmart";
    }

    public static void execute(Context context, String url, android.os.Bundle params) {
        execute(makeBuilder(context, url, params));
    }

    /** Opens a route given as "target?key=value&...". */
    public static void execute(Context context, String url) {
        execute(new UrlBuilder(context, url));
    }

    // settings
    /** Opens a route for a result (requestCode), with parameters. */
    public static void execute(Context context, String url, android.os.Bundle params, int requestCode) {
        execute(makeBuilder(context, url, params).setRequestCode(requestCode));
    }

    /** Tells the modules an app-wide event by name; no module of this app listens for one, so it is logged. */
    public static void sendEvent(String event) {
        android.util.Log.i("UrlRouter", "event " + event);
    }

    private static void open(UrlBuilder url) {
        String target = url.target;
        String scheme = getScheme() + "://";
        if (target.regionMatches(true, 0, scheme, 0, scheme.length())) target = target.substring(scheme.length());
        int q = target.indexOf('?');
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) url.params.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
            target = target.substring(0, q);
        }
        java.util.Properties routes = new java.util.Properties();
        try (java.io.InputStream in = UrlRouter.class.getResourceAsStream("routes.properties")) {
            if (in != null) routes.load(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String page = routes.getProperty(target);
        if (page == null) {
            TuyaWrapper.routeNotFound(url);
            return;
        }
        android.content.Intent intent = new android.content.Intent().setClassName(url.context, page).putExtras(url.params);
        if (url.context instanceof android.app.Activity && url.requestCode >= 0) {
            ((android.app.Activity) url.context).startActivityForResult(intent, url.requestCode);
            return;
        }
        if (!(url.context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        url.context.startActivity(intent);
    }
}
