package com.brirador.ability.push

/**
 * 推送消息的处理者，由 PushMessageHandler.init 注册
 */
interface IPushMessageHandler {
    fun dealWithCustomAction(message: String)
}
