/*
 * Wraps "netApiCode" calls in an outer JSON envelope and unwraps their replies, storing session
 * values found in the replies. When the serviceType header is "netApiCode", the JSON request body
 * gets LngLat and OS, its NWCode moves into a Head with the stored NWExID, and everything is
 * nested as Request{Head, Data}. On a successful reply, the Head's NWExID is stored, the login
 * record or the house list is stored when the matching header is non-empty, and only Data goes on
 * as the body. If any step fails, the original request or response is used.
 */
package com.brirador.common.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brirador.base.utils.GsonUtils;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.http.interceptor.BaseInterceptor;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @describe 处理 netApiCode 类型的请求、返回
 * 请求：加入 LngLat、OS: android，并封装 Head、Data。详见 requestWrapper()；
 * 返回：拆除最外层、头、数据
 */
public class ReqResWrapperInterceptor extends BaseInterceptor {

    private Gson mGson;

    public ReqResWrapperInterceptor() {
        mGson = new Gson();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // serviceLogin and serviceBaseData are only tested for being non-empty; their values are
        // never read.
        Request originalRequest = chain.request();

        String headServiceType = originalRequest.header("serviceType");
        String headLogin = originalRequest.header("serviceLogin");
        String headBase = originalRequest.header("serviceBaseData");
        //原请求原返回
        if (headServiceType == null || headServiceType.isEmpty()) {
            return chain.proceed(originalRequest);
        }
        //Open API处理
        if (headServiceType.contains("openapi")) {
            return chain.proceed(originalRequest);
        }
        //NETApiCode处理
        Request request = requestWrapper(originalRequest, headServiceType, !TextUtils.isEmpty(headLogin));
        Response response = chain.proceed(request);
        response = responseTakeOffWrapper(request, response, headServiceType, !TextUtils.isEmpty(headLogin), !TextUtils.isEmpty(headBase));
        return response;
    }

    /**
     * 返回结果封装
     */
    private Response responseTakeOffWrapper(Request request, Response originalResponse, String headServiceType, boolean isLogin, boolean isState) throws IOException {
        if (!originalResponse.isSuccessful())
            return originalResponse;
        //访问成功后在这里处理

        MediaType mediaType = originalResponse.body().contentType();
        String resp = getResponseDetail(originalResponse);
        JsonObject jsonObj;
        try {
            // Malformed JSON throws a RuntimeException, and the reply is passed on untouched.
            jsonObj = mGson.fromJson(resp, JsonObject.class);
        } catch (RuntimeException ex) {
            return originalResponse;
        }

        switch (headServiceType) {
            case "netApiCode":
                Response response = takeOffNetApiCodeResponse(originalResponse, jsonObj, mediaType, isLogin, isState);
                // A null result means unwrapping failed, so the caller gets the original reply.
                if (response != null) {
                    return response;
                }
                break;

        }
        return originalResponse;
    }

    /**
     * Unwraps the reply: for {"Response":{"Head":{"NWExID":"x"},"Data":{"Record":[…]}}} the new
     * body is {"Record":[…]}. A missing Response, Head or Data, or a value that is not an object,
     * throws; the exception is caught and null is returned. The Head is parsed before Data, so
     * NWExID is already stored when Data turns out to be missing.
     */
    private Response takeOffNetApiCodeResponse(Response originalResponse, JsonObject jsonObj, MediaType mediaType, boolean isLogin, boolean isState) {
        try {
            //在这里处理 并拆出来给下个业务使用
            JsonObject responseObj = jsonObj.get("Response").getAsJsonObject();

            JsonObject head = responseObj.get("Head").getAsJsonObject();
            parseHead(head); //保存 NWExID

            JsonObject data = responseObj.get("Data").getAsJsonObject();
            // Both parsers catch their own exceptions, so bad record data never stops the
            // unwrapping.
            if (isLogin) {
                parseLoginData(data); //用户数据
            }
            if (isState) {
                //房产信息
                parseBaseData(data);
            }

            ResponseBody responseBody = ResponseBody.create(mediaType, mGson.toJson(data));
            Response response = originalResponse.newBuilder().body(responseBody)
                    .build();
            return response;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 登录用户数据
     */
    private void parseLoginData(JsonObject data) throws Exception {
        try {
            JsonArray record = data.getAsJsonArray("Record");

            // Each record overwrites the stored values, so with several records the last one wins.
            // A missing field throws and is logged, and whatever was stored before that point
            // stays.
            for (JsonElement element : record) {
                JsonObject itemRecord = element.getAsJsonObject();

                int precinctID = itemRecord.get("PrecinctID").getAsInt();
                LocalManager.getInstance().storePrecinctId(precinctID);

                int ownerID = itemRecord.get("OwnerID").getAsInt();
                LocalManager.getInstance().storeOwnerId(ownerID);

                String precinctName = itemRecord.get("PrecinctName").getAsString();
                LocalManager.getInstance().storePrecinctName(precinctName);
            }
        }catch (Exception ex){
            Logger.d("解析登陆接口的 Data 数据失败："+ex.getMessage());
        }
    }

    /**
     * 房屋列表数据
     */
    private void parseBaseData(JsonObject data) throws Exception {
        try {
            JsonArray mArray = data.getAsJsonArray("Record");
            Type listType = new TypeToken<List<HouseBean>>() {
            }.getType();

            // The stored house is cleared first, so an absent, empty or unparsable list leaves no
            // default house.
            LocalManager.getInstance().storeHouseInfo(null);
            if (mArray == null)
                return;

            List<HouseBean> houseList = (List<HouseBean>) GsonUtils.fromLocalJson(mArray.toString(), listType);

            LocalManager.getInstance().storeHouseInfoLIst(houseList);

            // 所有 houseThirdId 拼接(status = 1。仅判断在当前小区下的所有房产)
            StringBuilder tempThirdIds = new StringBuilder();
            // Joins the third-party ids of houses in the stored precinct that have status "1".
            // Example: ids A and B match, giving "A|B|", which is trimmed to "A|B"; if nothing
            // matches, the result is "".
            for (HouseBean house : houseList) {
                if (LocalManager.getInstance().getPrecinctId() == house.getPrecinctID() && "1".equals(house.getStatus())
                        && !TextUtils.isEmpty(house.getHouseThirdId())) {
                    tempThirdIds.append(house.getHouseThirdId()).append("|");
                }
            }

            String houseThirdIds = tempThirdIds.toString().endsWith("|") ?
                    tempThirdIds.substring(0, tempThirdIds.toString().length() - 1) : tempThirdIds.toString();

            // Only the first matching default house is stored, and it carries the joined ids and
            // its precinct name. If none is default, the stored house stays null.
            for (HouseBean house : houseList) {
                if (LocalManager.getInstance().getPrecinctId() == house.getPrecinctID() && "1".equals(house.getStatus())
                        && house.getIsDefault() == 1) {
                    house.setHouseThirdIds(houseThirdIds);
                    LocalManager.getInstance().storeHouseInfo(house);
                    LocalManager.getInstance().storePrecinctName(house.getPrecinctName());
                    break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
            Logger.d("解析获取房产接口 8008 数据失败："+ex.getMessage());
        }

    }

    /**
     * 保存 NWExID
     */
    private void parseHead(JsonObject head) throws Exception {
        // A missing NWExID throws here, so takeOffNetApiCodeResponse returns null and the original
        // reply is kept.
        String NWExID = head.get("NWExID").getAsString();

        LocalManager.getInstance().storeExId(NWExID);
    }

    /**
     * 请求参数封装
     */
    private Request requestWrapper(Request originalRequest, String headServiceType, boolean isLogin) throws IOException {
        String orgJson = getRequestDetail(originalRequest);
        // An empty body is sent as it was, with no envelope.
        if (TextUtils.isEmpty(orgJson)) {
            return originalRequest;
        }
        //在这里封装请求结构
        switch (headServiceType) {
            case "netApiCode":
                return rebuildNetApiCodeRequest(originalRequest, orgJson, isLogin);
        }
        return originalRequest;
    }

    private Request rebuildNetApiCodeRequest(Request originalRequest, String orgJson, boolean isLogin) {
        try {
            // Parsed as a JsonObject, so numeric fields are sent exactly as they were received.
            JsonObject mMap = mGson.fromJson(orgJson, JsonObject.class);
            // addProperty overwrites any LngLat or OS the caller already sent.
            mMap.addProperty("LngLat", "0,0");
            mMap.addProperty("OS", "android");

            //构造Head
            Map headMap = new HashMap();
            headMap.put("NWGUID", "201109090001");
            // NWExID comes from the Head of an earlier reply, stored by parseHead.
            headMap.put("NWExID", LocalManager.getInstance().getExId());
            // remove takes NWCode out of Data, so it appears only in the Head.
            headMap.put("NWCode", mMap.remove("NWCode"));
            headMap.put("NWVersion", "1");

            Map mDataMap = new HashMap();
            mDataMap.put("Head", headMap);
            mDataMap.put("Data", mMap);

            Map mReqeustMap = new HashMap();
            mReqeustMap.put("Request", mDataMap);

            // The original content type is kept, and the body is the serialized
            // {"Request":{"Head":…,"Data":…}}.
            RequestBody newBody = MultipartBody.create(originalRequest.body().contentType(), mGson.toJson(mReqeustMap));

            // post() makes the rebuilt request a POST whatever its original method.
            Request request = originalRequest.newBuilder().post(newBody)
                    .build();
            return request;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return originalRequest;
    }
}
