// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.socialloginmanager;

import com.tuya.smart.sociallogin_api.ITuyaFacebookLogin;

/** The social sign-in plug-ins (a sign-in service): this app has no Facebook login. */
public final class SocialLoginPluginManager {
    private SocialLoginPluginManager() {
    }

    public static ITuyaFacebookLogin getFacebookLoginInstance() {
        return null;
    }
}
