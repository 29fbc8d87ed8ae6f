// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.social.login_base.keyutils;

/** The app's Facebook login key: this app has none. */
public final class FacebookLoginKeyUtils {
    private FacebookLoginKeyUtils() {
    }

    public static boolean fbKeyIsEmpty() {
        return true;
    }
}
