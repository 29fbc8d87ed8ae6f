/*
 * Wraps the personal-area server APIs for avatars, messages, common config, third-party
 * integrations, the health center and MFA settings. Each method builds ApiParams from an API name
 * and version, marks whether a session is needed, adds any post fields, and passes the listener to
 * one of the inherited async helpers. asyncRequest maps the response to a single object,
 * asyncArrayList to a list of beans, and asyncRequestBoolean to a Boolean. The requests run
 * asynchronously and report back only through the listener.
 */
package com.tuya.smart.personal.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.AvaterBeanResult;
import com.tuya.smart.personal.base.bean.CommonConfigBean;
import com.tuya.smart.personal.base.bean.MessageHasNew;
import com.tuya.smart.personal.ui.base.bean.ThirdIntegrationBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;

public class PersonalBusiness extends Business {

    private static final String API_ICON_LIST = "tuya.m.app.domain.query";
    private static final String API_MESSAGE_LIST = "tuya.m.msg.list";
    private static final String API_MESSAGE_DELETE = "tuya.m.msg.remove";
    private static final String API_MESSAGE_HAS_READ = "tuya.m.msg.read.batch";
    private static final String API_MESSAGE_HAS_READ_ALL = "tuya.m.msg.read.all";
    private static final String API_COMMON_CONFIG = "tuya.m.app.build.common.get";
    private static final String API_THIRD_PARTY_INFO = "tuya.m.app.third.party.info";
    private static final String API_MESSAGE_NEW = "tuya.m.msg.new";
    private static final String API_HEALTH_CENTER_HOME = "tuya.m.health.center.home.get";
    private static final String API_SETTING_USER_MFA = "tuya.m.user.mfa.setting";
    private static final String API_MESSAGE_USER_NEW = "tuya.m.user.msg.new";



    public void requestIconList(final ResultListener<AvaterBeanResult> ResultListener) {
        ApiParams apiParams = new ApiParams(API_ICON_LIST, "2.0");
        // The avatar query always asks for the "default_avatar" business code.
        apiParams.putPostData("bizCode", "default_avatar");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, AvaterBeanResult.class, ResultListener);
    }

    public void requestMessageList(final ResultListener<ArrayList<MessageBean>> ResultListener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_LIST, "2.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, MessageBean.class, ResultListener);
    }

    public void requestMessageNew(final ResultListener<MessageHasNew> ResultListener){
        ApiParams apiParams = new ApiParams(API_MESSAGE_NEW, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MessageHasNew.class, ResultListener);
    }


    public void requestMessageUserNew(final ResultListener<Boolean> resultListener){
        ApiParams apiParams = new ApiParams(API_MESSAGE_USER_NEW, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * ids and msgSrcIds are sent only when they are non-null and non-empty, so an empty string
     * leaves the field out entirely rather than sending it blank; msgType is always sent.
     */
    public void deleteMessageList(int type, String ids, String msgSrcIds, ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_DELETE, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", type);
        if (ids != null && !ids.isEmpty()) {
            apiParams.putPostData("ids", ids);
        }
        if (msgSrcIds != null && !msgSrcIds.isEmpty()) {
            apiParams.putPostData("msgSrcIds", msgSrcIds);
        }
        asyncRequestBoolean(apiParams, result);
    }

    public void hasReadMessageList(int msgType, String msgIds, ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_HAS_READ, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        // As with deletion, an empty id string is left out of the request rather than sent.
        if (msgIds != null && !msgIds.isEmpty()) {
            apiParams.putPostData("ids", msgIds);
        }
        asyncRequestBoolean(apiParams, result);
    }


    /**
     * Marks every message of the given type as read, with no id filter.
     */
    public void hasReadAllMessage(int msgType, ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_HAS_READ_ALL, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        asyncRequestBoolean(apiParams, result);
    }

    public void requestCommonConfig(final ResultListener<CommonConfigBean> resultListener){
        ApiParams apiParams = new ApiParams(API_COMMON_CONFIG, "1.0");
        // Unlike every other request here, the common config call does not require a session, so
        // it can run before login.
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, CommonConfigBean.class, resultListener);
    }

    public void requestThirdIntegration(final ResultListener<ArrayList<ThirdIntegrationBean>> resultListener){
        // This API is called at version "4.0", while the others use "1.0" or "2.0".
        ApiParams apiParams = new ApiParams(API_THIRD_PARTY_INFO, "4.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ThirdIntegrationBean.class, resultListener);
    }

    public void requestHealthHome(final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_HEALTH_CENTER_HOME, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, resultListener);
    }

    /**
     * The type argument is sent as the "mfaOn" field.
     */
    public void mfaUserSetting(ResultListener<Boolean> resultListener, Integer type) {
        ApiParams apiParams = new ApiParams(API_SETTING_USER_MFA, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("mfaOn", type);
        asyncRequestBoolean(apiParams, resultListener);
    }
}
