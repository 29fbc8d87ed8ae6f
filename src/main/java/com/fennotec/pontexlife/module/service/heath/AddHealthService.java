/*
 * Saves a health reading and deletes the stored health user through the remote health API. Both
 * methods fill a request bean, partly from ids held in NDSharedPref, serialize it with Gson, put
 * the ParamBean string form of that JSON under the single "data" parameter, and parse the reply
 * into a ReturnMessageBean. An exception while parsing is printed and gives a null result, so
 * callers must check for null.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.AddHealthBean;
import com.fennotec.pontexlife.model.health.HIdBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

public class AddHealthService {
	
	public static ReturnMessageBean addHealth(String time, String bodyType,String deviceNbr,String value ,String devictType) {
		/** 保存健康数据 */
		AddHealthBean param = new AddHealthBean();
		// The owner id and health-user id come from NDSharedPref when this runs, not from the
		// caller; only time, body type, device number, device type (devictType) and value are
		// caller-supplied.
		param.setUserId(NDSharedPref.getOwnerid());
		param.setUserHealthId(NDSharedPref.getHealthUserid());
		param.setTime(time);
		param.setBodyType(bodyType);
		param.setDeviceNbr(deviceNbr);
		param.setDeviceType(devictType);
		param.setValue(value);

		 Gson gson = new Gson();
		String paramJson = gson.toJson(param);
		// Logs the bean's own toString, not the JSON string that is actually sent.
		LogUtils.i("保存的健康数据",param.toString());


		ParamBean bean = new ParamBean();  
		bean.setparam(paramJson);
		
		HashMap<Object, Object> params = new HashMap<Object, Object>();
		params.put("data", bean.toString());
		
		String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/addTestingResult.shtml", params);

		// Stays null if fromJson throws; Gson also returns null for a null or empty reply, so null
		// does not always mean an exception.
		ReturnMessageBean returnBean = null;
		try {
			// 将json字符串解析成对象
			returnBean = gson.fromJson(returnMessage, ReturnMessageBean.class);



		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnBean;
	}

	/**
	 * 删除 健康
     */
	public static ReturnMessageBean DelectHealth(){
		ReturnMessageBean returnHistoryBean;
		HIdBean hIdBean = new HIdBean();
		// Only the stored health-user id is sent, under the bean's id field, the same payload
		// SelectHealthUserService.SelectInfo sends.
		hIdBean.setId(NDSharedPref.getHealthUserid());
		Gson gson = new Gson();
		String json = gson.toJson(hIdBean);
		ParamBean bean = new ParamBean();

		bean.setparam(json);
		HashMap<Object,Object> object = new HashMap<Object, Object>();
		object.put("data",bean.toString());

		String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/deleteHealthUser.shtml",object);
		try {
			returnHistoryBean = gson.fromJson(returnMessage, ReturnMessageBean.class);
		}catch (Exception e){
			e.printStackTrace();
			returnHistoryBean = null;
		}
		return returnHistoryBean;
	}
	
	
}
