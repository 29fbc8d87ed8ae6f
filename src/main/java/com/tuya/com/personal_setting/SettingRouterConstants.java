package com.tuya.com.personal_setting;

import com.tuya.smart.api.router.UrlRouter;

/** Turns a settings row's route target into a router address in the app's scheme; a full address stays as it is. */
public final class SettingRouterConstants {
    private SettingRouterConstants() {
    }

    public static String getUri(String target) {
        if (target == null || target.contains("://")) return target;
        return UrlRouter.getScheme() + "://" + target;
    }
}
