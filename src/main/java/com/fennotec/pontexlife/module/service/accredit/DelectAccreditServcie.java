/*
 * Removes an authorized-account link by posting the user id, wrapped as JSON in a ParamBean, and
 * returns the server's raw reply string unparsed.
 */
package com.fennotec.pontexlife.module.service.accredit;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.accredit.DeleUseid;

import java.util.HashMap;

/**
 * 类描述：删除账号关系
 */
public class DelectAccreditServcie {

    //删除授权用户，返回服务端原始数据
    public static String DelectAccred(String userid){
        String json = null;
        Gson gson = new Gson();
        DeleUseid deleUseid = new DeleUseid();
        deleUseid.setUserId(userid);
        String param = gson.toJson(deleUseid);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        // There is no parsing or exception handling here, so the caller has to interpret the reply
        // text.
        json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/AccreditLogin/updateAccredit.shtml",map);
        return json;
    }
}
