package com.fennotec.pontexlife.utils;

import org.json.JSONObject;

/** Reads a field of a JSON object, with a default where it is missing. */
public class JSONUtils {

    public static String getJSONString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key, "");
    }

    public static int getJSONInt(JSONObject object, String key) {
        return object == null ? -1 : object.optInt(key, -1);
    }

    public static boolean getJSONBoolean(JSONObject object, String key) {
        return object != null && object.optBoolean(key, false);
    }
}
