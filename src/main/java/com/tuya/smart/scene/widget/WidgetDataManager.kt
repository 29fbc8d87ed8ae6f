/*
 * Keeps the current manual scenes and a widget-ready copy of them in memory, and mirrors that copy
 * into secure preferences so the widget still has data after a process restart. Assigning
 * manualList maps each scene to a WidgetSceneData, writes the list's JSON and its size to
 * preferences, and then replaces the in-memory cache. Reading widgetSceneList returns that cache,
 * and only parses the stored JSON when the cache is empty but a stored size above zero shows that
 * data was saved earlier.
 */
package com.tuya.smart.scene.widget

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.scene.model.NormalScene

/**
 * 主要负责:
 * 1、记录当前所有手动执行场景
 * 2、提供Widget所需的数据列表
 * 3、管理Widget的数据持久化相关
 */
internal object WidgetDataManager {

    private val TAG = "WidgetDataManager"

    private const val KEY_PRE_CACHE_BEANS = "key_pre_cache_beans_scene"
    /**
     * The stored count lets the getter decide whether a restore is worth trying without reading or
     * parsing the JSON string.
     */
    private const val KEY_PRE_CACHE_BEANS_SIZE = "key_pre_cache_beans_scene.size"

    private var widgetSceneCache: List<WidgetSceneData> = emptyList()

    /**
     * 获取当前Manual类型的场景列表。
     */
    var manualList : List<NormalScene> = emptyList()
        set(value) {
            field = value

            val widgetDataList : List<WidgetSceneData> = value.map {
                // The scene name is passed twice, so it fills two separate fields of the widget
                // entry.
                WidgetSceneData(it.coverIcon, it.name, it.name, it.displayColor, it.id)
            }

            // Persisting runs before the cache swap, so if the write throws, widgetSceneCache
            // keeps its previous list even though field already holds the new scenes.
            saveWidgetSceneData(widgetDataList)
            widgetSceneCache = widgetDataList
        }

    val widgetSceneList: List<WidgetSceneData>
        get() {
            // Example: after a restart the cache is empty and the stored size is 3, so the else
            // branch restores from JSON; an empty manual list stores size 0 and returns the empty
            // cache here.
            if (widgetSceneCache.isNotEmpty() || TYSecurityPreferenceGlobalUtil.getInt(KEY_PRE_CACHE_BEANS_SIZE) <= 0) {

                L.i(TAG, "field: $widgetSceneCache")

                return widgetSceneCache
            } else {
                // 内存中没有数据时从持久化缓存恢复
                L.d(TAG, "Restore Widget scene datas from Persistence layer.")
                // The restored list is returned but not kept in widgetSceneCache, so each read
                // repeats the parse until manualList is assigned again.
                val backupWidgetDataList = restoreDataFromCache()
                L.d(TAG, "restore data is: $backupWidgetDataList")

                return backupWidgetDataList
            }
        }

    /**
     * 存储场景到缓存
     */
    private fun saveWidgetSceneData(data: List<WidgetSceneData>?) {
        data?.let {

            val json = JSON.toJSONString(it)
            L.d(TAG, "Widget scene datas write to, jsonStr: $json")

            // The size is written before the JSON, and both keys are always overwritten together.
            TYSecurityPreferenceGlobalUtil.set(KEY_PRE_CACHE_BEANS_SIZE, it.size)
            TYSecurityPreferenceGlobalUtil.set(KEY_PRE_CACHE_BEANS, json)
        }
    }

    /**
     * 获取缓存的场景
     */
    private fun restoreDataFromCache(): List<WidgetSceneData> {
        val jsonArray = TYSecurityPreferenceGlobalUtil.getString(KEY_PRE_CACHE_BEANS)
        var result: List<WidgetSceneData>? = null

        jsonArray?.let {


            L.d(TAG, "Widget scene datas deserialze from, jsonStr: $jsonArray")
            try {
                // Any exception from parsing is caught below and turns into an empty list, so
                // callers never see the failure.
                result = JSONArray.parseArray(jsonArray, WidgetSceneData::class.java)

                result?.run {
                    for (data in this) {
                        // Entries whose executeStatus is empty fall back to their title.
                        if (data.executeStatus.isEmpty()) {
                            data.executeStatus = data?.title ?: ""
                        }
                    }
                }
            } catch (e: Exception) {
                L.e(TAG, e.message, e)
                result = emptyList()
            }
        }

        // A null here means no stored string or a null parse result, and both become an empty
        // list.
        return result ?: emptyList()
    }

}
