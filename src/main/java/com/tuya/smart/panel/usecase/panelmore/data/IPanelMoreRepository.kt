/*
 * Builds the menu rows of a device panel and delivers them through the callback, which may be
 * null, rather than as a return value.
 */
package com.tuya.smart.panel.usecase.panelmore.data

import android.content.Context
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.uispec.list.bean.IUIItemBean

/** The rows of a device panel's "more" menu. */
interface IPanelMoreRepository {
    fun getMenuList(
        ctx: Context, devId: String, panelName: String?, panelPosition: String?,
        otaStatus: Int, callback: ITuyaResultCallback<List<IUIItemBean>>?
    )
}
