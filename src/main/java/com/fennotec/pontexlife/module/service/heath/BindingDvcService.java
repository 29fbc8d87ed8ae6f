/*
 * Binds and unbinds a device for the stored health user through the remote health API. Each method
 * fills a BindBean and serializes it with Gson. It sends the ParamBean string form of that JSON as
 * the single "data" parameter and parses the reply into a ReturnMessageBean, which is null when
 * parsing throws.
 */
package com.fennotec.pontexlife.module.service.heath;

import com.google.gson.Gson;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.health.BindBean;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

public class BindingDvcService {
	
	/**
	 * 绑定设备
	 * @param deviceNbr 设备编号 
	 * @param deviceType 设备类型
	 */
	public static ReturnMessageBean BindingDvc(String deviceNbr,String deviceType) {
		
		 Gson gson = new Gson();
		 BindBean  bind = new BindBean();
		 bind.setDeviceNbr(deviceNbr);
		 bind.setDeviceType(deviceType);
		 // Binding sends the device number and device type from the caller, plus the health-user
		 // id and owner id stored in NDSharedPref.
		 bind.setUserHealthId(NDSharedPref.getHealthUserid());
		 bind.setUserId(NDSharedPref.getOwnerid());
		String bindid = gson.toJson(bind);
		ParamBean bean = new ParamBean();  
		bean.setparam(bindid);
		
		HashMap<Object, Object> params = new HashMap<Object, Object>();
		params.put("data", bean.toString());
		
		String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/bindingDevice.shtml", params);
		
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
	 * 解绑设备
	 * @param DeviceNbr 设备编号
	 */
	public static ReturnMessageBean UnBindingDvc(String DeviceNbr) {
		
		 Gson gson = new Gson();
		BindBean  bind = new BindBean();
		 // Unlike binding, device type and owner id are never set here, so the bean carries
		 // whatever defaults BindBean has for them.
		 bind.setDeviceNbr(DeviceNbr);
		 bind.setUserHealthId(NDSharedPref.getHealthUserid());
		String bindid = gson.toJson(bind);
		
		
		ParamBean bean = new ParamBean();  
		bean.setparam(bindid);
		
		HashMap<Object, Object> params = new HashMap<Object, Object>();
		params.put("data", bean.toString());
		
		String returnMessage = NDApi.getAPI().postContentByHttpUrlConnection("http://api.service.example:81/wap_web/health/relieveDevice.shtml", params);

		ReturnMessageBean returnBean = null;
		try {
			// 将json字符串解析成对象
			returnBean = gson.fromJson(returnMessage, ReturnMessageBean.class);



		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnBean;
	}
	
	
}
