/*
 * Collects route names, bundle keys, request codes and mode values for the gesture-password and
 * account-binding pages, along with helpers that use them. getUri builds scheme URLs with optional
 * query strings. The gesture methods fill a Bundle and launch pages through UrlRouter. The binding
 * methods send the current user to Flutter bind or change-bind flows, depending on whether a phone
 * or email is already set. Those flows are gated by the logged-in user, a country whitelist and a
 * remotely configured switch.
 */
package com.tuya.smart.safety;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.country.select.api.service.CountrySelectService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyapackconfig.PackConfig;
import com.tuya.smart.tuyatangramapi.TangramApiService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 全局变量
 */
public class SafetyRouteConstants {
    public static final String SCHEME = UrlRouter.getScheme();
    public static final String HOST = SCHEME + "://";

    public static final String ACTIVITY_GESTURE_GUIDE = "gesture_guide";
    public static final String ACTIVITY_CREAT_GESTURE = "creat_gesture";
    public static final String ACTIVITY_CHECK_SET_GESTURE = "check_set_gesture";
    public static final String ACTIVITY_RESET_GESTURE = "reset_gesture";

    public static final String ACTIVITY_BIND_CELLPHONE_STYLE1 = "bind_cellphonestyle1";
    public static final String ACTIVITY_BIND_EMAIL_STYLE1 = "bind_email_style";

    public static final String AUTHORITY_BEAN = "authority_bean";
    public static final String KEY_ACTION = "action";
    public static final String KEY_IS_CHANGE_PHONE_TYPE = "is_change_phone_type";

    public static final String MODE_TYPE = "mode_type";
    /**
     * These values go under MODE_TYPE to tell the gesture page whether to check, set or reset the
     * password.
     */
    public static final String MODE_CHECK_PASSWORD = "1";
    public static final String MODE_SET_PASSWORD = "2";
    public static final String MODE_RESET_PASSWORD = "3";
    public static final String KEY_ISLOGIN = "islogin";

    public static final String GOTO_KEY_BIND_WECHAT = "GOTO_KEY_BIND_WECHAT";
    public static final String GOTO_KEY_UNBIND_WECHAT = "GOTO_KEY_UNBIND_WECHAT";

    public static final String GOTO_KEY_BIND_LINE = "GOTO_KEY_BIND_LINE";
    public static final String GOTO_KEY_UNBIND_LINE = "GOTO_KEY_UNBIND_LINE";
    public final static String IS_BIND_LINE = "social_line";
    public final static String IS_BIND_WECHAT = "social_wechat";
    public static final int REQUEST_BIND_SOCIAL_CODE = 12;

    public static final String PLATFORM_KEY = "platform_key";
    public static final int REQUEST_REFRESH_CLOUD_PROHECT=150;
    public static final int REQUEST_REFRESH_MANAGER_AUTHORIZATION=151;
    public static final String GO_TO_DE_AUTHORIZA="gotoDeAuthorize";
    public static final String SOCIAL_WECHAT="social_wechat";
    public static final String SOCIAL_LINE="social_line";

    public static String getUri(String path) {
        return getUri(HOST, path, null);
    }

    public static String getUri(String path, Map<String, String> queryMap) {
        return getUri(HOST, path, queryMap);
    }

    /**
     * Each query pair is appended with "&" after it, and the final "&" is removed. For example,
     * path "a" with {x=1, y=2} gives head + "a?x=1&y=2", in the map's iteration order. Keys and
     * values are not URL-encoded, and a null or empty map adds no "?".
     */
    public static String getUri(String head, String path, Map<String, String> queryMap) {
        StringBuilder uri = new StringBuilder();
        uri.append(head);
        uri.append(path);
        if (null != queryMap && queryMap.size() > 0) {
            uri.append("?");
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                uri.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            uri.delete(uri.length() - 1, uri.length());
        }
        return uri.toString();
    }

    /**
     * Returns false only when there is no user or the user's phone code is not whitelisted.
     * Otherwise it returns true, even when nothing is launched because a phone is bound and the
     * change switch is off.
     */
    public static boolean jumpBindPhone(Activity activity) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return false;
        }
        boolean isOpenChangeSwitch=isOpenChangeSwitch();
        if(!isInWhiteList(activity)){
            return false;
        }
        if (TextUtils.isEmpty(user.getMobile())) {
                // With no phone bound, the bind flow opens whatever the switch says.
                FlutterRoute.Companion.bindRoute(activity, true, "");
        }else{
            if(isOpenChangeSwitch)
                FlutterRoute.Companion.changeBindRoute(activity,true);
        }
        return true;
    }

    /**
     * Works the same way as jumpBindPhone, but for email and without the whitelist check. It
     * returns true whenever a user exists.
     */
    public static boolean jumBindEmail(Activity activity) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return false;
        }

        boolean isOpenChangeSwitch=isOpenChangeSwitch();
        if (TextUtils.isEmpty(user.getEmail())) {
            FlutterRoute.Companion.bindRoute(activity, false, "");
        }else{
            if(isOpenChangeSwitch)
                FlutterRoute.Companion.changeBindRoute(activity,false);
        }

        return true;
    }

    /**
     * 是否开放修改已绑定的手机号或邮箱
     */

    public static boolean isOpenChangeSwitch(){
        // Defaults to true when the config service is not registered, and also when the
        // "ChangeBindSwitch" value is absent.
        boolean ret=true;
        TangramApiService apiService = (TangramApiService) (MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName()));
        if (apiService != null)
            ret= apiService.path("LoginSDK:ChangeBindSwitch").valueBoolean("ChangeBindSwitch", true);
        return ret;
    }

    /**
     * 进入验证手势密码
     *
     * @param activity
     * @return
     */
    public static boolean checkSetGesturePasswordCheck(Context activity, int requestCode) {
        // The caller chooses the request code so it can match the result in its own activity
        // result handling.
        if (null != activity) {
            UrlBuilder urlBuilder = new UrlBuilder(activity, ACTIVITY_CHECK_SET_GESTURE);
            Bundle bundle = new Bundle();
            bundle.putString(MODE_TYPE, MODE_CHECK_PASSWORD);
            urlBuilder.putExtras(bundle);
            urlBuilder.setRequestCode(requestCode);
            UrlRouter.execute(urlBuilder);
            return true;
        }
        return false;
    }

    /**
     * 重置手势密码
     *
     * @param activity
     * @return
     */
    public static boolean resetGesturePassword(Activity activity) {
        if (null != activity) {
            UrlBuilder urlBuilder = new UrlBuilder(activity, ACTIVITY_RESET_GESTURE);
            Bundle bundle = new Bundle();
            bundle.putString(SafetyRouteConstants.MODE_TYPE, MODE_RESET_PASSWORD);
            urlBuilder.putExtras(bundle);
            // A fixed request code of 120 is used for the reset result.
            urlBuilder.setRequestCode(120);
            UrlRouter.execute(urlBuilder);
            return true;
        }
        return false;
    }

    /**
     * 创建手势密码
     *
     * @param activity
     * @param mScheme
     * @return
     */
    public static boolean createGesturePassword(Activity activity, String mScheme) {
        if (null != activity) {
            // islogin is true only when the caller came from the gesture guide page. mScheme must
            // not be null.
            boolean islogin = mScheme.equals(ACTIVITY_GESTURE_GUIDE);
            UrlBuilder urlBuilder = new UrlBuilder(activity, ACTIVITY_CREAT_GESTURE);
            Bundle bundle = new Bundle();
            bundle.putString(SafetyRouteConstants.MODE_TYPE, MODE_SET_PASSWORD);
            bundle.putBoolean(KEY_ISLOGIN, islogin);
            urlBuilder.putExtras(bundle);
            UrlRouter.execute(urlBuilder);
            return true;
        }
        return false;
    }

    /**
     * 进入手势密码引导页
     *
     * @param activity
     * @return
     */
    public static boolean goGuideGesturePassword(Activity activity) {
        if (null != activity) {
            UrlBuilder urlBuilder = new UrlBuilder(activity, ACTIVITY_GESTURE_GUIDE);
            UrlRouter.execute(urlBuilder);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the user's phone code appears in the country list from
     * CountrySelectService. It returns false with no user, no service, or an empty list.
     */
    public static boolean isInWhiteList(Context mContext){
        CountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return false;
        }
        String regionCode = user.getPhoneCode();
        String country="";
        if (countrySelectService != null)
             country=countrySelectService.getCountryConfig(mContext);
        if(!TextUtils.isEmpty(country)){
            // The config is split on commas and compared exactly. For example, "86,1" matches
            // phone code "1", but "86, 1" does not, because " 1" keeps its space.
            List<String> arr= Arrays.asList(country.split(","));
            ArrayList<String> arrIds=new ArrayList<>(arr);
            if(arrIds.contains(regionCode))
               return true;
        }
        return false;
    }

    /**
     * Reads the flag from pack config and falls back to "1" when it is not set. getBindLineStatus
     * does the same for its own key.
     */
    public static String getBindWXStatus(){
        return PackConfig.getString("isBindedWechat","1");
    }

    public static String getBindLineStatus(){
        return PackConfig.getString("isBindedLine","1");
    }

}
