/*
 * A menu source that separates setting the device's data, in setBaseData, from fetching the rows
 * through an optional callback.
 */
package com.tuya.smart.panel.usecase.panelmore.data.source

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.uispec.list.bean.IUIItemBean

interface IPanelMoreSource {
    fun setBaseData(devId: String, panelName: String?, panelPosition: String?, otaStatus: Int)

    fun getMenuList(callback: ITuyaResultCallback<List<IUIItemBean>>?)
}
