/*
 * Client calls for sign-up and house binding: SMS-code login, listing communities, listing the
 * buildings of a community by partnerId, listing the houses of a unit by unitId, and submitting a
 * residency request. Every method follows the same path: fill a request bean, serialize it with
 * Gson, wrap the JSON in a ParamBean, post its string form as the "data" field through NDApi, then
 * parse the reply into a result bean. Each method builds its own Gson and shares no state; the
 * only outside input is NDSharedPref, read for the login city. Any parse failure is swallowed and
 * returns null, printing a stack trace only in debug mode, so every caller must check for null.
 */
package com.fennotec.pontexlife.module.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennotec.androidsdk.NDApi;
import com.fennotec.pontexlife.model.ParamBean;
import com.fennotec.pontexlife.model.login.GetLoginBean;
import com.fennotec.pontexlife.model.login.RandomCodeBean;
import com.fennotec.pontexlife.model.register.ApplydataBean;
import com.fennotec.pontexlife.model.register.BuildinglistdataBean;
import com.fennotec.pontexlife.model.register.GetHouseBean;
import com.fennotec.pontexlife.model.register.GetPhonedataBean;
import com.fennotec.pontexlife.model.register.LocationBean;
import com.fennotec.pontexlife.model.register.UnitidBean;
import com.fennotec.pontexlife.model.register.VillagedataBean;
import com.fennotec.pontexlife.model.register.VillagelistdataBean;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;

import java.util.HashMap;

public class RegisterService {
    /**
     * 短信验证
     * */
    public static GetPhonedataBean getPhonedata(String phone, String validateCode,String iuv){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        RandomCodeBean randomCodeBean = new RandomCodeBean();
        randomCodeBean.setPhone(phone);
        randomCodeBean.setValidateCode(validateCode);
        // The channel code is fixed and sent with every login request, while the initial city is
        // read from NDSharedPref at call time, so its value depends on what was stored beforehand.
        randomCodeBean.setChannel("1001");
        randomCodeBean.setInitCity(NDSharedPref.getcity());
        randomCodeBean.setIiuv(iuv);

        String json = gson.toJson(randomCodeBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        // Unlike the other requests in this class, the login post carries only the "data" field
        // and no "key" field.
        param.put("data", paramBean.toString());


        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/ownerLogin/loginPhoneV2.shtml", param);
        GetPhonedataBean getPhonedataBean = null;
        try {
            // Null is returned both when the reply cannot be parsed and when the catch swallows an
            // exception, so a null result does not tell the two apart.
            getPhonedataBean = gson.fromJson(result, GetPhonedataBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return getPhonedataBean;
    }
    /*获取所有小区*/
    public static VillagelistdataBean getallVillage(){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        LocationBean locationBean = new LocationBean();
        // Both coordinates are set to empty strings, so the request carries no position taken from
        // the device.
        locationBean.setLatitude("");
        locationBean.setLongitude("");

        String json = gson.toJson(locationBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        param.put("key", "");

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/community/findNearbyCommunity.shtml", param);

        VillagelistdataBean villagelistdataBean = null;
        try {
            villagelistdataBean = gson.fromJson(result, VillagelistdataBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return villagelistdataBean;
    }
    /*获取号楼*/
    public static BuildinglistdataBean getBuilding(String partnerId){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        VillagedataBean villagedataBean = new VillagedataBean();
        // Only partnerId is set, so the request JSON holds that single field; the reply is parsed
        // as a building list.
        villagedataBean.setPartnerId(partnerId);

        String json = gson.toJson(villagedataBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        param.put("key", "");

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/community/findBuildingUnitByPartnerId.shtml", param);

        BuildinglistdataBean buildinglistdataBean = null;
        try {
            buildinglistdataBean = gson.fromJson(result, BuildinglistdataBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return buildinglistdataBean;
    }
    /*获取门牌*/
    public static GetHouseBean getHouse(String unitId){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        UnitidBean unitidBean = new UnitidBean();
        // The houses are looked up by unitId alone; the community and the building are not sent
        // with this request.
        unitidBean.setUnitId(unitId);

        String json = gson.toJson(unitidBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        param.put("key", "");

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/house/findByCommHouse.shtml", param);

        GetHouseBean gHouseBean = null;
        try {
            gHouseBean = gson.fromJson(result, GetHouseBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return gHouseBean;
    }
    /*申请住户*/
    public static GetLoginBean getApply(String phone, String name,String sex,String houseId,String partnerId,String buildingId,String unitId,String ownerPhone,String grantType,String houseType){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        ApplydataBean applydataBean = new ApplydataBean();
        applydataBean.setPhone(phone);
        applydataBean.setName(name);
        applydataBean.setSex(sex);
        applydataBean.setHouseId(houseId);
        applydataBean.setPartnerId(partnerId);
        applydataBean.setBuildingId(buildingId);
        applydataBean.setUnitId(unitId);
        applydataBean.setOwnerPhone(ownerPhone);
        applydataBean.setGrantType(grantType);
        // An empty or null houseType becomes null, and Gson leaves null fields out by default. For
        // example, houseType "" produces JSON with no houseType key at all, not an empty value.
        applydataBean.setHouseType(TextUtils.isEmpty(houseType)?null:houseType);
        String json = gson.toJson(applydataBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        param.put("key", "");

        // This is the same endpoint that addHouse posts to; this variant also sends the
        // applicant's phone, name and sex.
        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/granthis/insertGrantHisInfoV2.shtml", param);

        GetLoginBean getLoginBean = null;
        try {
            getLoginBean = gson.fromJson(result, GetLoginBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return getLoginBean;
    }
    /**
     * houseType is a varargs parameter used as an optional argument: only the first element is
     * read and any further elements are ignored.
     */
    public static GetLoginBean addHouse(String houseId,String partnerId,String buildingId,String unitId,String ownerPhone,String grantType,String ...houseType){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        ApplydataBean applydataBean = new ApplydataBean();
        applydataBean.setHouseId(houseId);
        applydataBean.setPartnerId(partnerId);
        applydataBean.setBuildingId(buildingId);
        applydataBean.setUnitId(unitId);
        applydataBean.setOwnerPhone(ownerPhone);
        applydataBean.setGrantType(grantType);
        // With no houseType argument, length is 0 and the field becomes null, so the key is left
        // out of the JSON. The same happens when the first element is empty; for example,
        // addHouse(h, p, b, u, o, g, "") behaves like addHouse(h, p, b, u, o, g).
        applydataBean.setHouseType(houseType.length == 0 || TextUtils.isEmpty(houseType[0])?null:houseType[0]);
        String json = gson.toJson(applydataBean);

        ParamBean paramBean = new ParamBean();
        paramBean.setparam(json);
        HashMap<Object, Object> param = new HashMap<>();
        param.put("data", paramBean.toString());
        param.put("key", "");

        String result = NDApi.getAPI().postContentByHttpUrlConnection("http://portal.example:81/wap_web/granthis/insertGrantHisInfoV2.shtml", param);

        GetLoginBean getLoginBean = null;
        try {
            getLoginBean = gson.fromJson(result, GetLoginBean.class);
        } catch (Exception e) {
            if (LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        return getLoginBean;
    }
}
