/*
 * Reads a JSON file from the application's assets and turns the array stored under a given root
 * key into PersonalMenuBean objects. readJsonFileAndParse loads the text and jsonParse maps each
 * element's fields onto a bean. Every failure becomes a null return rather than an exception.
 */
package com.tuya.smart.perosnal_about.utils;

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

    /**
     * Returns null when the asset cannot be opened or read, or when jsonParse returns null.
     */
    public static ArrayList<PersonalMenuBean> readJsonFileAndParse(String fileName, String jsonRootTag) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = MicroContext.getApplication().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, so the JSON is parsed as one line.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonParse(stringBuilder.toString(), jsonRootTag);
    }

    private static ArrayList<PersonalMenuBean> jsonParse(String jsonString, String jsonRootTag) {
        try {
            ArrayList<PersonalMenuBean> personalMenuBeanList = new ArrayList<>();
            JSONObject jsonObject = JSON.parseObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray(jsonRootTag);
            // A missing or empty array gives null rather than an empty list, so callers must
            // handle null.
            if (jsonArray == null || jsonArray.size() == 0) {
                return null;
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                PersonalMenuBean personalMenuBean = new PersonalMenuBean();
                JSONObject tempJsonObject = jsonArray.getJSONObject(i);
                personalMenuBean.setType(tempJsonObject.getString("type"));
                personalMenuBean.setTitle(tempJsonObject.getString("title"));
                personalMenuBean.setIcon(tempJsonObject.getString("icon"));
                try {
                    // Only this field has its own catch, so a bad height is logged and left at the
                    // bean's default while the rest of the element is still read.
                    personalMenuBean.setHeight(tempJsonObject.getIntValue("height"));
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception e = " + e);
                }

                personalMenuBean.setUrl(tempJsonObject.getString("url"));
                JSONArray tagInfoArrays = tempJsonObject.getJSONArray("bindTypes");
                // bindTypes is set only when the array has at least one entry, so an empty or
                // missing list leaves the bean's default.
                if (tagInfoArrays != null && tagInfoArrays.size() > 0) {
                    String[] typeArrays = new String[tagInfoArrays.size()];
                    for (int j = 0; j < tagInfoArrays.size(); j++) {
                        typeArrays[j] = tagInfoArrays.getString(j);
                    }
                    personalMenuBean.setBindTypes(typeArrays);
                }
                personalMenuBeanList.add(personalMenuBean);
            }
            return personalMenuBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
