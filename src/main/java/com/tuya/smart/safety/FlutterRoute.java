package com.tuya.smart.safety;

import android.app.Activity;

import com.tuya.smart.api.router.UrlRouter;

/** The binding pages of the account (phone or e-mail), opened through the module router. */
public final class FlutterRoute {
    public static final Companion Companion = new Companion();

    private FlutterRoute() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Binds a first phone number (phone) or e-mail address. */
        public void bindRoute(Activity activity, boolean phone, String from) {
            UrlRouter.execute(activity, SafetyRouteConstants.getUri(phone ? "bind_cellphone" : "bind_email"));
        }

        /** Changes the bound phone number (phone) or e-mail address. */
        public void changeBindRoute(Activity activity, boolean phone) {
            UrlRouter.execute(activity, SafetyRouteConstants.getUri(phone ? "bind_cellphone_change" : "bind_email_change"));
        }
    }
}
