// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUidLoginCallback {
    /** homeId: the user's first home, 0 when the user has none. */
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
