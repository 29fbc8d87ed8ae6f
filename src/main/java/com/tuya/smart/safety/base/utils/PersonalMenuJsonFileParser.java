/*
 * Loads a JSON file from the app's assets and turns one array in it into a list of
 * PersonalMenuBean objects. readJsonFileAndParse reads the whole file into one string. jsonParse
 * then looks up the array under the given key and copies each element's type, title, icon, height,
 * url and bindTypes into a bean. Both methods return null instead of throwing when the file can't
 * be read, the array is missing or empty, or parsing fails.
 */
package com.tuya.smart.safety.base.utils;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PersonalMenuJsonFileParser {

    private static final String TAG = "PersonalMenuJsonFileParser";

    public static ArrayList<PersonalMenuBean> readJsonFileAndParse(String fileName, String jsonItemKey) {
        StringBuilder builder;
        builder = new StringBuilder();
        AssetManager assets = MicroContext.getApplication().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their line breaks, which JSON parsing does not need.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns null, the same result as an empty menu.
            return null;
        }
        return jsonParse(builder.toString(), jsonItemKey);
    }

    private static ArrayList<PersonalMenuBean> jsonParse(String json, String jsonItemKey) {
        ArrayList<PersonalMenuBean> menuBeans;
        try {
            menuBeans = new ArrayList<>();
            JSONObject personalMenuJson = JSON.parseObject(json);
            JSONArray jsonArray = personalMenuJson.getJSONArray(jsonItemKey);
            // An empty list is never returned, so callers must treat null as no menu.
            if (jsonArray == null || jsonArray.size() == 0) {
                return null;
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                PersonalMenuBean bean = new PersonalMenuBean();
                JSONObject itemJson = jsonArray.getJSONObject(i);
                bean.setType(itemJson.getString("type"));
                bean.setTitle(itemJson.getString("title"));
                bean.setIcon(itemJson.getString("icon"));
                //处理异常
                try {
                    // getIntValue gives 0 when height is absent; a value that can't be read as an
                    // int is logged, the bean keeps its default height, and the item is still
                    // added.
                    bean.setHeight(itemJson.getIntValue("height"));
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception e = " + e);
                }
                bean.setUrl(itemJson.getString("url"));
                JSONArray bindTypes = itemJson.getJSONArray("bindTypes");
                // bindTypes stays unset on the bean when the field is missing or empty.
                if (bindTypes != null && bindTypes.size() > 0) {
                    int length = bindTypes.size();
                    String[] bindTypesArray = new String[length];
                    for (int j = 0; j < bindTypes.size(); j++) {
                        bindTypesArray[j] = bindTypes.getString(j);
                    }
                    bean.setBindTypes(bindTypesArray);
                }
                menuBeans.add(bean);
            }
            return menuBeans;
        } catch (Exception e) {
            // Any parse error, such as invalid JSON or a non-object element, discards the whole
            // list.
            e.printStackTrace();
        }
        return null;
    }
}
