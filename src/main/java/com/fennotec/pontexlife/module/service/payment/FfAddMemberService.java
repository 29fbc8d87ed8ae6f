/*
 * Static calls that add, list, edit and delete the members a user tops up for, each returning the
 * server's parsed reply. Every method fills a BaseFfmenberBean, serializes it with Gson, wraps
 * that JSON in a ParamBean, sends the ParamBean's string under the key "data" via NDApi, and
 * parses the reply with Gson. Add, list and edit stamp the current owner id from NDSharedPref into
 * the request, while delete sends only the member id. On a parse exception the stack trace is
 * printed unconditionally and the method returns null, so callers must null-check.
 */
package com.fennotec.pontexlife.module.service.payment;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.payment.BaseFfmenberBean;
import com.fennotec.pontexlife.model.payment.ReturnFfSelectBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

//代充json请求的类
public class FfAddMemberService {

    //新增代充成员
    public static ReturnMessageBean FfAddMenber(String name,String phone) {
        // Creates a member from the given name and phone under the current owner. Returns the
        // server's ReturnMessageBean, or null.
        ReturnMessageBean mReturnBean = null;
        Gson gson = new Gson();

        BaseFfmenberBean baseParam = new BaseFfmenberBean();
        baseParam.setName(name);
        baseParam.setPhone(phone);
        baseParam.setUserId(NDSharedPref.getOwnerid());
        //把这个类转换成json字符串
        String mainBody = gson.toJson(baseParam); //转换成json串

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object, Object> data = new HashMap<>();
        data.put("data", paramBean.toString());
        //发起请求
        String postResult = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/topup/addTopupUser.shtml", data);
        // If the post yields null or an empty string, Gson returns null without throwing, so null
        // covers both a failed request and a bad reply.
        try {
            //将json转换成对象
            mReturnBean = gson.fromJson(postResult, ReturnMessageBean .class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mReturnBean;
    }
    //查询代充列表
    public static ReturnFfSelectBean SelectFf(){
        // Only userId is set on the bean, so name, phone and id stay unset in the serialized
        // request. The reply is parsed into ReturnFfSelectBean, which carries the member list.
        ReturnFfSelectBean mReturnBean = null;
        Gson gson = new Gson();

        BaseFfmenberBean baseParam = new BaseFfmenberBean();
        baseParam.setUserId(NDSharedPref.getOwnerid());
        //把这个类转换成json字符串
        String mainBody = gson.toJson(baseParam); //转换成json串

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object, Object> data = new HashMap<>();
        data.put("data", paramBean.toString());
        //发起请求
        String postResult = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/topup/getTopupUserList.shtml", data);
        try {
            //将json转换成对象
            mReturnBean = gson.fromJson(postResult, ReturnFfSelectBean .class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mReturnBean;
    }
    //修改代充成员信息
    public static ReturnMessageBean FfEditMenber(String name,String phone,String id){
        // The edit request sends the member id along with the new name and phone and the current
        // owner id. The id should come from an entry returned by SelectFf.
        ReturnMessageBean mReturnBean = null;
        Gson gson = new Gson();

        BaseFfmenberBean baseParam = new BaseFfmenberBean();
        baseParam.setName(name);
        baseParam.setPhone(phone);
        baseParam.setId(id);
        baseParam.setUserId(NDSharedPref.getOwnerid());
        //把这个类转换成json字符串
        String mainBody = gson.toJson(baseParam); //转换成json串

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object, Object> data = new HashMap<>();
        data.put("data", paramBean.toString());
        //发起请求
        String postResult = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/topup/updateTopupUser.shtml", data);
        try {
            //将json转换成对象
            mReturnBean = gson.fromJson(postResult, ReturnMessageBean .class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mReturnBean;

    }
    //删除代充成员
    public static ReturnMessageBean FfDelectMenber(String id){
        // Delete identifies the member by id alone, with no owner id set on the bean. The reply is
        // read as ReturnMessageBean, like add and edit.
        ReturnMessageBean mReturnBean = null;
        Gson gson = new Gson();

        BaseFfmenberBean baseParam = new BaseFfmenberBean();
        baseParam.setId(id);
        //把这个类转换成json字符串
        String mainBody = gson.toJson(baseParam); //转换成json串

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object, Object> data = new HashMap<>();
        data.put("data", paramBean.toString());
        //发起请求
        String postResult = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/topup/deleteTopupUser.shtml", data);
        try {
            //将json转换成对象
            mReturnBean = gson.fromJson(postResult  , ReturnMessageBean .class ) ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mReturnBean;
    }
}
