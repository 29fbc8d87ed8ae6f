/*
 * Handles settings actions by routing menu clicks to pages or events, and relays logout and user
 * info refresh results from SDK calls to optional callbacks. The menu list comes from a
 * SettingRepositoryImpl that is created together with this object.
 */
package com.tuya.com.personal_setting.data

import android.content.Context
import android.text.TextUtils
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personalsdk.usecase.ITuyaSettingUseCase
import com.tuya.smart.sdk.api.IResultCallback
import com.tuyasmart.stencil.bean.MenuBean
import com.tuyasmart.stencil.utils.LoginHelper

/**
 * 设置业务
 */
class TuyaDefaultSettingUseCase(context: Context): ITuyaSettingUseCase {

    var mContext: Context
    var settingRepository = SettingRepositoryImpl()

    init {
        mContext = context
    }

    override fun executeMenuBean(menu: MenuBean?) {
        // A null menu throws here. A "cache" tag sends the global clear event and then calls
        // clearCache, "about" routes only when the uri is non-empty, and any other tag routes its
        // uri directly.
        val tag: String = menu!!.getTag()
        if ("cache".equals(tag)) {
            UrlRouter.sendEvent("global_clear_event")
            clearCache()
        }else if("about".equals(tag)){
            gotoUrlActivity(menu)
        }else {
            UrlRouter.execute(mContext, menu.uri)
        }
    }

    override fun exitLogin(listener: ILogoutCallback?) {
        // The SDK result is passed through unchanged, and a null listener simply drops it.
        LoginHelper.logoutServer(object : com.tuya.smart.android.user.api.ILogoutCallback {
            override fun onSuccess() {
                listener?.let {
                    it.onSuccess()
                }
            }
            override fun onError(errorCode: String, errorMsg: String) {
                listener?.let {
                    it.onError(errorCode, errorMsg)
                }
            }})
    }

    override fun getSettingMenuLit(): ArrayList<MenuBean?> {
        val menuList : List<MenuBean>? = settingRepository.getSettingMenuList()
        // The cast needs the repository to return a non-null ArrayList; a null list or any other
        // List type throws here.
        return menuList as ArrayList<MenuBean?>
    }

    override fun getCacheSize(): String {
        return ""
    }

    override fun clearCache(){

    }

    private fun gotoUrlActivity(menuBean: MenuBean) {
        val uri = menuBean.uri
        // A null or empty uri makes the "about" click do nothing.
        if (TextUtils.isEmpty(uri)) {
            return
        }
        UrlRouter.execute(mContext, uri)
    }

    override fun updateUserInfo(callback: IResultCallback?) {
        // Both outcomes are forwarded as is, and the call does nothing further when the callback
        // is null.
        TuyaHomeSdk.getUserInstance().updateUserInfo(object : com.tuya.smart.sdk.api.IResultCallback {
            override fun onError(code: String, error: String) {
                callback?.let {
                    it.onError(code, error)
                }
            }
            override fun onSuccess() {
                callback?.let {
                    it.onSuccess()
                }
            }});
    }
}
