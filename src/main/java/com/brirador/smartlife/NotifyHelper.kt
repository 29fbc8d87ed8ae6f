/*
 * Registers this singleton with PushMessageHandler when init is called, and only logs each
 * custom-action message it is handed.
 */
package com.brirador.smartlife

import com.brirador.ability.push.IPushMessageHandler
import com.brirador.ability.push.PushMessageHandler
import com.orhanobut.logger.Logger

object NotifyHelper : IPushMessageHandler {
    fun init() {
        PushMessageHandler.init(this)
    }

    override fun dealWithCustomAction(message: String) {
        Logger.d("dealWithCustomAction:$message")
    }
}
