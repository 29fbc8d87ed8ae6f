/*
 * Builds requests for the announcement list and for one announcement's details. Both wrap a
 * parameter bean, serialized by Gson, into a second bean's "param" field. The list request is
 * posted to a fixed URL and its reply parsed. The detail request is only AES-encrypted and
 * returned as a string.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.announcement.AnnumDeDatabean;
import com.fennotec.pontexlife.model.announcement.AnnumDetailsbean;
import com.fennotec.pontexlife.model.announcement.Annumdatabean;
import com.fennotec.pontexlife.model.announcement.Annumpramebean;
import com.fennotec.pontexlife.model.announcement.ReturnAnnumbean;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

public class AnnumService {
    /**
     * Returns null when the reply is empty or can't be parsed, since Gson then gives null and the
     * toString call inside the try throws.
     */
    public static ReturnAnnumbean getannum(String partnerid, String pageNum,String pageSize) {

        Gson gson = new Gson();
        Annumpramebean bean = new Annumpramebean();
        bean.setPartnerId(partnerid);
        bean.setPageSize(pageSize);
        // The type is fixed to "1"; pageNum and pageSize are passed through as strings with no
        // checks.
        bean.setType("1");
        bean.setPageNum(pageNum);
        String param = gson.toJson(bean);
        Annumdatabean anannumdatarunbean=new Annumdatabean();
        anannumdatarunbean.setParam(param);
        // The parameter JSON is nested as a string inside another JSON object, which is sent as
        // the form field "data" with an empty "key".
        String data =gson.toJson(anannumdatarunbean);
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("data", data);
        hashMap.put("key", "");

        LogUtils.i("公告请求参数", hashMap.toString());
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/bulletin/getBulletinList.shtml", hashMap);

        ReturnAnnumbean returnAnnumbean = null;
        try {
            returnAnnumbean = gson.fromJson(result, ReturnAnnumbean.class);
            LogUtils.i("ssssssssssssss", returnAnnumbean.toString());
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return returnAnnumbean;
    }

    /**
     * Does no network call; it returns the encrypted request string for the caller to send.
     */
    public static String getauunmdata(String id) {
        Gson gson = new Gson();
        AnnumDetailsbean bean = new AnnumDetailsbean();
        bean.setType("1");
        bean.setId(id);
        String param = gson.toJson(bean);
        AnnumDeDatabean data = new AnnumDeDatabean();
        data.setParam(param);
        String json = gson.toJson(data);
        HashMap hashMap = new HashMap();
        hashMap.put("data", json.toString());
        hashMap.put("key", "");
        LogUtils.i("公告详情页请求参数", hashMap.toString());
        // The map is used only for logging and to read the JSON back out before encrypting it.
        String mapString = (String) hashMap.get("data");
        try {
            mapString = AES.Encrypt(mapString, AES.sKey);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return mapString;
    }
}
