/*
 * Adds an authorized user. The account number, name and user type are set on an AddAccredBean,
 * serialized with Gson, wrapped in a ParamBean and posted under the form key data, and the reply
 * is parsed into ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service.accredit;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.accredit.AddAccredBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

/**
 * 类描述：授权用户新增
 */
public class AddAccreditService {

    //新增授权接口
    public static ReturnMessageBean AddAccred(String accnbr,String name,String userType){
        ReturnMessageBean returnMessageBean = null;
        Gson gson = new Gson();
        AddAccredBean addAccredBean = new AddAccredBean();
        addAccredBean.setAccnbr(accnbr);
        addAccredBean.setName(name);
        addAccredBean.setUserType(userType);
        // There are two layers of wrapping: the bean becomes a JSON string, that string is handed
        // to ParamBean, and ParamBean's toString() is what gets sent.
        String param = gson.toJson(addAccredBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(param);
        HashMap<Object,Object> map = new HashMap<>();
        map.put("data",paramBean.toString());
        LogUtils.i("添加守群",map.toString());
        String json = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/AccreditLogin/insertAccredit.shtml",map);
        try {
            // If the reply cannot be parsed, null is returned instead.
            returnMessageBean = gson.fromJson(json, ReturnMessageBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug){
                e.printStackTrace();
            }
        }
        return returnMessageBean;
    }
}
