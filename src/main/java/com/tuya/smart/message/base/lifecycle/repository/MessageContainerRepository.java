/*
 * The message-centre tabs. getMessageList returns the list directly, while requestMessageNew
 * answers by setting the LiveData the caller passes in.
 */
package com.tuya.smart.message.base.lifecycle.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tuya.smart.message.base.bean.MessageContainerBean;

import java.util.List;

/** The message centre's tabs and their unread dots. */
public interface MessageContainerRepository {
    void requestMessageNew(Context context, MutableLiveData<List<MessageContainerBean>> beans);

    List<MessageContainerBean> getMessageList(Context context);

    void cancelAll();
}
