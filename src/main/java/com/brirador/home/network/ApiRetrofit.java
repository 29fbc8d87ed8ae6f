/*
 * Builds the home module's message calls on the shared Retrofit: each public method fills a map of
 * arguments, and post adds the call code plus the current precinct and owner ids from
 * LocalManager, serialises the map to JSON with Gson and posts it to the single apiCode endpoint.
 * Results come back as raw HttpResult observables for the caller to unwrap.
 */
package com.brirador.home.network;

import com.google.gson.Gson;
import com.brirador.common.global.LocalManager;
import com.brirador.http.RetrofitHelper;
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Calls of the home module's message centre, posted like common's ApiRetrofit: one path, told
 * apart by the NWCode in the body.
 */
@Deprecated
public class ApiRetrofit {
    private static final String NWCode = "NWCode";
    /**
     * Built lazily under double-checked locking; volatile keeps other threads from seeing a
     * half-built instance.
     */
    private static volatile ApiRetrofit mInstance;
    private final Service mService;

    interface Service {
        @Headers("serviceType:netApiCode")
        @POST("apiCode")
        Observable<HttpResult<Object>> post(@Body RequestBody body);
    }

    private ApiRetrofit() {
        mService = RetrofitHelper.getInstance().getRetrofit().create(Service.class);
    }

    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    private Observable<HttpResult<Object>> post(String code, Map<String, Object> args) {
        // Writes into the caller's map, so the code and ids overwrite any same-named keys.
        args.put(NWCode, code);
        args.put("PrecinctID", LocalManager.getInstance().getPrecinctId());
        args.put("OwnerID", LocalManager.getInstance().getOwnerId());
        return mService.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(args)));
    }

    /**
     * 消息列表
     */
    public Observable<HttpResult<Object>> loadMessageList() {
        return post("messageList", new HashMap<>());
    }

    /**
     * 标记消息已读
     */
    public Observable<HttpResult<Object>> updateMessageStatus(int messageId) {
        Map<String, Object> args = new HashMap<>();
        // updateMessageStatus(7) posts id 7, NWCode messageRead and the two ids.
        args.put("id", messageId);
        return post("messageRead", args);
    }
}
