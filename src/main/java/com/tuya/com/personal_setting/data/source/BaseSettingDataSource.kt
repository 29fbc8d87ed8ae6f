/*
 * Builds the individual MenuBean entries for a settings screen, while the list itself comes from
 * subclasses, since getSettingMenuList returns null here. Each builder sets a title and tag, then
 * calls makeMockData, which copies tag, title and subtitle into a new IMenuBean set as the menu's
 * data. Because of that copy, a subtitle must be set before makeMockData, and data.click only
 * after it. Builders for entries that depend on environment, user flags, config or login type
 * return null when the entry should not appear, so callers must skip nulls.
 */
package com.tuya.com.personal_setting.data.source

import android.os.Environment
import android.text.SpannableString
import com.tuya.com.personal_setting.SettingRouterConstants
import com.tuya.com.personal_setting.model.SettingModel
import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.loginapi.LoginUserService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personal.R
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.tuyapackconfig.PackConfig
import com.tuyasmart.stencil.app.ApiConfig
import com.tuyasmart.stencil.app.Wgine
import com.tuyasmart.stencil.bean.IMenuBean
import com.tuyasmart.stencil.bean.MenuBean
import com.tuyasmart.stencil.utils.PreferencesUtil
import com.tuyasmart.stencil.utils.StorageUtil
import java.io.File

open class BaseSettingDataSource: ISettingDataSource {

    /**
     * Filled on the first getCacheDir call and reused after that.
     */
    private var mCacheDirList: List<String>? = null
    /**
     * Always 0, so the language menu shows the first entry of mLangList; an empty list makes that
     * lookup throw.
     */
    val langIndex = 0
    var mLangList: MutableList<String> = ArrayList()

    /**
     * Copies the language array and drops the entry equal to lang_span unless the theme attribute
     * is_spain_support is true; e.g. [a, span, b] with the flag false gives [a, b].
     */
    init {
        val langSource =
            MicroContext.getApplication().resources.getStringArray(R.array.setting_lang_list)
        val typedArray = MicroContext.getApplication().obtainStyledAttributes(intArrayOf(com.tuya.smart.base.R.attr.is_spain_support))
        val hasSpain = typedArray.getBoolean(0, false)
        // Releases the TypedArray once the flag has been read, as the platform requires.
        typedArray.recycle()
        val spanLang = MicroContext.getApplication().getString(R.string.lang_span)

        for (lang in langSource) {
            if (spanLang == lang) {
                if (hasSpain) {
                    mLangList.add(lang)
                }
                // Skips the unconditional add below, so a matching entry is added once when
                // supported and not at all otherwise.
                continue
            }
            mLangList.add(lang)
        }
    }
    open override fun getSettingMenuList() : List<MenuBean>? {
        return null
    }

    fun getEmptyMenu(): MenuBean {
        val menu = MenuBean()
        menu.tag = "empty"
        return menu
    }

    fun getAccountMenu() : MenuBean {
        val accountMenu = MenuBean()
        accountMenu.setTitle(MicroContext.getApplication().getString(R.string.account))
        accountMenu.setTag("account")
        makeMockData(accountMenu)
        accountMenu.uri = SettingRouterConstants.getUri("personal_info")
        // Set after makeMockData, because that call replaces data with a new IMenuBean and would
        // drop an earlier value.
        accountMenu.data.click = "1"
        accountMenu.itemContentDesc = MicroContext.getApplication().getString(R.string.auto_test_center_account)
        return accountMenu
    }

    fun getSoundMenu() : MenuBean? {
        val soundMenu = MenuBean()
        soundMenu.setTitle(MicroContext.getApplication().getString(R.string.setting_voice))
        val state: Boolean = PreferencesUtil.getBoolean("setting_voice_state", false)
        // A stored true maps to switch mode 1 and false to 2, and a missing key defaults to false,
        // giving 2.
        val newMsgSwitchState = if (state) 1 else 2
        soundMenu.setSwitchMode(newMsgSwitchState)
        soundMenu.setTag("sound")
        makeMockData(soundMenu)
        return soundMenu
    }

    fun getPushMenu() : MenuBean {
        val pushMenu = MenuBean()
        pushMenu.setTitle(TuyaSdk.getApplication().getString(R.string.set_news))
        makeMockData(pushMenu)
        pushMenu.uri = SettingRouterConstants.getUri("push_setting")
        pushMenu.data.click = "1"
        pushMenu.tag = "push"
        return pushMenu
    }

    fun getAboutMenu() : MenuBean {
        val aboutMenu = MenuBean()
        aboutMenu.setTitle(MicroContext.getApplication().getString(R.string.menu_title_about))
        aboutMenu.setTag("about")
        makeMockData(aboutMenu)
        aboutMenu.iconResId = R.drawable.personal_about_about
        aboutMenu.icon = "ty_about_icon"
        aboutMenu.uri= SettingRouterConstants.getUri("about")
        aboutMenu.data.click = "1"
        aboutMenu.itemContentDesc =  MicroContext.getApplication().getString(R.string.auto_test_setting_about)
        return aboutMenu
    }

    fun getDiagnosisMenu() : MenuBean? {
        val diagnosisMenu = MenuBean()
        diagnosisMenu.setTitle(MicroContext.getApplication().getString(R.string.network_diagnosis))
        diagnosisMenu.setTag("network")
        diagnosisMenu.uri= SettingRouterConstants.getUri("netdiagnosis_home");
        makeMockData(diagnosisMenu)
        diagnosisMenu.data.click = "1"
        return diagnosisMenu
    }

    fun getCacheMenu() : MenuBean {
        val cacheMenu = MenuBean()
        cacheMenu.setTitle(MicroContext.getApplication().getString(R.string.ty_cache_cleaner))
        // Set before makeMockData so the size text is also copied into data.
        cacheMenu.setSubTitle(SpannableString(getCacheSize()))
        cacheMenu.setTag("cache")
        makeMockData(cacheMenu)
        cacheMenu.itemContentDesc =  MicroContext.getApplication().getString(R.string.auto_test_setting_clear)
        cacheMenu.data.click = "1"
        return cacheMenu
    }

    open fun getCacheSize(): String {
        // The text comes from SettingModel over the paths in getCacheDir; subclasses may override
        // either method.
        return SettingModel.getStorageSizeForM(getCacheDir())
    }

    open fun getCacheDir(): List<String>? {
        // Five paths are added on the first call: h5 and i18n under the Tuya cache directory, the
        // deletable cache directory, splash under internal cache and Camera/Cache under external
        // storage.
        if (mCacheDirList == null) {
            mCacheDirList = ArrayList()
            (mCacheDirList as ArrayList<String>).add(StorageUtil.getTuyaCacheDirectory() + "/h5")
            (mCacheDirList as ArrayList<String>).add(StorageUtil.getTuyaCacheDirectory() + "/i18n")
            (mCacheDirList as ArrayList<String>).add(StorageUtil.getTuyaDeletableCacheDirectory())
            val internal: File = StorageUtil.getInternalCacheDirectory(MicroContext.getApplication(), null)
            (mCacheDirList as ArrayList<String>).add(internal.absolutePath + "/splash")
            val external: File = Environment.getExternalStorageDirectory()
            (mCacheDirList as ArrayList<String>).add(external.absolutePath + "/Camera/Cache/")
        }
        return mCacheDirList
    }

    fun makeMockData(menuBean: MenuBean) {
        val iMenuBean = IMenuBean()
        iMenuBean.setTag(menuBean.getTag())
        iMenuBean.setTitle(menuBean.getTitle())
        // A null subtitle becomes an empty string in data.
        iMenuBean.setSubTitle(if (menuBean.getSubTitle() != null) menuBean.getSubTitle()
            .toString() else "")
        menuBean.setData(iMenuBean)
    }

    fun getLanguageMenu() : MenuBean? {
        // Shown only when the environment is not ONLINE.
        if (Wgine.getEnv() != ApiConfig.EnvConfig.ONLINE) {
            val languageMenu = MenuBean()
            languageMenu.setTitle(MicroContext.getApplication().getString(R.string.setting_lang_title))
            languageMenu.setSubTitle(SpannableString(mLangList.get(langIndex)))
            languageMenu.setTag("language-debug")
            makeMockData(languageMenu)
            languageMenu.data.click = "1"
            return languageMenu
        }
        return null
    }

    fun getDeveloperDebugMenu() : MenuBean? {
        val user: User? = TuyaHomeSdk.getUserInstance().user
        if (null != user && null != user.extras) {
            val extras: Map<String, Any> = user.extras
            // The flag must be an Int equal to 1; a value of another type makes the cast throw,
            // which is caught and printed, and the method then returns null.
            if (extras.containsKey("developer") && null != extras["developer"]) {
                try {
                    if ((extras["developer"] as Int) == 1) {
                        val developerDebugMenu = MenuBean()
                        developerDebugMenu.setTitle(MicroContext.getApplication().getString(R.string.ty_debug_language_mode))
                        val isOpenDebugMode: Boolean = StorageHelper.getBooleanValue("debug_key_is_open", false)
                        val isResourceDownload: Boolean = StorageHelper.getBooleanValue("debug_resource_is_download", false)
                        val isSavedLanguageAuto: Boolean = StorageHelper.getBooleanValue("saved_language_is_auto", true)
                        // Shows "on" if debug mode is open, resources are downloaded or the
                        // language is not auto; the defaults false, false and true give "off".
                        if (isOpenDebugMode || isResourceDownload || !isSavedLanguageAuto) {
                            developerDebugMenu.setSubTitle(SpannableString(MicroContext.getApplication().getString(R.string.ty_debug_language_on)))
                        } else {
                            developerDebugMenu.setSubTitle(SpannableString(MicroContext.getApplication().getString(R.string.ty_debug_language_off)))
                        }
                        developerDebugMenu.setTag("language")
                        makeMockData(developerDebugMenu)
                        developerDebugMenu.uri = SettingRouterConstants.getUri("multilingual_debug")
                        developerDebugMenu.data.click = "1"
                        return developerDebugMenu
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    fun getDeviceScanMenu() : MenuBean? {
        val isOpenDiscover: Boolean = MicroContext.getApplication().resources.getBoolean(R.bool.is_open_home_device_discover)
        // A PackConfig value takes precedence, and the resource boolean is used only as its
        // default.
        if (PackConfig.getBoolean("is_open_home_device_discover", isOpenDiscover)) {
            val discoverMenu = MenuBean()
            discoverMenu.setTitle(TuyaSdk.getApplication().getString(R.string.ty_open_home_device_discover))
            val isClose: Boolean = TYSecurityPreferenceGlobalUtil.getBoolean("home_device_discover_close")
            // This mapping is the reverse of the sound entry: a stored close flag of true gives 2
            // and false gives 1.
            val discoverState = if (isClose) 2 else 1
            discoverMenu.setSwitchMode(discoverState)
            discoverMenu.setTag("scan")
            makeMockData(discoverMenu)
            return discoverMenu
        }
        return null
    }

    fun getLogOutMenu() : MenuBean? {
        if (!isTemporaryUser()) {
            val logoutMenu = MenuBean()
            logoutMenu.setTitle(MicroContext.getApplication().getString(R.string.logout))
            logoutMenu.setTag("logout")
            makeMockData(logoutMenu)
            logoutMenu.data.click = "1"
            return logoutMenu
        }
        return null
    }

    fun isTemporaryUser(): Boolean {
        val loginService: LoginUserService? = MicroContext.getServiceManager()
            .findServiceByInterface(
                LoginUserService::class.java.name
            )
        // When no login service is registered the user counts as not temporary, so the logout
        // entry is shown.
        return if (null != loginService) {
            loginService.isTemporaryUser
        } else {
            false
        }
    }
}
