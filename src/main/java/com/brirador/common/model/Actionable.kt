/*
 * Lets a menu item expose its navigation fields so that the action property derives an ActionBean
 * through ActionCreator, which is recomputed on every read.
 */
package com.brirador.common.model

import com.brirador.common.bean.common.ActionBean

interface Actionable {
    val action: ActionBean
        get() = ActionCreator().defineOnClickAction(this)

    // 1 - 小程序
    // 5 - 社区
    // 其他 - 按菜单编码或链接处理
    fun actionTargetType(): Int
    fun actionElementCode(): String
    fun actionElementName():String
    fun actionExternalUrl(): String
    fun actionInternalUrl(): String
    fun actionMiniProgramAppId(): String
    fun actionMiniProgramPath(): String
    fun actionMiniProgramUsername(): String
    fun needAuthFlag(): Int

}
