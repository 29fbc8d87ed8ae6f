/*
 * Wraps two session-authenticated network calls: one lists the cloud projects tied to the user and
 * one unbinds a project. Each method builds ApiParams with an API name and version 1.0 and hands
 * them to an async helper of the Business base class, which reports the result to the given
 * listener.
 */
package com.tuya.smart.safety.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.CloudProjectBean;

import java.util.ArrayList;

/**
 * 授权管理Business
 */

public class AuthManageBusiness extends Business {
    private static final String API_CAPP_LIST = "tuya.op.user.capp.list";
    private static final String API_UNBIND_CAPP = "tuya.op.user.capp.unbind";

    /**
     * 查询App所属capp对应项目信息
     */
    public void requestCappList(ResultListener<ArrayList<CloudProjectBean>> listener) {
        final ApiParams apiParams = new ApiParams(API_CAPP_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CloudProjectBean.class, listener);

    }

    /**
     * 根据 capp 和用户id 解绑授权项目
     */
    public void unBindCapp(ResultListener<Boolean> listener, String cappCode, String appUserId) {
        final ApiParams apiParams = new ApiParams(API_UNBIND_CAPP, "1.0");
        // Both ids are sent as the post fields cappId and appUserId.
        apiParams.putPostData("cappId", cappCode);
        apiParams.putPostData("appUserId", appUserId);
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, listener);
    }
}
