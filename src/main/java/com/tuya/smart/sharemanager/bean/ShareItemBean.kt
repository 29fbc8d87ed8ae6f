package com.tuya.smart.sharemanager.bean

import com.tuya.smart.sharemanager.constant.ShareType
import com.tuya.smart.uispec.list.bean.IUIItemBean

/** One way to share: its name and icon resources; followByTheme draws the icon in the theme colour. */
class ShareItemBean(val titleRes: Int, val iconRes: Int, val type: ShareType) : IUIItemBean {
    var isFollowByTheme = false
        private set

    fun setFollowByTheme(follow: Boolean) {
        isFollowByTheme = follow
    }
}
