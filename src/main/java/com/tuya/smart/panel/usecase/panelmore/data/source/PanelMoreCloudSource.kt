/*
 * Reads the bundled configList.json from the app's assets and takes its deviceDetail array as
 * config beans. It passes their keys to items() and answers synchronously, on the calling thread.
 */
package com.tuya.smart.panel.usecase.panelmore.data.source

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.usecase.panelmore.bean.PanelMoreConfigBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

/** The menu the app configures (configList.json, "deviceDetail"): its rows, in its order. */
class PanelMoreCloudSource(context: Context) : PanelMoreLocalSource(context) {
    override fun getMenuList(callback: ITuyaResultCallback<List<IUIItemBean>>?) {
        // use closes the reader even when reading fails; a missing asset throws out of this method
        // instead of reaching the callback.
        val json = context.assets.open("configList.json").bufferedReader().use { it.readText() }
        val config = JSON.parseArray(JSONObject.parseObject(json).getString("deviceDetail"), PanelMoreConfigBean::class.java)
        // mapNotNull drops entries without a key, so only real keys reach items(), in the order
        // the file lists them.
        callback?.onSuccess(items(config.mapNotNull { it.key }))
    }
}
