/*
 * Fetches and updates the owner's profile through two synchronous HTTP POSTs. Each method
 * serialises a request bean to JSON with a Gson that leaves HTML characters unescaped. It wraps
 * that JSON in a RegisterdataBean and places that bean's string form in the form field data. It
 * then posts the form through NDApi and parses the reply into a response bean. Parse failures are
 * swallowed and surface as a null return, and stack traces print only when LogUtils.isDebug is
 * set.
 */
package com.fennotec.pontexlife.module.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.login.LoginBean;
import com.fennotec.pontexlife.model.myinfo.GetMyinfoBean;
import com.fennotec.pontexlife.model.myinfo.GetUpdatemyinfoBean;
import com.fennotec.pontexlife.model.myinfo.MyinfodataBean;
import com.fennotec.pontexlife.model.register.RegisterdataBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;

public class MyinfoService {
	   /**
	    * 获取个人信息
	    * @param content 手机号
	    * @return 解析失败时为 null
	    */
	   public static   GetMyinfoBean  getMyinfo(String content){
	       Gson gson = new GsonBuilder().disableHtmlEscaping().create();

		    //填写请求参数
		   LoginBean login =new LoginBean();
		   login.setPhone(content);

		   // Only the phone is set, and Gson omits null fields by default, so the JSON carries the
		   // phone plus any non-null defaults LoginBean may hold.
		   String jsonParams = gson.toJson(login);

		   RegisterdataBean registerData= new RegisterdataBean();
		   registerData.setparam(jsonParams);
		    HashMap<Object, Object> param = new HashMap<Object, Object>();
		    // The wire text is registerData.toString(), not jsonParams itself, so its exact form
		    // depends on RegisterdataBean's toString.
		    param.put("data", registerData.toString());
		    param.put("key", "");

		   String postUrl="http://api.example:81/wap_web/ownerLogin/selectOwnerMsgInfo.shtml";
		   String result =  NDApi.getAPI().postContentByHttpUrlConnection(postUrl, param);

		   // Stays null when the reply is null or empty (Gson returns null for those) or when
		   // parsing throws, so callers must check for null.
		   GetMyinfoBean myinfoBean = null;
		   try {
			   myinfoBean = gson.fromJson(result, GetMyinfoBean.class);
		 
  	} catch (Exception e) {
  		if(LogUtils.isDebug) {
  			e.printStackTrace();
  		}
  	}
      return myinfoBean;
	   }
	   /**
	    * 更新个人信息（age 参数不使用，始终提交 null）
	    * @return 解析失败时为 null
	    */
	   public static   GetUpdatemyinfoBean  updateMyinfo(
			   String phone, String picturesId,String age,String education,
				String occupation,String unitAddress,String consumptionLevel,String hobby,String familyMember,String ynChildren,String sex,String nickname,String dateOfBirth){
	       // A fresh Gson is built on every call, so the two methods share no state.
	       Gson gson = new GsonBuilder().disableHtmlEscaping().create();

		    //填写请求参数
		   MyinfodataBean myinfodataBean=new MyinfodataBean();
		   myinfodataBean.setPhone(phone);
		   myinfodataBean.setDateOfBirth(dateOfBirth);
		   myinfodataBean.setPicturesId(picturesId);
		   myinfodataBean.setAge(null);
		   myinfodataBean.setEducation(education);
		   myinfodataBean.setOccupation(occupation);
		   myinfodataBean.setUnitAddress(unitAddress);
		   myinfodataBean.setConsumptionLevel(consumptionLevel);
		   myinfodataBean.setHobby(hobby);
		   myinfodataBean.setFamilyMember(familyMember);
		   myinfodataBean.setYnChildren(ynChildren);
		   myinfodataBean.setSex(sex);
		   myinfodataBean.setNickName(nickname);

		   // Gson drops null fields by default, so age (set to null above) and any null argument
		   // are left out of the JSON rather than sent as null.
		   String jsonParams = gson.toJson(myinfodataBean);

		   RegisterdataBean registerData= new RegisterdataBean();
		   registerData.setparam(jsonParams);
		    HashMap<Object, Object> param = new HashMap<Object, Object>();
		    param.put("data", registerData.toString());
		    param.put("key", "");

		   String postUrl="http://api.example:81/wap_web/ownerLogin/updateOwnerMsgInfo.shtml";
		   String result =  NDApi.getAPI().postContentByHttpUrlConnection(postUrl, param);

		   GetUpdatemyinfoBean updatemyinfoBean = null;
		   try {
			   updatemyinfoBean = gson.fromJson(result, GetUpdatemyinfoBean.class);
			    // If the reply parses to null, toString here throws a NullPointerException, which
			    // the catch absorbs, and the method returns null.
			    Log.i("xinxi1", updatemyinfoBean.toString());
 	} catch (Exception e) {
 		if(LogUtils.isDebug) {
 			e.printStackTrace();
 		}
 	}

      return updatemyinfoBean;
	}
}
