package com.brirador.http.interceptor;

import java.io.IOException;

import okhttp3.Response;

/**
 * Last link of the request chain. The requests and answers the app exchanges are plain JSON, so
 * they pass through unchanged.
 */
public class EncryptionAndDecryptionInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
