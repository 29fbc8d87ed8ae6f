/*
 * Looks up the devices linked to the stored health user and returns the parsed MyConnectDevcBean,
 * or null when parsing throws.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.health.BindBean;
import com.fennotec.pontexlife.model.health.MyConnectDevcBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/*
设备信息
 */
public class MyConnectDevcService {

    public static MyConnectDevcBean ConnectDevc(){


        Gson gson = new Gson();
        // BindBean is reused as the request body, the same bean BindingDvcService fills, but only
        // the health-user id is set; the device fields keep their defaults.
        BindBean bindBean = new BindBean();
        bindBean.setUserHealthId(NDSharedPref.getHealthUserid());
        String json = gson.toJson(bindBean);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object,Object> object = new HashMap<Object, Object>();
        object.put("data",paramBean.toString());

        String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/getUserDevice.shtml",object);


        MyConnectDevcBean MyDevcBean;
        try {
            // Gson returns null for a null or empty reply, so a null result does not always mean
            // an exception was printed.
            MyDevcBean = gson.fromJson(returnMessage,MyConnectDevcBean.class);

        }catch (Exception e){
            e.printStackTrace();
            MyDevcBean = null;
        }

        return MyDevcBean;
    }

}
