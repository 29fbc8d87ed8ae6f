/*
 * Reads and sets the push notification status of one device through two session-bound async calls.
 * The switch call returns a Boolean and the status call parses a PushStatusBean.
 */
package com.tuya.smart.message.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

public class MessagePushBusiness extends Business {

    private static final String API_PUSH_SWITCH = "tuya.m.device.push.status.switch";
    private static final String API_PUSH_STATUS_GET = "tuya.m.device.push.status.get";

    public void pushSwitch(String deviceId, int status, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_PUSH_SWITCH, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("deviceId", deviceId);
        // status is posted as given and is not range-checked here, so the caller must pass a value
        // the API accepts.
        apiParams.putPostData("status", status);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void pushStatusGet(String deviceId, ResultListener<PushStatusBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_PUSH_STATUS_GET, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, PushStatusBean.class, resultListener);
    }
}
