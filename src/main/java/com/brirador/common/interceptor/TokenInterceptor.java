/*
 * Checks "netApiCode" replies for a sign-out code. Every request goes on unchanged; for successful
 * netApiCode replies the body is parsed and Response.Data.NWRespCode is read. When that code is
 * "-998", the last activity is detached and the "/user/Login" route is opened. In every case the
 * reply itself is returned unchanged.
 */
package com.brirador.common.interceptor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.brirador.base.utils.GsonUtils;
import com.brirador.core.app.AppManager;
import com.brirador.http.interceptor.BaseInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String headService = originalRequest.header("serviceType");

        Response response = chain.proceed(originalRequest);
        //访问成功后在这里处理
        if ("netApiCode".equals(headService)) {
            if (response.isSuccessful()) {
                String resp = getResponseDetail(response);

                // Each null check below returns the reply untouched when the expected nesting is
                // missing.
                JsonObject jsonObj = GsonUtils.fromLocalJson(resp, JsonObject.class);
                if (jsonObj == null)
                    return response;

                JsonObject responseObj = jsonObj.get("Response") == null ? null : jsonObj.get("Response").getAsJsonObject();
                if (responseObj == null)
                    return response;

                JsonObject dataObj = responseObj.get("Data") != null && responseObj.get("Data").isJsonObject() ? responseObj.get("Data").getAsJsonObject() : null;
                if (dataObj == null)
                    return response;

                // A JSON null counts as absent. getAsString also accepts a number, so a numeric
                // -998 matches too.
                String respCode = dataObj.get("NWRespCode") == null || dataObj.get("NWRespCode").isJsonNull() ? null : dataObj.get("NWRespCode").getAsString();
                if ("-998".equals(respCode)) {
                    AppManager.getInstance().detachLastActivity();
                    ARouter.getInstance()
                            .build("/user/Login")
                            .navigation();
                }
            }
        }

        return response;


    }
}
