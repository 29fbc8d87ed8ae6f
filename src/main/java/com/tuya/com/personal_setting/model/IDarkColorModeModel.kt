package com.tuya.com.personal_setting.model

/** The app's look (dark mode): 1 dark, 2 normal, 3 as the system. */
interface IDarkColorModeModel {
    fun enableFollowSystem()

    fun disableFollowSystem(): Int

    fun enableNormalMode()

    fun enableDarkMode()

    fun getAppUiMode(): Int

    fun isSupportDarkMode(): Boolean

    fun onDestroy()
}
