// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.sdk.user.model;

public interface IUser {
    boolean isLogin();
}
