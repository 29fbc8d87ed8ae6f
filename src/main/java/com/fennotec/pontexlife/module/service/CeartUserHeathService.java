/*
 * Creates or updates a health profile on the server. It copies the caller's profile fields into a
 * fresh CeartUser, adds an identifier from NDSharedPref, and posts the Gson JSON, wrapped in a
 * ParamBean, under "data". The create path keys the record by the stored owner id and the update
 * path by the stored health-user id, so an update relies on NDSharedPref already holding that
 * health id. The reply is parsed into a ReturnMessageBean.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.module.service.heath.CeartUser;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

/**
 * 创建健康用户
 */

public class CeartUserHeathService {
    /**
     * 建立用户
     * @return
     */
    public static ReturnMessageBean getCeratUser(CeartUser user) {
        Gson gson = new Gson();

        //首先要把用户信息传进来
        CeartUser ceartUser = new CeartUser();
        // Only the listed fields are copied, so any id already set on the argument is ignored. A
        // null user throws NullPointerException at the first getter.
        ceartUser.setUserId(NDSharedPref.getOwnerid());
        ceartUser.setUserName(user.getUserName());
        ceartUser.setSex(user.getSex());
        ceartUser.setAgeDate(user.getAgeDate());
        ceartUser.setHeight(user.getHeight());
        ceartUser.setWeight(user.getWeight());
        ceartUser.setJob(user.getJob());
        ceartUser.setBodyState(user.getBodyState());

        String var=gson.toJson(ceartUser);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object,Object> maps=new HashMap<>();
        maps.put("data",paramBean.toString());
        // The post runs outside the try, so an exception from it reaches the caller; only a failed
        // parse is caught, and that turns into a null result.
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/addHealthUser.shtml", maps);
        ReturnMessageBean userbean = null;
        try {
            userbean = gson.fromJson(conten, ReturnMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userbean;
    }


    /**
     * 修改用户
     * @return
     */
    public static ReturnMessageBean UdpterUser(CeartUser user) {
        Gson gson = new Gson();
        //首先要把用户信息传进来
        CeartUser ceartUser = new CeartUser();
        // Here the record id is set rather than the user id, and that is what distinguishes this
        // request from the create one.
        ceartUser.setId(NDSharedPref.getHealthUserid());
        ceartUser.setUserName(user.getUserName());
        ceartUser.setSex(user.getSex());
        ceartUser.setAgeDate(user.getAgeDate());
        ceartUser.setHeight(user.getHeight());
        ceartUser.setWeight(user.getWeight());
        ceartUser.setJob(user.getJob());
        ceartUser.setBodyState(user.getBodyState());

        String var=gson.toJson(ceartUser);
        ParamBean paramBean = new ParamBean();
        paramBean.setparam(var);
        HashMap<Object,Object> maps=new HashMap<>();
        maps.put("data",paramBean.toString());
        String conten= NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/updateHealthUser.shtml", maps);
        ReturnMessageBean userbean = null;
        try {
            userbean = gson.fromJson(conten, ReturnMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userbean;
    }
}
