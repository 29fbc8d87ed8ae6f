/*
 * Message center network calls: fetch the message list, check for new messages, delete messages,
 * and mark some or all of them as read. Each call builds session-bound API params and returns the
 * parsed reply to the listener asynchronously. List and delete use API version 2.0; the others use
 * 1.0.
 */
package com.tuya.smart.message.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.MessageHasNew;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;

public class PersonalBusiness extends Business {

    private static final String API_MESSAGE_LIST = "tuya.m.msg.list"; //消息数据列表

    private static final String API_MESSAGE_NEW = "tuya.m.msg.new"; //获取最新消息

    private static final String API_MESSAGE_DELETE = "tuya.m.msg.remove";//消息中心删除

    private static final String API_MESSAGE_HAS_READ = "tuya.m.msg.read.batch";//消息中心标记已读

    private static final String API_MESSAGE_HAS_READ_ALL = "tuya.m.msg.read.all";//消息中心标记全部已读

    private static final String API_MESSAGE_USER_NEW = "tuya.m.user.msg.new";//用户中心有无新消息

    private static final String API_COMMON_CONFIG = "tuya.m.app.build.common.get";

    private static final String API_SETTING_USER_MFA = "tuya.m.user.mfa.setting";

    /**
     * @param listener http监听
     */
    public void requestMessageList(final ResultListener<ArrayList<MessageBean>> listener) {
        // No paging or filter fields are posted, so the whole reply for the session is parsed into
        // MessageBean entries.
        ApiParams apiParams = new ApiParams(API_MESSAGE_LIST, "2.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, MessageBean.class, listener);
    }

    /**
     * @param listener http监听
     */
    public void requestMessageNew(final ResultListener<MessageHasNew> listener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_NEW, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MessageHasNew.class, listener);
    }

    /**
     * Returns only whether the user has new messages, as a Boolean, unlike requestMessageNew,
     * which parses a MessageHasNew.
     */
    public void requestMessageUserNew(final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_USER_NEW, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, listener);
    }

    /**
     * @param mIds     id集合
     * @param listener http监听
     */
    public void deleteMessageList(int msgType, String mIds, String msgSrcIds, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_DELETE, "2.0");
        apiParams.setSessionRequire(true);
        // msgType is always sent. ids and msgSrcIds are each added only when non-null and
        // non-empty, so a request may carry either, both or neither.
        apiParams.putPostData("msgType", msgType);
        if (mIds != null && !mIds.isEmpty()) {
            apiParams.putPostData("ids", mIds);
        }
        if (msgSrcIds != null && !msgSrcIds.isEmpty()) {
            apiParams.putPostData("msgSrcIds", msgSrcIds);
        }
        asyncRequestBoolean(apiParams, listener);
    }

    public void hasReadMessageList(int msgType, String mIds, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_HAS_READ, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        // When mIds is null or empty, the request carries only msgType.
        if (mIds != null && !mIds.isEmpty()) {
            apiParams.putPostData("ids", mIds);
        }
        asyncRequestBoolean(apiParams, listener);
    }

    public void hasReadAllMessage(int msgType, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_MESSAGE_HAS_READ_ALL, "1.0");
        apiParams.setSessionRequire(true);
        // Sends only the message type, so every message of that type is marked read without
        // listing IDs.
        apiParams.putPostData("msgType", msgType);
        asyncRequestBoolean(apiParams, listener);
    }
}
