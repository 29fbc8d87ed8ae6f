package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.utils.AES;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 便民信息: builds the encrypted "data" of the convenience list page (getWapBulletinList) for a
 * bulletin type and an estate, like AnnumService.getauunmdata does for one bulletin.
 */
public class ConvenienceService {

    public static String getconvenien(String type, String partnerId) {
        Gson gson = new Gson();
        Map<String, String> bean = new HashMap<>();
        bean.put("type", type);
        bean.put("partnerId", partnerId);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(gson.toJson(bean));
        String data = paramBean.toString();
        try {
            data = AES.Encrypt(data, AES.sKey);
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return data;
    }
}
