// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.router;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.wrapper.api.TuyaWrapper;

/**
 * Opens a module page by target name, after the registered URL interceptors. The module pages
 * (family management, message centre, ...) are not part of the stand-in, so each route that passes
 * the interceptors ends at the wrapper's route listener, as an unknown route does.
 */
public final class UrlRouter {
    private UrlRouter() {
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static void execute(UrlBuilder builder) {
        RedirectService redirect = MicroContext.findServiceByInterface(RedirectService.class.getName());
        redirect.redirectUrl(builder, url -> TuyaWrapper.routeNotFound(url));
    }
}
