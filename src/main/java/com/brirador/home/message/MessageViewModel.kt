/*
 * Turns MessageModel's callbacks into LiveData for MessageActivity: load and updateStatus pass
 * straight to the model, and its answers come back through onLoadFinish and onLoadFail.
 */
package com.brirador.home.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirador.base.model.BaseModel
import com.brirador.home.message.bean.MessageBean

/**
 * 消息中心：列表和失败提示来自 MessageModel
 */
class MessageViewModel : ViewModel(), BaseModel.IBaseModelListener<ArrayList<MessageBean>> {
    /**
     * Registered at construction, so the callbacks are wired before the first load.
     */
    private val model = MessageModel().also { it.register(this) }

    private val _messageList = MutableLiveData<ArrayList<MessageBean>>()
    val messageList: LiveData<ArrayList<MessageBean>> = _messageList

    private val _failedResult = MutableLiveData<String>()
    val failedResult: LiveData<String> = _failedResult

    fun load() {
        model.load()
    }

    /** Marks the message read; the list then reloads. */
    fun updateStatus(messageId: Int) {
        model.updateStatus(messageId)
    }

    override fun onLoadFinish(data: ArrayList<MessageBean>) {
        _messageList.value = data
    }

    override fun onLoadFail(prompt: String?) {
        // setValue must run on the main thread; a null prompt becomes an empty string.
        _failedResult.value = prompt ?: ""
    }
}
