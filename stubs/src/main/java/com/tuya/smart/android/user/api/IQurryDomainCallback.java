// Stand-in for the smart-home SDK, which is not served here (see README): only the members the lightning pages call.
package com.tuya.smart.android.user.api;

/** The answer to a help-page domain request. */
public interface IQurryDomainCallback {
    void onSuccess(String domain);

    void onError(String errorCode, String error);
}
