package com.brirador.user.bean

import com.brirador.common.bean.home.Data

/**
 * 个人中心菜单分组: menuName "cardMenu" (卡片菜单) or "listMenu" (列表菜单) with its menus.
 */
data class MenuWrapperBean(val menuName: String, val menuList: List<Data>)
