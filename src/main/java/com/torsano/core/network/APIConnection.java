/*
 * Wraps each backend call in a static method that blocks until the answer is read. Each method
 * builds its URL from a path passed to getRequestHost. All but talkBackLogout put their fields in
 * a map, sign it with executeSign and issue a GET through executeConnection. The response text is
 * parsed as JSON, parseBaseInfo copies "code" and "desc" into a BaseResponse, and the method fills
 * data from "data" when that member is present. Missing required fields abort the call with
 * JSONException, and non-numeric number strings abort it with NumberFormatException.
 */
package com.torsano.core.network;

import android.content.Context;
import android.util.Log;

import com.torsano.core.helper.APIHelper;
import com.torsano.core.module.CacheManager;
import com.torsano.core.network.bean.ApprovalBean;
import com.torsano.core.network.bean.BaseResponse;
import com.torsano.core.network.bean.DcPower;
import com.torsano.core.network.bean.House;
import com.torsano.core.network.bean.Permission;
import com.torsano.core.network.bean.PermissionData;
import com.torsano.core.network.bean.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIConnection {
    
    /**
     * Sends the config text as a signed GET parameter, together with xid and the fixed pid 1 and
     * type 1. The returned response carries only code and desc. A "data" member must be a JSON
     * object, or getJSONObject throws.
     */
    public static BaseResponse<String> uploadConfig(Context context, String configText) throws IOException, JSONException {
        String xxHost = "yihao01-app-api/app/main/setUserConfig";
        String httpHost = APIHelper.getRequestHost(xxHost);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("xid", CacheManager.getInstance(context).getXid());
        paramsMap.put("pid", 1);
        paramsMap.put("text", configText);
        paramsMap.put("type", 1);
        paramsMap = APIHelper.executeSign(context, paramsMap);
        HttpRequest httpRequest = HttpRequest.get(httpHost, paramsMap, true);
        Log.e("ApiLog", "APIHelper uploadConfig httpRequest:" + httpRequest.toString());
        String responseMsg = APIHelper.executeConnection(httpRequest);
        BaseResponse<String> baseResponse = new BaseResponse<String>();
        JSONObject json = new JSONObject(responseMsg);
        APIHelper.parseBaseInfo(baseResponse, json);
        if (json.has("data")) {
        	String dataJson = json.getJSONObject("data").toString();
        	Log.e("ApiLog", "APIHelper uploadConfig dataJson:" + dataJson);
        }
        return baseResponse;
    }
    
    /**
     * Uses the same pid and type as uploadConfig. The stored "text" is a list of key=value pairs
     * separated by ";", and only the value of video.service.enabled is saved through CacheManager.
     * Example: text "x=1;video.service.enabled=true" stores "true" and ignores x. The response's
     * own data stays unset, and a "data" member without "text" throws JSONException.
     */
    public static BaseResponse<String> getUserConfig(Context context) throws IOException, JSONException {
    	String xxHost = "yihao01-app-api/app/main/getUserConfig";
        String httpHost = APIHelper.getRequestHost(xxHost);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("xid", CacheManager.getInstance(context).getXid());
        paramsMap.put("pid", 1);
        paramsMap.put("type", 1);
        paramsMap = APIHelper.executeSign(context, paramsMap);
        HttpRequest httpRequest = HttpRequest.get(httpHost, paramsMap, true);
        Log.e("ApiLog", "APIHelper uploadConfig httpRequest:" + httpRequest.toString());
        String responseMsg = APIHelper.executeConnection(httpRequest);
        BaseResponse<String> baseResponse = new BaseResponse<String>();
        JSONObject responseJson = new JSONObject(responseMsg);
        APIHelper.parseBaseInfo(baseResponse, responseJson);
        if (responseJson.has("data")) {
            JSONObject dataJson = responseJson.getJSONObject("data");
            Log.e("ApiLog", "APIHelper uploadConfig dataJson:" + dataJson);
            String textJsonStr = dataJson.getString("text");
            Log.e("ApiLog", "APIHelper uploadConfig textJsonStr:" + textJsonStr);
            String[] paramList = textJsonStr.toString().split(";");
            Map<String, String> paramMap = new HashMap<String, String>();
            // Each entry is checked on its own, so if the key appears twice, the later value is
            // stored last and wins.
            for(String str : paramList){
	            Log.i("ApiLog", "APIHelper uploadConfig PARAMS_VIDEO_SERVICE str:" + str);
              	// split keeps only the part before a second "=", so "a=b=c" yields value "b"; an
              	// empty value stays as "".
              	// The matching entry must contain "=", or reading paramStr[1] throws.
              	String[] paramStr = str.split("=", -1);
              	// A blank entry, as from "a=1;;b=2", splits to [""], fails the match and is
              	// skipped without reading paramStr[1].
              	if("video.service.enabled".equals(paramStr[0])){
	              	CacheManager.getInstance(context).setSettingVideoService(paramStr[1]);
              	}
            }
        }
        
        return baseResponse;
    }
    
    
    /**
     * A PermissionData is attached whenever "data" exists, even when it has neither "rights" nor
     * "rooms", so data is null only when "data" itself is absent. Each list is set only if its
     * array is present.
     */
    public static BaseResponse<PermissionData> requestPermission(Context context) throws IOException, JSONException {
        String xxHost = "yihao01-switch-api/app/door/getUserCardWithRight";
        String httpHost = APIHelper.getRequestHost(xxHost);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("xid", CacheManager.getInstance(context).getXid());
        paramsMap = APIHelper.executeSign(context, paramsMap);
        HttpRequest httpRequest = HttpRequest.get(httpHost, paramsMap, true);
        String responseMsg = APIHelper.executeConnection(httpRequest);
        // 将返回数据包装为PermissionData对象并设置返回码和描述
        BaseResponse<PermissionData> baseResponse = new BaseResponse<PermissionData>();
        JSONObject responseJson = new JSONObject(responseMsg);
        APIHelper.parseBaseInfo(baseResponse, responseJson);
        if (responseJson.has("data")) {
            JSONObject data = responseJson.getJSONObject("data");
            Log.e("ApiLog", "APIConnection requestPermission dataJson:" + data.toString());
            PermissionData permissionData = new PermissionData();
            baseResponse.setData(permissionData);
            if (data.has("rights")) {
                JSONArray rights = data.getJSONArray("rights");
                List<Permission> permissions = parsePermissions(rights);
                permissionData.setPermissions(permissions);
            }
            if (data.has("rooms")) {
                JSONArray rooms = data.getJSONArray("rooms");
                List<House> houses = parseHouses(rooms);
                permissionData.setRooms(houses);
            }
        }
        return baseResponse;
    }
    
    /**
     * Unlike the other calls, the query is concatenated into the path and nothing is signed, so
     * phone and type travel as given. executeConnection's IOException on a non-200 status is the
     * only failure signal here.
     */
    public static BaseResponse<String> talkBackLogout(Context context, String phone, int type) throws IOException, JSONException {
    	String xxHost = "dhome/cmd?cmd=update_local&mobilenum=" + phone+"&islogout=" +type;
        String httpHost = APIHelper.getRequestHost(xxHost);
        HttpRequest httpRequest = HttpRequest.get(httpHost, true);
        Log.e("ApiLog", "APIHelper talkBackLogout httpRequest:" + httpRequest.toString());
        String responseMsg = APIHelper.executeConnection(httpRequest);
        BaseResponse<String> baseResponse = new BaseResponse<String>();      
        Log.i("ApiLog", "APIHelper talkBackLogout response:" + baseResponse.toString());
        return baseResponse;
    }
    
    /**
     * xid comes from the caller here, not from CacheManager. The room filter and paging fields are
     * signed together with it.
     */
    public static BaseResponse<List<ApprovalBean>> getApproval(Context context, int regOrRej, String xid, String unitId, String buildingCode, String roomCode,
    		int pageNumber, int pageSize) throws IOException, JSONException {
        String xxHost = "yihao01-switch-api/app/wyuser/queryUserInfoByRoomCodeV2";
        String httpHost = APIHelper.getRequestHost(xxHost);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("xid", xid);
        paramsMap.put("unitId", unitId);
        paramsMap.put("buildingCode", buildingCode);
        paramsMap.put("roomCode", roomCode);
        paramsMap.put("pageNumber", pageNumber);
        paramsMap.put("pageSize", pageSize);
        paramsMap = APIHelper.executeSign(context, paramsMap);
        Log.e("ApiLog", "APIHelper getApproval url:"+httpHost+" keyValue:"+paramsMap);
        String responseMsg = APIHelper.executeConnection(HttpRequest.get(httpHost, paramsMap, true));
        // 将返回数据包装为ApprovalBean列表并设置返回码和描述
        List<ApprovalBean> listApprove = new ArrayList<ApprovalBean>();
        JSONObject responseJson = new JSONObject(responseMsg);
        BaseResponse<List<ApprovalBean>> baseResponse = new BaseResponse<List<ApprovalBean>>();
        APIHelper.parseBaseInfo(baseResponse, responseJson);
        // A failed answer carries no "data" array; the list is then left unset.
        JSONArray dataJson = responseJson.optJSONArray("data");
        if (dataJson != null) {
            for (int i = 0; i < dataJson.length(); i++) {
                JSONObject infoJson = dataJson.getJSONObject(i);
                ApprovalBean approvalBean = new ApprovalBean();
                approvalBean.setName(infoJson.getString("name"));
                approvalBean.setRoomCode(infoJson.getString("roomCode"));
                approvalBean.setStatus(infoJson.getString("status"));
                approvalBean.setRegistered(infoJson.getString("registered"));
                // validTime and type are read as strings and then parsed, so both 1500 and "1500"
                // are accepted. A non-numeric value throws NumberFormatException, which the
                // method's throws clause does not name.
                approvalBean.setValidTime(Long.parseLong(infoJson.getString("validTime")));
                approvalBean.setVtFirst(infoJson.getString("vtFirst"));
                approvalBean.setType(Integer.parseInt(infoJson.getString("type")));
                approvalBean.setUid(infoJson.getString("uid"));
                approvalBean.setTelephone(infoJson.getString("telephone"));
                listApprove.add(approvalBean);
            }
            baseResponse.setData(listApprove);
        }
        return baseResponse;
    }

    /**
     * Logs in by mobile number under the cached channel.
     */
    public static BaseResponse<UserBean> authorityUser(Context context, String mobile) throws IOException, JSONException {
        String xxHost = "yihao01-app-api/app/main/partnerLogin";
        String httpHost = APIHelper.getRequestHost(xxHost);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("name", mobile);
        paramsMap.put("channel", CacheManager.getInstance(context).getChannel());
        // The result is not reassigned because executeSign fills this same map, sign included,
        // before the request is built.
        APIHelper.executeSign(context, paramsMap);
        HttpRequest httpRequest = HttpRequest.get(httpHost, paramsMap, true);
        String responseMsg = APIHelper.executeConnection(httpRequest);
        JSONObject responseJson = new JSONObject(responseMsg);
        BaseResponse<UserBean> baseResponse = new BaseResponse<UserBean>();
        APIHelper.parseBaseInfo(baseResponse, responseJson);
        // A failed answer (a bad signature, say) carries no "data"; its code and desc go back as they are.
        JSONObject dataJson = responseJson.optJSONObject("data");
        if (dataJson != null) {
            UserBean userBean = new UserBean();
            userBean.setXid(dataJson.getString("xid"));
            userBean.setDid(dataJson.getString("did"));
            userBean.setName(dataJson.getString("name"));
            userBean.setUserId(dataJson.getString("userId"));
            baseResponse.setData(userBean);
        }
        return baseResponse;
    }
    
    /**
     * Every room element must carry all ten fields, or the whole list fails with JSONException.
     * status and type are read with getInt, which on Android also accepts numeric strings such as
     * "1".
     */
    private static List<House> parseHouses(JSONArray array) throws JSONException {
        List<House> houses = new ArrayList<House>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject tmp = array.getJSONObject(i);
            House house = new House();           
            house.setAddress(tmp.getString("address"));
            house.setUnit_name(tmp.getString("unit_name"));
            house.setBuilding_name(tmp.getString("building_name"));
            house.setRoom_name(tmp.getString("room_name"));
            house.setBid(tmp.getString("bid"));
            house.setName(tmp.getString("name"));
            house.setRid(tmp.getString("rid"));
            house.setStatus(tmp.getInt("status"));
            house.setType(tmp.getInt("type"));
            house.setUid(tmp.getString("uid"));
            houses.add(house);
        }
        return houses;
    }
    
    /**
     * Every permission field is required. wport, wifiPower and bluetoothPower go through toString
     * and parseInt, so 8080 and "8080" both work. JSON errors in the optional "dcPower" member are
     * caught, so a malformed table still yields the permission with whatever rows were read before
     * the error.
     */
    private static List<Permission> parsePermissions(JSONArray array) throws JSONException {
        List<Permission> permissions = new ArrayList<Permission>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject tmp = array.getJSONObject(i);
            Permission permission = new Permission();
            permission.setUid(tmp.getString("uid"));
            permission.setBname(tmp.getString("bname"));
            permission.setHwver(tmp.getString("hwver"));
            permission.setWpassword(tmp.getString("wpassword"));
            permission.setWport(Integer.parseInt(tmp.get("wport").toString()));
            permission.setWssid(tmp.getString("wssid"));
            permission.setWifiPower(Integer.parseInt(tmp.get("wifiPower").toString()));
            permission.setBluetoothPower(Integer.parseInt(tmp.get("bluetoothPower").toString()));
            permission.setRight(tmp.getString("right"));
            permission.setShowName(tmp.getString("showName"));
            permission.setShowTelephone(tmp.getString("showTelephone"));
            List<DcPower> powerList = new ArrayList<DcPower>();
            // dcPower is a table: "key" names the columns and each element of "value" is one row.
            // Example: key ["machineNo","andriodBtPower","androidWifiPower"] with value [[7,1,0]]
            // gives machineNo 7, andriodBtPower 1 and androidWifiPower 0.
            if(tmp.has("dcPower")){
                JSONObject dcPower = tmp.getJSONObject("dcPower");
                try {
                    JSONArray machineNo_android = dcPower.getJSONArray("key");
                    JSONArray powerValue = dcPower.getJSONArray("value");
                	if(machineNo_android != null && powerValue != null){
	                	// 定义临时索引
	            		int android_bt = -1;
	            		int android_wifi = -1;
	            		int machineno = -1;
	                	// Column positions are found by exact name match, spelling included, so
	                	// the server's column order does not matter. A name that appears twice
	                	// keeps its last position.
	                	for (int j = 0; j < machineNo_android.length(); j++){
	                        switch(machineNo_android.getString(j)){
	                    	case "andriodBtPower": android_bt = j; break;
	                    	case "androidWifiPower": android_wifi = j; break;
	                    	case "machineNo": machineno = j; break;
	                        }
	                	}
	                	
	                	// A column missing from "key" leaves its index at -1, so get(-1) throws
	                	// JSONException on the first row and the catch leaves the list empty. A
	                	// row too short for an index keeps the rows before it. A non-numeric cell
	                	// throws NumberFormatException, which that catch does not stop.
	                	for (int k = 0; k < powerValue.length(); k++){
	                		JSONArray infoJson = powerValue.getJSONArray(k);
	                		DcPower dcPowerBean = new DcPower();
	                		dcPowerBean.setAndriodBtPower(Integer.parseInt((infoJson.get(android_bt)).toString()));
	                		dcPowerBean.setAndroidWifiPower(Integer.parseInt((infoJson.get(android_wifi)).toString()));
	                		dcPowerBean.setMachineNo(Integer.parseInt((infoJson.get(machineno)).toString()));
	                		powerList.add(dcPowerBean);
	                	}                      
                	}
                	
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            permission.setDcPower(powerList);
            permissions.add(permission);
        }
        return permissions;
    }

}
