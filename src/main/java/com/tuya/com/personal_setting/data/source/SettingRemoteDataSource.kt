package com.tuya.com.personal_setting.data.source

import com.tuya.smart.perosnal_about.utils.PersonalMenuJsonFileParser
import com.tuyasmart.stencil.bean.MenuBean

/**
 * The settings' rows as the app's menu config (configList.json, section "setting") lists them, in its order;
 * a row whose item is not offered here is left out.
 */
class SettingRemoteDataSource : BaseSettingDataSource() {
    override fun getSettingMenuList(): List<MenuBean> {
        val list: MutableList<MenuBean> = ArrayList()
        val config = PersonalMenuJsonFileParser.readJsonFileAndParse("configList.json", "setting") ?: return list
        for (item in config) {
            val menu: MenuBean? = when (item.type) {
                "empty" -> getEmptyMenu()
                "account" -> getAccountMenu()
                "sound" -> getSoundMenu()
                "push" -> getPushMenu()
                "scan" -> getDeviceScanMenu()
                "about" -> getAboutMenu()
                "network" -> getDiagnosisMenu()
                "cache" -> getCacheMenu()
                "language-debug" -> getLanguageMenu()
                "language" -> getDeveloperDebugMenu()
                "logout" -> getLogOutMenu()
                else -> null
            }
            menu?.let { list.add(it) }
        }
        return list
    }
}
