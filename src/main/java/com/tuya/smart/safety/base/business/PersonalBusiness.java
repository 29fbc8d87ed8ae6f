/*
 * Groups session-authenticated requests about the user's account: switching multi-factor
 * authentication, reading and removing third-party account bindings, and listing cloud projects.
 * Every method builds ApiParams for one API name at version 1.0 and passes them to a Business
 * async helper, which delivers the parsed result to the listener. The methods keep no state of
 * their own between calls.
 */
package com.tuya.smart.safety.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.CloudProjectBean;
import com.tuya.smart.safety.base.bean.ThirdBindInfo;

import java.util.ArrayList;

public class PersonalBusiness extends Business {
    private static final String API_SETTING_USER_MFA = "tuya.m.user.mfa.setting";
    private static final String API_USER_THIRD_BIND_INFO = "tuya.m.user.third.bind.info";
    private static final String API_USER_THIRD_UNBIND = "tuya.m.user.third.unbind";
    private static final String API_CAPP_LIST = "tuya.op.user.capp.list";

    public PersonalBusiness() {
    }

    public void mfaUserSetting(ResultListener<Boolean> listener, Integer on) {
        final ApiParams apiParams = new ApiParams(API_SETTING_USER_MFA, "1.0");
        apiParams.setSessionRequire(true);
        // The Integer is posted unchanged as the mfaOn field.
        apiParams.putPostData("mfaOn", on);
        asyncRequestBoolean(apiParams, listener);
    }

    public void getUserBindInfo(String dataType, ResultListener<ArrayList<ThirdBindInfo>> listener) {
        final ApiParams apiParams = new ApiParams(API_USER_THIRD_BIND_INFO, "1.0");
        // The caller's dataType string is sent as the types field, and the response is parsed as a
        // list of ThirdBindInfo.
        apiParams.putPostData("types", dataType);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ThirdBindInfo.class, listener);
    }

    /**
     * 解除第三方userId 关联
     */
    public void unBindThirdPartyPlatform(String dataType, ResultListener<Boolean> listener) {
        final ApiParams apiParams = new ApiParams(API_USER_THIRD_UNBIND, "1.0");
        apiParams.putPostData("type", dataType);
        apiParams.setSessionRequire(true);
        // Unlike mfaUserSetting, this parses the response through the generic asyncRequest with
        // Boolean.class.
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 查询App所属capp对应项目信息
     */
    public void requestCappList(ResultListener<ArrayList<CloudProjectBean>> listener) {
        final ApiParams apiParams = new ApiParams(API_CAPP_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CloudProjectBean.class, listener);

    }

}
