package com.tuya.smart.personal;

import com.tuya.smart.api.router.UrlRouter;

/** Turns a menu's route target into a router address in the app's scheme; a full address stays as it is. */
public final class RouterConstants {
    private RouterConstants() {
    }

    public static String getUri(String target) {
        if (target == null || target.contains("://")) return target;
        return UrlRouter.getScheme() + "://" + target;
    }

    /** Opens the settings page (the Me page's settings entry). */
    public static void goSetting(android.app.Activity activity) {
        UrlRouter.execute(activity, getUri("setting"));
    }
}
