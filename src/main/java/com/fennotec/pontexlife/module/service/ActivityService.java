/*
 * Static calls to the community server's activity endpoints. Most of them fill a request object,
 * serialize it to JSON with Gson, and wrap it in a ParamBean. The ParamBean's string form is then
 * posted as the form field "data". getMyActivity posts without parameters. Each reply is parsed
 * with Gson into a bean. Any exception while parsing is swallowed, and null is returned. The stack
 * trace is printed only when LogUtils.isDebug is set.
 */
package com.fennotec.pontexlife.module.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.activity.ActivitylistBean;
import com.fennotec.pontexlife.model.activity.GetActivitylistBean;
import com.fennotec.pontexlife.model.activity.MyAtyBean;
import com.fennotec.pontexlife.model.activity.ReturnActivityBean;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动相关接口
 *
 */
public class ActivityService {

    /**
     * 活动列表
     */
    public static GetActivitylistBean getActivitylist(String start, String end,
                                                      String start_time, String state, String cate) {
    	// The date pattern applies to Date fields both when the request is written and when the
    	// reply is parsed.
    	Gson gson = new GsonBuilder()  
        .setDateFormat("yyyy-MM-dd HH:mm") 
        .create();
        ActivitylistBean activitylistBean=new ActivitylistBean();
        activitylistBean.setRecordStart(start);
        // The end argument is sent in the record-count field.
        activitylistBean.setRecordCount(end);
        // For house type "2" the partner id sent is "0". For any other type it is the stored
        // village id.
        activitylistBean.setPartnerInfoId("2".equals(NDSharedPref.getHouseType()) ? "0" : NDSharedPref.getVillageId());
        activitylistBean.setActivityState2(state);
        activitylistBean.setActivity_type(cate);

        String paramJson=gson.toJson(activitylistBean);
        
        ParamBean p=new ParamBean();
        p.setparam(paramJson);
        
        HashMap<Object, Object> params = new HashMap<Object, Object>();
        // The server reads the whole request from the single "data" field.
        params.put("data", p.toString());
        String json =NDApi.getAPI().postContentByHttpUrlConnection("http://community.example:81/wap_web/activity/getActivityList.shtml", params);

        GetActivitylistBean tempData = null;
        try {
        	 // If the reply string is null, Gson returns null here. The following toString then
        	 // throws. That exception is caught as well, so the caller gets null either way, just
        	 // as for malformed JSON.
        	 tempData = gson.fromJson(json, GetActivitylistBean.class);
        	LogUtils.i("活动数据", tempData.toString());
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }

        return tempData;
    }
	/**
	 * Same request-and-parse steps as getActivitylist. The third argument is the user id, and no
	 * partner or state filter is sent. The reply is not logged.
	 */
	public static GetActivitylistBean getMyActivitylist(String start, String end,
            String user_id) {
		Gson gson = new GsonBuilder()  
		.setDateFormat("yyyy-MM-dd HH:mm") 
		.create();
		MyAtyBean activitylistBean=new MyAtyBean();
		activitylistBean.setRecordStart(start);
		activitylistBean.setRecordCount(end);
		activitylistBean.setUserId(user_id);
		
		String paramJson=gson.toJson(activitylistBean);
		
		ParamBean p=new ParamBean();
		p.setparam(paramJson);
		
		HashMap<Object, Object> params = new HashMap<Object, Object>();
		params.put("data", p.toString());
		String json =NDApi.getAPI().postContentByHttpUrlConnection("http://community.example:81/wap_web/activity/getMyActivityList.shtml", params);
		
		GetActivitylistBean tempData = null;
		try {
			tempData = gson.fromJson(json, GetActivitylistBean.class);
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		
		return tempData;
	}
	public static ReturnActivityBean getMyActivity() {
		Gson gson = new Gson();
		
		// Nothing is posted with this request. The raw reply is logged before parsing.
		String json = NDApi.getAPI().postContentByHttpUrlConnection("http://community.example:81/wap_web/activity/getMyActivityList1.shtml");
		LogUtils.i("我的活动",json );
		ReturnActivityBean tempData = null;
		try {
			tempData = gson.fromJson(json, ReturnActivityBean.class);
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		
		return tempData;
	}
	
	/**
	 * Cancels the current owner's application for activity id, with the owner id taken from
	 * NDSharedPref. It returns the parsed server message, or null when parsing fails.
	 */
	public static ReturnMessageBean Canal(String id) {
		Gson gson = new GsonBuilder()  
		.setDateFormat("yyyy-MM-dd HH:mm") 
		.create();
		// A plain map is used here instead of a bean class. Its keys become the JSON field names
		// "act_id" and "user_id".
		Map<String, String> activitylistBean=new HashMap<String, String>();
		activitylistBean.put("act_id",id);
		activitylistBean.put("user_id",NDSharedPref.getOwnerid());
		
		String paramJson=gson.toJson(activitylistBean);
		
		ParamBean p=new ParamBean();
		p.setparam(paramJson);
		
		HashMap<Object, Object> params = new HashMap<Object, Object>();
		params.put("data", p.toString());
		String json =NDApi.getAPI().postContentByHttpUrlConnection("http://community.example:81/wap_web/activity/cancelApplay.shtml", params);
		
		ReturnMessageBean tempData = null;
		try {
			tempData = gson.fromJson(json, ReturnMessageBean.class);
		} catch (Exception e) {
			if (LogUtils.isDebug) {
				e.printStackTrace();
			}
		}
		
		return tempData;
	}
	

}
