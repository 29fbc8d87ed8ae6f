// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.sociallogin_api;

public interface ITuyaFacebookLogin {
    void logout();
}
