/*
 * Saves values to and reads them from the default MMKV instance through one lazily created shared
 * helper. A map is saved as a one-element JSON array that holds the Gson form of the map, and it
 * is read back as a map of string values. A single object is stored as its Gson JSON string and
 * parsed back into the class the caller names. MMKV must be initialised before the first
 * getInstance call, because the constructor fetches the default instance.
 */
package com.brirador.core.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MMKV
 */
public class MmkvHelper {

    public static MmkvHelper getInstance() {
        return MmkvHolder.INSTANCE;
    }

    /**
     * Static, but it is only assigned by the single constructor run, which happens when the holder
     * class loads.
     */
    private static MMKV mmkv;

    private MmkvHelper() {
        mmkv = MMKV.defaultMMKV();
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 存入Map数据
     */
    public void saveInfo(String key, Map<String, Object> infoMap) {
        Gson gson = new Gson();
        JSONArray array = new JSONArray();
        JSONObject object = null;
        try {
            // If this conversion fails, object stays null and that null is what goes into the
            // array.
            object = new JSONObject(gson.toJson(infoMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map is wrapped in an array because getInfo reads the stored value back as a list of
        // objects.
        array.put(object);
        mmkv.encode(key, array.toString());
    }

    /**
     * 获取Map数据
     */
    public Map<String, String> getInfo(String key) {
        Map<String, String> map = new HashMap<>();
        // A missing key gives an empty string, which fails to parse, so the catch below returns
        // the empty map.
        String spString = mmkv.decodeString(key, "");
        JSONArray array;
        try {
            array = new JSONArray(spString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getString turns every value into text, so a stored number 5 comes back
                        // as "5", and a nested map comes back as its JSON text.
                        String value = jsonObject.getString(name);
                        map.put(name, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

    /**
     * 获取对象
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // Both a missing key and an empty stored string give null.
        String data = mmkv.decodeString(key, null);
        if (!TextUtils.isEmpty(data)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            return gson.fromJson(data, clazz);
        } else {
            return null;
        }
    }

    /**
     * 存入对象
     */
    public void putObject(String data, Object value) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        mmkv.encode(data, gson.toJson(value));
    }

    /**
     * 内部类(单例模式)
     */
    private static class MmkvHolder {
        /**
         * The holder idiom: the instance is built only when getInstance first touches this class,
         * and class loading makes that happen once.
         */
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }
}
