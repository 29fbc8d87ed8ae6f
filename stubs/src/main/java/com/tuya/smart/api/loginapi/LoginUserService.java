// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.api.loginapi;

import android.content.Context;

import com.tuya.smart.api.service.MicroService;

/** The login module's service (this app logs in by itself and registers none). */
public abstract class LoginUserService extends MicroService {
    public abstract boolean isTemporaryUser();

    public abstract void gotoCompleteUserInfoViewController(Context context);

    // Me page
    public abstract void gotoLogoutTemporaryUser(Context context);
}
