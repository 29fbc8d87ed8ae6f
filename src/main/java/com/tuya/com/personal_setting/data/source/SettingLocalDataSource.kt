/*
 * Builds the ordered list of menu entries for the settings screen from the inherited menu getters,
 * putting a blank spacer entry between groups. The list always holds the account, sound, push,
 * device scan, about, diagnosis and cache entries. The language, developer debug and logout
 * entries are added only when their conditions hold.
 */
package com.tuya.com.personal_setting.data.source

import com.tuyasmart.stencil.app.ApiConfig
import com.tuyasmart.stencil.app.Wgine
import com.tuyasmart.stencil.bean.MenuBean

import java.util.ArrayList

/**
 * setting 静态资源管理
 */
class SettingLocalDataSource : BaseSettingDataSource() {
    override fun getSettingMenuList(): List<MenuBean> {
        return getDefaultMenuBeans()
    }

    /**
     * Every call builds a new list. Each `!!` throws a NullPointerException if that getter returns
     * null, so those entries are treated as always present.
     */
    private fun getDefaultMenuBeans(): List<MenuBean> {
        val list: MutableList<MenuBean> = ArrayList()
        list.add(getEmptyMenu())
        val data1 = getAccountMenu()
        list.add(data1!!)
        list.add(getEmptyMenu())
        val accountSecurity = getSoundMenu()
        list.add(accountSecurity!!)
        val accountPush = getPushMenu()
        list.add(accountPush!!)
        val deviceScan = getDeviceScanMenu()
        list.add(deviceScan!!)
        list.add(getEmptyMenu())
        val bestSmart = getAboutMenu()
        list.add(bestSmart!!)
        list.add(getEmptyMenu())
        val diagnosis = getDiagnosisMenu()
        list.add(diagnosis!!)
        val cache = getCacheMenu()
        list.add(cache!!)
        // The language entry appears in every environment except ONLINE.
        if (Wgine.getEnv() != ApiConfig.EnvConfig.ONLINE) {
            val language = getLanguageMenu()
            list.add(language!!)
        }
        // getDeveloperDebugMenu is called once here as a check and again to add the entry. When it
        // returns null, neither the entry nor its spacer is added.
        if (getDeveloperDebugMenu() != null) {
            list.add(getEmptyMenu())
            val debug = getDeveloperDebugMenu()
            list.add(debug!!)
        }
        // The logout entry follows the same pattern: its spacer is added only when the entry
        // exists.
        if (getLogOutMenu() != null) {
            list.add(getEmptyMenu())
            val logout = getLogOutMenu()
            list.add(logout!!)
        }
        return list
    }
}
