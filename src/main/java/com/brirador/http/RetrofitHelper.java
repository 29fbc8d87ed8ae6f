/*
 * Holds one Retrofit instance, created on the first getInstance call with Gson conversion and
 * RxJava 2 call adapters, from which service classes such as ApiRetrofit create their interfaces.
 */
package com.brirador.http;

import com.brirador.common.global.LocalManager;
import com.brirador.common.network.RetrofitClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Rx services (ApiService). It runs on the app's one OkHttpClient,
 * RetrofitClient's, so every request passes the same interceptor chain.
 */
public class RetrofitHelper {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile RetrofitHelper sInstance;

    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        // The base URL is read from LocalManager once, when the singleton is built; later changes
        // to it do not reach this Retrofit.
        mRetrofit = new Retrofit.Builder()
                .client(RetrofitClient.INSTANCE.getClient())
                .baseUrl(LocalManager.getInstance().getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
