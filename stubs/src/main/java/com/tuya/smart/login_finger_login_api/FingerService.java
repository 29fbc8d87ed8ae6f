// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.login_finger_login_api;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.service.MicroService;

/** The fingerprint login module (a sign-in service this app does not have; it registers none). */
public abstract class FingerService extends MicroService {
    public abstract FingerPlugin getFingerPlugin();

    public interface FingerPlugin {
        String getLastLoginAccount();

        boolean isSupportFinger();

        void saveEncryptUserName(User user);
    }
}
