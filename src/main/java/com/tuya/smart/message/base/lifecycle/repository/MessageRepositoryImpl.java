/*
 * Loads, deletes and marks messages as read, reporting each call's progress through a Result
 * holder. Its networkState moves to LOADING before the request, then to SUCCESS or a failed state
 * when the callback arrives. List requests go through the Tuya home SDK and are turned into
 * MessageStatusBean rows by change. Delete and read calls go through PersonalBusiness, and the
 * family lookups are passed straight to MessageBusiness. Both business objects live as long as the
 * repository, and cancelAll or onDestroy releases them.
 */
package com.tuya.smart.message.base.lifecycle.repository;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.message.base.bean.GroupBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.NetworkState;
import com.tuya.smart.message.base.bean.result.Result;
import com.tuya.smart.message.base.business.MessageBusiness;
import com.tuya.smart.message.base.business.PersonalBusiness;
import com.tuya.smart.message.base.utils.TimeUtils;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

public class MessageRepositoryImpl implements MessageRepository {

    private PersonalBusiness business = new PersonalBusiness();
    private MessageBusiness mMessageBusiness;
    private static final String TAG = "MessageRepositoryImpl";

    public MessageRepositoryImpl() {
        mMessageBusiness = new MessageBusiness();
    }


    @Override
    public void requestMessageListByType(final int msgType, int offset, int limit, final Result<List<MessageStatusBean>> mBeanResult) {
        mBeanResult.networkState.postValue(NetworkState.LOADING);
        // msgType 1 selects report messages and 2 family messages; any other value, such as 3,
        // selects notify messages.
        MessageType type;
        if (msgType == 1) {
            type = MessageType.MSG_REPORT;
        } else if (msgType == 2) {
            type = MessageType.MSG_FAMILY;
        } else {
            type = MessageType.MSG_NOTIFY;
        }
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgType(offset, limit, type, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result) {

                // Rows are posted before the SUCCESS state. change receives the caller's msgType,
                // so the row type follows the requested tab.
                mBeanResult.t.postValue(change(msgType, result));
                mBeanResult.networkState.postValue(NetworkState.SUCCESS);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mBeanResult.networkState.postValue(NetworkState.falied(errorCode, errorMessage));

            }
        });

    }

    @Override
    public void requestMessageBySrcId(final int msgType, String msgSrcId, int offset, int limit, final Result<List<MessageStatusBean>> mBeanResult) {
        mBeanResult.networkState.postValue(NetworkState.LOADING);
        // This call always asks for report messages for the given source id, whatever msgType is,
        // and passes true for the boolean argument.
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgSrcId(offset, limit, MessageType.MSG_REPORT, msgSrcId, true, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(final MessageListBean result) {

                // Passing 0 instead of msgType makes change give every row type 4.
                mBeanResult.t.postValue(change(0, result));
                mBeanResult.networkState.postValue(NetworkState.SUCCESS);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mBeanResult.networkState.postValue(NetworkState.falied(errorCode, errorMessage));

            }
        });
    }

    @Override
    public void deleteMessageByIds(final int msgType, String ids, String msgSrcId, final Result<Boolean> mDeleteBeanLiveData) {
        mDeleteBeanLiveData.networkState.postValue(NetworkState.LOADING);
        business.deleteMessageList(msgType, ids, msgSrcId, new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The failed state carries the response's error code and message.
                mDeleteBeanLiveData.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Here SUCCESS is posted before the Boolean result, the reverse of the order used
                // by the list requests.
                mDeleteBeanLiveData.networkState.postValue(NetworkState.SUCCESS);
                mDeleteBeanLiveData.t.postValue(aBoolean);
            }
        });

    }

    @Override
    public void getFamilyByScene(String sceneId, Business.ResultListener<GroupBean> beanResultListener) {
        // Passed straight through: MessageBusiness calls the listener directly, and no Result or
        // network state is involved.
        mMessageBusiness.getFamilyByScene(sceneId, beanResultListener);
    }

    @Override
    public void getFamilyByDevice(String deviceId, Business.ResultListener<GroupBean> beanResultListener) {
        mMessageBusiness.getFamilyByDevice(deviceId, beanResultListener);
    }


    /**
     * Wraps each MessageBean in a row that starts unchecked and out of edit mode. The row type
     * comes from the requested message type: 1 becomes 5, 2 stays 2, 3 stays 3, and anything else,
     * including the 0 from requestMessageBySrcId, becomes 4. For example, a list requested with
     * msgType 1 yields rows of type 5. Day and month strings are formatted from the message time
     * with the patterns dd and MM.
     */
    public List<MessageStatusBean> change(int type, MessageListBean messageListBean) {
        List<MessageStatusBean> statuses = new ArrayList<>();
        // An empty data list gives an empty result list.
        for (MessageBean bean : messageListBean.getDatas()) {
            MessageStatusBean statusBean = new MessageStatusBean();
            statusBean.setChecked(false);
            statusBean.setEdit(false);
            if (type == 1) {
                statusBean.setType(5);
            } else if (type == 2) {
                statusBean.setType(2);
            } else if (type == 3) {
                statusBean.setType(3);
            } else {
                statusBean.setType(4);
            }
            statusBean.setData(bean);
            statusBean.setDay(TimeUtils.format(statusBean.getData().getTime(), "dd"));
            statusBean.setMonth(TimeUtils.format(statusBean.getData().getTime(), "MM"));
            statuses.add(statusBean);
        }
        return statuses;
    }

    @Override
    public void cancelAll() {
        // Cancels the pending requests of both business objects, without the null checks that
        // onDestroy uses.
        business.cancelAll();
        mMessageBusiness.cancelAll();
    }


    @Override
    public void hasReadMessageByIds(int msgType, String msgSrcId, final Result<Boolean> result) {
        result.networkState.postValue(NetworkState.LOADING);
        // Marks the messages of one source as read. The flow mirrors deleteMessageByIds, posting
        // SUCCESS before the Boolean.
        business.hasReadMessageList(msgType, msgSrcId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.SUCCESS);
                result.t.postValue(aBoolean);
            }
        });
    }

    @Override
    public void hasReadAllMessages(int msgType, final Result<Boolean> result) {
        result.networkState.postValue(NetworkState.LOADING);
        // Same flow as hasReadMessageByIds, but for every message of msgType.
        business.hasReadAllMessage(msgType, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.SUCCESS);
                result.t.postValue(aBoolean);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The release here is guarded by null checks, while cancelAll calls both objects directly.
        if (business != null) {
            business.onDestroy();
        }
        if (mMessageBusiness != null) {
            mMessageBusiness.onDestroy();
        }
    }
}
