package com.brirador.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Interceptor base that reads request and response bodies as text without consuming them.
 */
public abstract class BaseInterceptor implements Interceptor {

    /**
     * @return the request body as UTF-8 text, or "" when there is none
     */
    protected String getRequestDetail(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) return "";
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * @return the response body as text; the response keeps its own body
     */
    protected String getResponseDetail(Response response) throws IOException {
        return response.peekBody(Long.MAX_VALUE).string();
    }
}
