package com.tuya.smart.panel.usecase.panelmore.bean

import com.tuya.smart.uispec.list.bean.IUIItemBean

/** A row of the "more" menu: what it does (key) and its text. */
class PanelMoreItemBean(val key: String, val title: String) : IUIItemBean {
    companion object {
        const val SHARE_DEVICE = "share_device"
        const val CREATE_GROUP = "create_group"
        const val REMOVE_DEVICE = "remove_device"
    }
}
