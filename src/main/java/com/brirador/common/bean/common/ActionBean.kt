package com.brirador.common.bean.common

import com.brirador.common.bean.common.type.ActionType

/**
 * 菜单点击动作：跳转类型和跳转值（链接、"native" 或提示语）
 */
data class ActionBean(val type: ActionType, val value: String)
