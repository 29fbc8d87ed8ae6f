/*
 * Message operations for one tab, keyed by message type and, for a single source, by msgSrcId. The
 * list, delete and read calls report through a Result, whose value and NetworkState the caller
 * observes. The two home lookups answer through a Business listener instead. Offset and limit page
 * through the lists.
 */
package com.tuya.smart.message.base.lifecycle.repository;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.GroupBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.Result;

import java.util.List;

/** The messages of one tab: list, delete and mark as read, and the home of a message's device or scene. */
public interface MessageRepository {
    void requestMessageListByType(int msgType, int offset, int limit, Result<List<MessageStatusBean>> result);

    void requestMessageBySrcId(int msgType, String msgSrcId, int offset, int limit, Result<List<MessageStatusBean>> result);

    void deleteMessageByIds(int msgType, String ids, String msgSrcId, Result<Boolean> result);

    void getFamilyByScene(String sceneId, Business.ResultListener<GroupBean> listener);

    void getFamilyByDevice(String deviceId, Business.ResultListener<GroupBean> listener);

    void hasReadMessageByIds(int msgType, String msgSrcId, Result<Boolean> result);

    void hasReadAllMessages(int msgType, Result<Boolean> result);

    void cancelAll();

    void onDestroy();
}
