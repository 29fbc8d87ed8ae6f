/*
 * Loads a JSON file from the app's assets and turns the array stored under a given key into
 * PersonalMenuBean objects. readJsonFileAndParse handles the reading and hands the whole text to
 * jsonParse. Both methods return null instead of throwing when reading or parsing fails.
 */
package com.tuya.smart.personal.utils;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.perosnal_about.utils.PersonalMenuBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PersonalMenuJsonFileParser {
    private static final String TAG = "PersonalMenuJsonFileParser";

    public static ArrayList<PersonalMenuBean> readJsonFileAndParse(String fileName,String key) {
        StringBuilder result = new StringBuilder();
        try {
            AssetManager assetManager = MicroContext.getApplication().getAssets();
            // Try-with-resources closes the asset stream even when a read fails partway.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String s;
                // Lines are joined without separators. JSON does not depend on line breaks outside
                // strings, so this is fine for parsing.
                while ((s = br.readLine()) != null) {
                    result.append(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonParse(result.toString(),key);
    }

    /**
     * @param json json字符串
     * @return 菜单列表，为空或解析失败时返回 null
     */
    private static ArrayList<PersonalMenuBean> jsonParse(String json,String key) {
        try {
            ArrayList<PersonalMenuBean> personalMenuBeans = new ArrayList<PersonalMenuBean>();
            // If the text is not a JSON object, or the key is missing, an exception is thrown or
            // null is returned, and the method ends up returning null.
            JSONArray jsonArray = JSON.parseObject(json).getJSONArray(key);
            if (jsonArray == null || jsonArray.size() == 0)
                return null;
            for (int i = 0; i < jsonArray.size(); i++) {
                PersonalMenuBean onePersonalMenuBean = new PersonalMenuBean();
                JSONObject object = jsonArray.getJSONObject(i);
                onePersonalMenuBean.setType(object.getString("type"));
                onePersonalMenuBean.setTitle(object.getString("title"));
                onePersonalMenuBean.setIcon(object.getString("icon"));
                // A bad height value is only logged, and the item is kept with the height left
                // unset.
                try{
                    onePersonalMenuBean.setHeight(object.getIntValue("height"));
                }catch (Exception e){
                     LogUtil.e(TAG,"Exception e = " + e);
                }
                onePersonalMenuBean.setUrl(object.getString("url"));
                JSONArray jArray=object.getJSONArray("bindTypes");
                // bindTypes is only set when the array is present and non-empty, so items without
                // it keep the bean's default.
                if(jArray!=null&&jArray.size()>0){
                    String[] bindTypes=new String[jArray.size()];
                    for(int j=0;j<jArray.size();j++){
                        bindTypes[j]=jArray.getString(j);
                    }
                    onePersonalMenuBean.setBindTypes(bindTypes);
                }
                personalMenuBeans.add(onePersonalMenuBean);
            }
            return personalMenuBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
