/*
 * Decides where the device panel's "more" menu is loaded from and hands the request to that
 * source. getMenuList stores the context, then checks the bundled configList.json. When its
 * "deviceDetail" entry parses to a non-empty list and enableJsonConfig is true, a cloud source is
 * used; otherwise a local one is used. The chosen source gets the device data first and the
 * callback after that.
 */
package com.tuya.smart.panel.usecase.panelmore.data

import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONReader
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.usecase.panelmore.bean.PanelMoreConfigBean
import com.tuya.smart.panel.usecase.panelmore.data.source.IPanelMoreSource
import com.tuya.smart.panel.usecase.panelmore.data.source.PanelMoreCloudSource
import com.tuya.smart.panel.usecase.panelmore.data.source.PanelMoreLocalSource
import com.tuya.smart.uispec.list.bean.IUIItemBean

import java.io.InputStreamReader

open class PanelMoreRepositoryImpl : IPanelMoreRepository {

    private val JSON_FILE = "configList.json"

    private val JSON_LOCATION = "deviceDetail"

    protected var mJsonConfigList: List<PanelMoreConfigBean>? = null

    /**
     * Set at the start of getMenuList. readJsonConfig reads assets through it, so readJsonConfig
     * must not run before that assignment.
     */
    protected lateinit var mContext: Context

    protected lateinit var iPanelMoreSource: IPanelMoreSource

    /**
     * 是否启用json配置，目前的策略是通过json读取数据，但是下面字段设置成false可不读
     */
    protected var enableJsonConfig = true

    override fun getMenuList(
        ctx: Context, devId: String, panelName: String?, panelPosition: String?,
        otaStatus: Int, callback: ITuyaResultCallback<List<IUIItemBean>>?
    ) {
        mContext = ctx
        // readJsonConfig is evaluated first, so the asset is parsed even when enableJsonConfig is
        // false.
        iPanelMoreSource = if (readJsonConfig() && enableJsonConfig) {
            PanelMoreCloudSource(ctx)
        } else {
            PanelMoreLocalSource(ctx)
        }
        iPanelMoreSource.setBaseData(devId, panelName, panelPosition, otaStatus)
        iPanelMoreSource.getMenuList(callback)

    }


    /**
     * Returns true only when the "deviceDetail" array holds at least one item. Any exception, such
     * as a missing asset or malformed JSON, gives false.
     */
    open fun readJsonConfig(): Boolean {
        return try {
            val am = mContext.assets
            val inputStream = am.open(JSON_FILE)
            val json = inputStream.use { stream ->
                JSONReader(InputStreamReader(stream, "utf-8")).use { reader ->
                    JSONObject.parseObject(reader.readString())
                }
            }
            val jsonConfigStr = json.getString(JSON_LOCATION)
            val jsonConfigList = JSON.parseArray(jsonConfigStr, PanelMoreConfigBean::class.java)
            jsonConfigList.size > 0
        } catch (e: Exception) {
            false
        }
    }

}
