/*
 * Delegates fetching of the setting menu list to one data source picked at construction. A null
 * parse result for the "setting" section of configList.json selects the local source; any other
 * result selects the remote one.
 */
package com.tuya.com.personal_setting.data

import com.tuya.com.personal_setting.data.source.ISettingDataSource
import com.tuya.com.personal_setting.data.source.SettingLocalDataSource
import com.tuya.com.personal_setting.data.source.SettingRemoteDataSource
import com.tuya.smart.perosnal_about.utils.PersonalMenuJsonFileParser
import com.tuyasmart.stencil.bean.MenuBean

/**
 * 本地、网络数据仓库
 */
class SettingRepositoryImpl : ISettingRepository {
    var settingDataSource: ISettingDataSource

    /**
     * 设置首个本地、网络数据仓库
     */
    init {
        val json = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "setting")
        // The choice is made only once here, so a later change to the config file has no effect on
        // an existing instance.
        settingDataSource = if (json == null) {
            SettingLocalDataSource()
        } else {
            SettingRemoteDataSource()
        }
    }

    /**
     * 获取列表
     */
    override fun getSettingMenuList(): List<MenuBean>? {
        return settingDataSource.getSettingMenuList()
    }

    fun getCacheDir() {
    }



}
