/*
 * Fetches a URL from the platform's network layer and hands it to an IResultResponse callback.
 * getCommonService sends the API "tuya.m.app.smart.cs.url", version "1.0", with no extra
 * parameters, through the inherited asyncRequest. On success it reads the "customServiceUrl" field
 * of the JSON body and passes it to onSuccess. Network failures and parse exceptions are reported
 * through onError.
 */
package com.tuya.smart.activator.result.business;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class CommonServiceBusiness extends Business {

    private final String TAG = "CommonServiceBusiness";
    private static final String API_COMMON_SERVICE = "tuya.m.app.smart.cs.url";

    public CommonServiceBusiness() {
    }

    public void getCommonService(IResultResponse<String> iResultResponse) {
        ApiParams params = new ApiParams(API_COMMON_SERVICE, "1.0");

        asyncRequest(params, String.class, new ResultListener<String>(){

            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                try {
                    // If reading the response fields throws, the catch block reports the exception
                    // text as both the error code and the message.
                    iResultResponse.onError(bizResponse.errorCode, bizResponse.errorMsg);
                    Log.d(TAG,"on failue");
                }catch (Exception e) {
                    String message = "on failue" + e.toString();
                    iResultResponse.onError(message, message);
                    Log.d(TAG,"on failue" + message);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                try {
                    // A missing key makes getString return null, and that null is passed on to
                    // onSuccess. A body that does not parse as a JSON object throws and falls into
                    // the catch block.
                    String result = JSONObject.parseObject(bizResult).getString("customServiceUrl");
                    iResultResponse.onSuccess(result);
                }catch (Exception e) {
                    iResultResponse.onError("result perse error","result perse error");
                    Log.e(TAG,"result perse error"+e.toString());
                }
            }
        });
    }
}
