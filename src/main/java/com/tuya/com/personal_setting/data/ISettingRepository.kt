package com.tuya.com.personal_setting.data

import com.tuyasmart.stencil.bean.MenuBean

/** Where the settings' rows come from. */
interface ISettingRepository {
    fun getSettingMenuList(): List<MenuBean>?
}
