package com.tuya.com.personal_setting.data.source

import com.tuyasmart.stencil.bean.MenuBean

/** A source of the settings' rows. */
interface ISettingDataSource {
    fun getSettingMenuList(): List<MenuBean>?
}
