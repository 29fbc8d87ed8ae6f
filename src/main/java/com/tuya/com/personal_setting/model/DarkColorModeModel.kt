/*
 * Controls the app's light and dark display modes by passing each call straight to the static
 * TyTheme methods, with no state of its own.
 */
package com.tuya.com.personal_setting.model

import android.content.Context

import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.theme.TyTheme

class DarkColorModeModel constructor(
    context: Context,
    safeHandler: SafeHandler
) : BaseModel(context, safeHandler), IDarkColorModeModel {

    /**
     * These string tags name entries on the dark mode screen. Nothing in this class reads them.
     */
    companion object {
        val MENU_TAG_TYPE_EMPTY = "empty";
        val MENU_TAG_TYPE_DARK_MODE_SWITCH = "dark_mode_switch";
        val MENU_TAG_TYPE_DARK_MODE = "dark_mode"


    }

    override fun enableFollowSystem() {
        return TyTheme.enableFollowSystem()
    }

    /**
     * Unlike the other switches, this one returns the Int that TyTheme gives back.
     */
    override fun disableFollowSystem(): Int {
        return TyTheme.disableFollowSystem()
    }

    override fun enableNormalMode() {
        return TyTheme.enableNormalMode()
    }

    override fun enableDarkMode() {
        return TyTheme.enableDarkMode()
    }

    override fun getAppUiMode(): Int {
        return TyTheme.getAppUiMode()
    }

    override fun isSupportDarkMode(): Boolean {
        return TyTheme.isSupportDarkMode()
    }

    /**
     * Left empty because the model holds nothing that needs releasing.
     */
    override fun onDestroy() {
    }
}
