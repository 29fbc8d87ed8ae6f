/*
 * Builds the profile rows from the SDK's current user and the cloud's time zone list, and runs
 * nickname and user-info changes. The constructor starts the time zone request at once. When it
 * answers, mTimeZones is replaced, so a getMenuList call made after message 7 can show the zone's
 * name instead of its id. Results reach the presenter only through the handler passed in, by way
 * of resultSuccess, resultError and sendEmptyMessage.
 */
package com.tuya.smart.personal.base.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.business.TimeZoneBusiness;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.TemperatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's rows (avatar, nickname, phone, time zone, temperature unit, account and security) and its
 * changes on the cloud; answers the presenter with 2 (new nickname) or 1, 6 (user data fetched) or 5, and 7
 * (the time zones' names arrived).
 */
public class PersonalInfoModel extends BaseModel {
    private final TimeZoneBusiness mTimeZoneBusiness = new TimeZoneBusiness();
    /**
     * Empty until the time zone request succeeds; until then getMenuList shows the raw id.
     */
    private List<TimezoneeBean> mTimeZones = new ArrayList<>();

    public PersonalInfoModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        // Started once for each model; a failure is ignored and leaves the list empty.
        mTimeZoneBusiness.requestTimeZone(new Business.ResultListener<ArrayList<TimezoneeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<TimezoneeBean> result, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TimezoneeBean> result, String apiName) {
                mTimeZones = result;
                // Sent after the field is set, so whoever handles 7 already sees the new list.
                mHandler.sendEmptyMessage(7);
            }
        });
    }

    public List<MenuBean> getMenuList() {
        // A null user still yields all six rows, with placeholder or empty texts.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        List<MenuBean> list = new ArrayList<>();
        list.add(row("avatar", mContext.getString(R.string.personal_avatar), "", null));
        String nick = getNickName();
        list.add(row("nick", mContext.getString(R.string.ty_add_share_nickname),
                TextUtils.isEmpty(nick) ? mContext.getString(R.string.click_set_neekname) : nick, null));
        list.add(row("bind_phone", mContext.getString(R.string.safety_phone), user == null ? "" : user.getMobile(), null));
        // For example, with no zone set the row reads the not-set text. With "Asia/Shanghai" and a
        // matching entry it reads that entry's display name, and with no match it shows the id
        // itself.
        String zone = user == null || TextUtils.isEmpty(user.getTimezoneId())
                ? mContext.getString(R.string.ty_gesture_not_set) : user.getTimezoneId();
        for (TimezoneeBean bean : mTimeZones) {
            // The loop does not stop at a match, so if ids repeat, the last match's name wins.
            if (user != null && bean.getTimezoneId().equals(user.getTimezoneId())) zone = bean.getDisplay();
        }
        list.add(row("timeZone", mContext.getString(R.string.ty_personalcenter_time_zone), zone, null));
        // The unit's sign comes from TemperatureUtils, not from the user object.
        list.add(row("unit", mContext.getString(R.string.temperature_unit), TemperatureUtils.getTempUnitSign(), null));
        // Only the security row carries a route target; all the others get null.
        list.add(row("security", mContext.getString(R.string.account_security), "", "account_and_safety"));
        return list;
    }

    private static MenuBean row(String tag, String title, String subTitle, String target) {
        IMenuBean bean = new IMenuBean();
        bean.setTag(tag);
        bean.setTitle(title);
        bean.setSubTitle(subTitle);
        bean.setClick("1");
        bean.setTarget(target);
        return new MenuBean(bean);
    }

    /** The user's nickname; empty without a logged-in user. */
    public String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // A user with no nickname may give null here; getMenuList treats null and empty alike
        // through TextUtils.isEmpty.
        return user == null ? "" : user.getNickName();
    }

    public void reNickName(final String nickName) {
        // The name is sent exactly as the caller gave it; nothing here trims or checks it.
        TuyaHomeSdk.getUserInstance().reRickName(nickName, new IReNickNameCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(2, nickName);
            }

            @Override
            public void onError(String code, String error) {
                resultError(1, code, error);
            }
        });
    }

    /** Fetches the user's data again (after a change made on another page, such as the time zone). */
    public void updateUserInfo() {
        // On success only message 6 is sent, carrying no data, so the refreshed user has to be
        // read from the SDK again, for example through getMenuList.
        TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(5, code, error);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(6);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the time zone business object is released here.
        mTimeZoneBusiness.onDestroy();
    }
}
