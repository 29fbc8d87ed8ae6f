/*
 * Wraps the two time-zone APIs: one fetches the list of zones as TimezoneeBean objects, and the
 * other sets the user's zone by id. Both require a session and report only through the listener.
 */
package com.tuya.smart.personal.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.ArrayList;

public class TimeZoneBusiness extends Business {

    private static final String API_GET_TIMEZONE_INFO = "tuya.m.timezone.list";
    private static final String API_UPDATE_TIMEZONE_INFO = "tuya.m.user.timezone.update";


    public void requestTimeZone(final ResultListener<ArrayList<TimezoneeBean>> resultListener){
        ApiParams apiParams = new ApiParams(API_GET_TIMEZONE_INFO, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TimezoneeBean.class, resultListener);
    }

    public void updateTimeZone(String timezoneId,final ResultListener<Boolean> resultListener){
        ApiParams apiParams = new ApiParams(API_UPDATE_TIMEZONE_INFO, "1.0");
        // The requested id is written to the debug log before the request is built.
        L.d("TimeZoneBusiness",timezoneId);
        apiParams.putPostData("timezoneId",timezoneId);
        apiParams.setSessionRequire(true);
        // The Boolean result is parsed through the generic asyncRequest with Boolean.class, not
        // through asyncRequestBoolean.
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
