/*
 * Static helpers that call the portal's door-access and face-recognition endpoints and return the
 * parsed reply. Most methods follow one path: read the current user's ids, phone or house from
 * NDSharedPref, serialize them with Gson, wrap that JSON in a ParamBean, put its string form under
 * the key "data", post it through NDApi, and parse the reply into a model class. When parsing
 * throws, the exception is swallowed and the method returns null, so every caller must null-check.
 * OkeyOpen and reqDevice go through httpUtils instead. The two doQuery methods post a
 * JsonParamers-wrapped JSONObject and return the raw reply text, or an empty string when offline.
 */
package com.fennotec.pontexlife.module.service.open;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.androidsdk.network.NetworkUtil;
import com.fennotec.pontexlife.model.OpenKeyBean;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.ReturnStringBean;
import com.fennotec.pontexlife.model.ReturnStringBeanEx;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.login.AkeyOpen;
import com.fennotec.pontexlife.model.login.LoginBean;
import com.fennotec.pontexlife.model.login.ReDivce;
import com.fennotec.pontexlife.model.login.ReturnVodeToken;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.utils.JsonParamers;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.httpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//一键开门
public class OkeyOpneService {

    /**
     * Posts the username and password as a plain JSON object, not wrapped in a ParamBean like the
     * later portal calls, and parses the reply into AkeyOpen.
     */
    public static AkeyOpen OkeyOpen(String username,String password){
        AkeyOpen mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("username",username);
        result.put("password",password);
        String mainBody = gson.toJson(result); //转换成json串

        // Only the username is written to the log here.
        LogUtils.i("开门请求：", username);
        //发起请求
        String postResult = httpUtils.submitPostData("http://portal.example:81/wap_web/ownerLogin/getAccessControlAuth.shtml", mainBody, "UTF-8" );
        try {
            // If submitPostData yields null or an empty string, Gson returns null without
            // throwing, so null here covers both a failed request and an unreadable reply.
            LogUtils.i("开门请求结果：", postResult);
            //将json转换成对象
            mAkeyOpen = gson .fromJson ( postResult , AkeyOpen .class ) ;
        } catch (Exception e) {
            // The stack trace is printed only when LogUtils.isDebug is set. Either way the method
            // falls through and returns null.
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;
    }
    // 检验设备 获取rid
    public static ReDivce reqDevice(String clientId){
        // Sends the client id as the parameter map of a GET through httpUtils.commonGet and parses
        // the reply into ReDivce. Returns null if parsing throws.
        ReDivce mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("client_id",clientId);
        gson.toJson(result); //转换成json串
        // The logged map looks like {client_id=abc} for a client id of abc.
        LogUtils.i("获取设备请求：", result.toString());
        //发起请求
        String postResult = httpUtils.commonGet("https://www.doormaster.me:9099/doormaster/users/userinfo/rid", result);
        try {
            //将json转换成对象
            mAkeyOpen = gson .fromJson ( postResult , ReDivce .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;
    }
    // 获取rid  主要用于开门
    public static ReDivce getDivce(){
        // Sends only the stored phone number, serialized as a LoginBean, to the same endpoint path
        // OkeyOpen posts to. The reply is read as ReDivce rather than AkeyOpen.
        ReDivce mAkeyOpen=null;
        Gson gson = new Gson();
        //业务请求参数开始
        LoginBean loginBean=new LoginBean();
        loginBean.setPhone(NDSharedPref.getPhonenum());
        String mainBody = gson.toJson(loginBean); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数
        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        // The whole request travels as a single entry keyed "data" holding the ParamBean's string.
        // The other wrapped calls in this class build it the same way.
        data.put("data",paramBean.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/ownerLogin/getAccessControlAuth.shtml",data);
        try {
            //将json转换成对象
            mAkeyOpen = gson .fromJson ( postResult , ReDivce .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;
    }
    //开门记录
    public static ReturnOwnerSign Open_the_door_to_recordf(String deviceNbr,String states){
        // Records a door-open event. House id and owner id come from NDSharedPref, while the
        // device number and states come from the caller. Returns the parsed ReturnOwnerSign, or
        // null on a parse failure.
        ReturnOwnerSign returnBean=null;

        Gson gson= new Gson();
        //业务请求参数开始
        OpenKeyBean baseParam =new OpenKeyBean();
        baseParam.setHouseId(NDSharedPref.getHouseId());
        baseParam.setUserId(NDSharedPref.getOwnerid());
        baseParam.setDeviceNbr(deviceNbr);
        baseParam.setStates(states);
       String mainBody = gson.toJson(baseParam); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        data.put("data",paramBean.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/door/addOpendoor.shtml",data);
        try {
            //将json转换成对象
            LogUtils.i("ssssssssssssss",postResult);
            returnBean = gson .fromJson ( postResult , ReturnOwnerSign .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }

        return returnBean;
    }
    //获取标识符
    public static ReturnVodeToken VodeToken(){
        // Requests video authorization for the current owner and house, sent as userId and houseId
        // from NDSharedPref. The reply is parsed into ReturnVodeToken.
        ReturnVodeToken mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("userId",NDSharedPref.getOwnerid());
        result.put("houseId",NDSharedPref.getHouseId());
        String mainBody = gson.toJson(result); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        data.put("data",paramBean.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/door/getVideoAuth.shtml",data);
        try {
            //将json转换成对象
            LogUtils.i("ssssssssssssss",postResult);
            mAkeyOpen = gson .fromJson ( postResult , ReturnVodeToken .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;
    }
    //零怡开门
    public static ReturnMessageBean lingYI(){
        // Registers the current user for face recognition at the stored village. It sends unitId,
        // a numeric roomCode derived from the house name, the phone number, the owner name and a
        // type code.
        ReturnMessageBean mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("unitId",NDSharedPref.getVillageId());
      // Each run of CJK ideographs in U+4E00 to U+9FA5 becomes a single hyphen, leaving the
      // numeric parts as segments. The stored house name must not be null here, because replaceAll
      // is called on it directly.
      String  houseName=  NDSharedPref.getHouseName().replaceAll("[\u4E00-\u9FA5]+","-");
        LogUtils.i("过虐前:",NDSharedPref.getHouseName()+","+houseName);
        String[] parts=houseName.split("\\-");
        String strTemp="";
        if(parts!=null){
           LogUtils.i("size",parts.length);
              // Segments are concatenated in order. For example, "3栋2单元101" becomes "3-2-101",
              // then parts 3, 2 and 101, then roomCode "0302101". Empty segments from a leading or
              // doubled hyphen are skipped.
              for (String str:parts) {
                  if(!TextUtils.isEmpty(str)){
                     // One-character segments are zero-padded to two digits, so "5" becomes "05".
                     // Segments of two or more characters are appended unchanged.
                     if(str.length()<2){
                         strTemp=strTemp+"0"+str;
                     }else{
                         strTemp=strTemp+str;
                     }
                  }

              }

        }

        result.put("roomCode",strTemp);
        result.put("telephone",NDSharedPref.getPhonenum());
        result.put("name",NDSharedPref.getOwnername());
        // type is "3" when the stored homeowner flag equals "no", and "2" otherwise.
        // TextUtils.equals also handles a null flag, which yields "2".
        result.put("type",TextUtils.equals(NDSharedPref.getHomeowners(),"no")?"3":"2");
        String mainBody = gson.toJson(result); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        data.put("data",paramBean.toString());
        Log.i("零怡参数",data.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/faceRecognition/addUserByExistHouse.shtml",data);
        try {
            //将json转换成对象
            LogUtils.i("ssssssssssssss",postResult);
            Log.i("零怡返回结果",postResult);
            mAkeyOpen = gson .fromJson ( postResult , ReturnMessageBean .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;
    }

    public static String test(){
        // Posts to the video-authorization path with no parameters and returns the raw reply text
        // without parsing it.
        String result=NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/door/getVideoAuth.shtml");
        try {
            LogUtils.i("ssssssssssssss",result);
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return result;
    }
    //查询人脸项目id
    public static ReturnStringBeanEx getFace(){
        // Looks up the face-recognition project id for the stored village id, sent as projectId,
        // and parses the reply into ReturnStringBeanEx.
        ReturnStringBeanEx mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("projectId",NDSharedPref.getVillageId());
        String mainBody = gson.toJson(result); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        data.put("data",paramBean.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/faceRecognition/selectProjectId",data);
        try {
            //将json转换成对象
            LogUtils.i("ssssssssssssss",postResult);
            mAkeyOpen = gson .fromJson ( postResult , ReturnStringBeanEx .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;

    }
    //查询人脸项目id
    public static ReturnStringBean getFaceEx(){
        // Sends the same request as getFace, but to the selectProjectId1 path, and parses the
        // reply into ReturnStringBean.
        ReturnStringBean mAkeyOpen=null;
        Gson gson = new Gson();
        //创建一个请求参数的map
        Map<String,String>  result = new HashMap<>();
        result.put("projectId",NDSharedPref.getVillageId());
        String mainBody = gson.toJson(result); //转换成json串
        ParamBean paramBean=new ParamBean();
        paramBean.setparam(mainBody);//请求参数

        //创建一个请求参数的map
        HashMap<Object,Object>  data = new HashMap<>();
        data.put("data",paramBean.toString());
        //发起请求
        String postResult = NDApi .getAPI().postContentByHttpUrlConnection( "http://portal.example:81/wap_web/faceRecognition/selectProjectId1",data);
        try {
            //将json转换成对象
            LogUtils.i("ssssssssssssss",postResult);
            mAkeyOpen = gson .fromJson ( postResult , ReturnStringBean .class ) ;
        } catch (Exception e) {
            if (LogUtils.isDebug)
                e.printStackTrace();
        }
        return mAkeyOpen;

    }

    /**
     * 查询Xw用户id，无网络时返回空串
     */
    public static String doQueryXwUserId(Context context, JSONObject jsonObject){
        // result starts as an empty string, so an offline device returns "" without any request.
        // When online, the caller's JSONObject goes through JsonParamers.JsonParam with the
        // context, and the reply text is returned unparsed.
        String result = "";
        if (NetworkUtil.isNetworkConnected(context)){
            result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/door/doQueryXwUserId", JsonParamers.JsonParam(context, jsonObject).toString());
        }
        return result;
    }

    /**
     * 查询字典，无网络时返回空串
     */
    public static String doQueryDict(Context context, JSONObject jsonObject){
        // Follows the same pattern as doQueryXwUserId against the dictionary path. Callers must
        // treat "" as the offline result.
        String result = "";
        if (NetworkUtil.isNetworkConnected(context)){
            result = NDApi.getAPI().postHttpUrlConnection("http://portal.example:81/platproxy/system/doQueryDict", JsonParamers.JsonParam(context, jsonObject).toString());
        }
        return result;
    }
}
