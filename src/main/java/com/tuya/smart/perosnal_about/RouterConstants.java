package com.tuya.smart.perosnal_about;

import com.tuya.smart.api.router.UrlRouter;

/** Turns a menu's route target into a router address in the app's scheme; a full address stays as it is. */
public final class RouterConstants {
    private RouterConstants() {
    }

    public static String getUri(String target) {
        if (target == null || target.contains("://")) return target;
        return UrlRouter.getScheme() + "://" + target;
    }
}
