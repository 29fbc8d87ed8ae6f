/*
 * Fetches the cloud's time-zone list and saves the user's chosen zone, reporting each outcome
 * through the base model's handler. Both requests go through one TimeZoneBusiness. Each success
 * callback stores its result in a field before sending its message, so getTimeZoneList and
 * getTimezone return what the last successful call left. onDestroy passes teardown on to the
 * business object.
 */
package com.tuya.smart.personal.base.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.business.TimeZoneBusiness;

import java.util.ArrayList;
import java.util.List;

/** The cloud's time zones and the user's choice; answers 2 (list ready) or 1, and 4 (changed) or 3. */
public class TimeZoneModel extends BaseModel implements ITimeZoneInter.ITimeZoneModel {
    private final TimeZoneBusiness mBusiness = new TimeZoneBusiness();
    /**
     * Starts empty, not null, so a read before the first reply gets no rows. A success replaces it
     * with the reply's own list.
     */
    private List<TimezoneeBean> mList = new ArrayList<>();
    private String mTimezone;

    public TimeZoneModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
    }

    @Override
    public void requestTimeZoneData() {
        mBusiness.requestTimeZone(new Business.ResultListener<ArrayList<TimezoneeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TimezoneeBean> result, String apiName) {
                resultError(1, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TimezoneeBean> result, String apiName) {
                // Stored before the message is sent, so a handler that gets 2 can call
                // getTimeZoneList and see this list.
                mList = result;
                resultSuccess(2, result);
            }
        });
    }

    @Override
    public List<TimezoneeBean> getTimeZoneList() {
        return mList;
    }

    @Override
    public void updateTimeZone(final String timezoneId) {
        mBusiness.updateTimeZone(timezoneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                resultError(3, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // Saved only after the cloud accepts the id. On failure the earlier choice, or
                // null, stays.
                mTimezone = timezoneId;
                resultSuccess(4, timezoneId);
            }
        });
    }

    @Override
    public String getTimezone() {
        return mTimezone;
    }

    @Override
    public void onDestroy() {
        mBusiness.onDestroy();
    }
}
