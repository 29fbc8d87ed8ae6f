/*
 * Supplies the panel's "more" menu without any configuration. setBaseData keeps only the device id
 * and ignores the panel name, position and OTA status. getMenuList hands the callback three fixed
 * rows, built by items, which maps each known key to a row titled from a string resource.
 */
package com.tuya.smart.panel.usecase.panelmore.data.source

import android.content.Context
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.R
import com.tuya.smart.panel.usecase.panelmore.bean.PanelMoreItemBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

/** The built-in menu, for an app that configures none: every row this module knows. */
open class PanelMoreLocalSource(protected val context: Context) : IPanelMoreSource {
    /**
     * Empty until setBaseData runs, and only setBaseData writes it in this class.
     */
    protected var devId: String = ""

    override fun setBaseData(devId: String, panelName: String?, panelPosition: String?, otaStatus: Int) {
        this.devId = devId
    }

    override fun getMenuList(callback: ITuyaResultCallback<List<IUIItemBean>>?) {
        // With a null callback the safe call skips its argument, so no rows are built at all;
        // otherwise the order is share, group, remove.
        callback?.onSuccess(items(listOf(PanelMoreItemBean.SHARE_DEVICE, PanelMoreItemBean.CREATE_GROUP, PanelMoreItemBean.REMOVE_DEVICE)))
    }

    /** The rows for the keys this module knows, in the given order. */
    protected fun items(keys: List<String>): List<IUIItemBean> = keys.mapNotNull { key ->
        when (key) {
            // Unknown keys map to null and mapNotNull drops them, so items(listOf("x",
            // SHARE_DEVICE)) yields only the share row.
            PanelMoreItemBean.SHARE_DEVICE -> PanelMoreItemBean(key, context.getString(R.string.panel_more_share_device))
            PanelMoreItemBean.CREATE_GROUP -> PanelMoreItemBean(key, context.getString(R.string.panel_more_create_group))
            PanelMoreItemBean.REMOVE_DEVICE -> PanelMoreItemBean(key, context.getString(R.string.panel_more_remove_device))
            else -> null
        }
    }
}
