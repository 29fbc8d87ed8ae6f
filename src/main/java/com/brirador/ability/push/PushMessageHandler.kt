/*
 * Queues push events through send and, on this handler's thread, turns a RECEIVE_MESSAGE_DATA
 * payload into JSON for the IPushMessageHandler registered by init; such payloads are dropped
 * until init has been called.
 */
package com.brirador.ability.push

import android.os.Handler
import android.os.Message
import com.brirador.base.utils.GsonUtils

object PushMessageHandler : Handler() {

    private var iPushMessageHandler: IPushMessageHandler? = null

    const val RECEIVE_MESSAGE_DATA = 0

    const val RECEIVE_CLIENT_ID = 1

    const val RECEIVE_ONLINE_STATE = 2

    const val SHOW_TOAST = 3


    fun init(iPushMessageHandler: IPushMessageHandler) {
        this.iPushMessageHandler = iPushMessageHandler
    }

    fun send(msg: Message) {
        sendMessage(msg)
    }

    override fun handleMessage(msg: Message) {
        // Other what codes, including the client-id, online-state and toast ones, match no branch
        // and are ignored.
        when (msg.what) {
            RECEIVE_MESSAGE_DATA -> {
                if (iPushMessageHandler != null) {
                    GsonUtils.toJson(msg.obj).apply {
                        iPushMessageHandler!!.dealWithCustomAction(this)
                    }
                }
            }
        }
    }
}
