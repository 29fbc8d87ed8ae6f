/*
 * Converts a value into a typed model by serializing it to JSON with GsonUtils and parsing it
 * back. getArray parses the whole array into clazz.
 */
package com.brirador.common.helper

import com.brirador.base.utils.GsonUtils
import org.json.JSONArray
import org.json.JSONException

object ModelHelper {

    /**
     * The value must serialize to a JSON array, or JSONArray throws JSONException. An empty array
     * returns null; otherwise only the first element is parsed.
     */
    @Throws(JSONException::class)
    fun <T> getObject(any: Any?, clazz: Class<T>): T ? {
        val jsonArray = JSONArray(GsonUtils.toJson(any))
        return if (jsonArray.length() > 0) {
            GsonUtils.fromLocalJson(jsonArray.getJSONObject(0).toString(), clazz)
        } else {
            null
        }
    }

    fun <T> getArray(any: Any?, clazz: Class<T>): T? {
        val jsonArray = JSONArray(GsonUtils.toJson(any))
        return GsonUtils.fromLocalJson(jsonArray.toString(), clazz)
    }

}
