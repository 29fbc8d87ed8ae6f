/*
 * Rewrites request URLs according to the serviceType header before sending. "netApiCode" requests
 * are sent to a stored server URL, which is the ERP one when the erpBaseUrl header is non-empty.
 * Types starting with "openapi" keep their URL, except "_es" types, whose domain is swapped. Any
 * other request, including one with no serviceType, goes on as it was.
 */
package com.brirador.common.interceptor;

import android.util.Log;

import com.brirador.common.global.LocalManager;
import com.brirador.core.utils.URLDomainExtractor;
import com.brirador.http.interceptor.BaseInterceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 根据 serviceType 替换请求地址
 */
public class UpdateUrlInterceptor extends BaseInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String headService = originalRequest.header("serviceType");
        // Only whether erpBaseUrl is empty matters; its value is never used as a URL.
        String headErp = originalRequest.header("erpBaseUrl");

        if (headService == null || headService.isEmpty()) {
            Log.e("TAG", "服务器类型未标注");
            return chain.proceed(originalRequest);
        }

        switch (headService) {
            case "netApiCode": {
                String serverUrl = (headErp == null || headErp.isEmpty()) ?
                        LocalManager.getInstance().getServerUrl()
                        :
                        LocalManager.getInstance().getErpBaseUrlWithNS();

                // The whole URL is replaced, so any path or query on the original request is
                // dropped.
                originalRequest = originalRequest.newBuilder().url(HttpUrl.parse(serverUrl)).build();

                break;
            }
            default: {
                // Types that do not start with "openapi" fall through with their URL unchanged.
                if (headService.startsWith("openapi")) {
                    Request.Builder requestBuilder = originalRequest.newBuilder();

                    final String suffixESPublic = "_es";

                    String requestUrl = originalRequest.url().toString();
                    // Only "_es" types swap the request's domain (the server's, when its service
                    // was made) for the ES host. Other openapi URLs are rebuilt unchanged.
                    if (headService.contains(suffixESPublic))
                        requestUrl = requestUrl.replace(URLDomainExtractor.extractDomainFromURL(requestUrl), LocalManager.getInstance().getEsOpenApiUrl());

                    requestBuilder.url(requestUrl);

                    originalRequest = requestBuilder.build();
                }
                break;
            }
        }

        return chain.proceed(originalRequest);
    }
}
