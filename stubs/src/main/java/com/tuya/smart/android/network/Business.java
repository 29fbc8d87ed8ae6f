// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Base of the modules' cloud API callers. Each call is answered by the cloud stand-in (ApiCloud) from its
 * own data, and its result reaches the listener on the main thread, unless the caller drops it first (cancelAll or
 * onDestroy); a call made afterwards is answered.
 */
public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    private static final Gson GSON = new Gson();
    private final Handler main;

    public Business() {
        main = new Handler(Looper.getMainLooper());
    }

    /** Answers on the given handler's thread. */
    public Business(Handler handler) {
        main = handler;
    }

    /** A blocking call's answer. */
    public static final class SyncResult {
        private final BusinessResponse response;

        SyncResult(BusinessResponse response) {
            this.response = response;
        }

        public BusinessResponse getBizResponse() {
            return response;
        }
    }

    /** Runs the call on this thread and hands back the cloud's answer. */
    public <T> SyncResult syncRequest(ApiParams params, Class<T> type) {
        String name = params.getApiName();
        try {
            return new SyncResult(new BusinessResponse(true, null, null, name, json(ApiCloud.get().answer(params))));
        } catch (ApiCloud.ApiError e) {
            return new SyncResult(new BusinessResponse(false, e.code, e.getMessage(), name, null));
        }
    }

    /** A text answer as it is; any other as JSON. */
    private static String json(Object answer) {
        return answer instanceof String ? (String) answer : GSON.toJson(answer);
    }

    public <T> void asyncRequest(ApiParams params, Class<T> type, ResultListener<T> listener) {
        request(params, type, listener);
    }

    public <T> void asyncArrayList(ApiParams params, Class<T> type, ResultListener<ArrayList<T>> listener) {
        request(params, TypeToken.getParameterized(ArrayList.class, type).getType(), listener);
    }

    public void asyncRequestBoolean(ApiParams params, ResultListener<Boolean> listener) {
        request(params, Boolean.class, listener);
    }

    private <T> void request(ApiParams params, Type type, ResultListener<T> listener) {
        String name = params.getApiName();
        try {
            String json = json(ApiCloud.get().answer(params));
            // a String result is the answer as sent
            @SuppressWarnings("unchecked")
            T result = type == String.class ? (T) json : GSON.fromJson(json, type);
            post(() -> listener.onSuccess(new BusinessResponse(true, null, null, name, json), result, name));
        } catch (ApiCloud.ApiError e) {
            post(() -> listener.onFailure(new BusinessResponse(false, e.code, e.getMessage(), name, null), null, name));
        }
    }

    private void post(Runnable answer) {
        main.postAtTime(answer, this, SystemClock.uptimeMillis());
    }

    /** Drops this caller's answers still on their way. */
    public void cancelAll() {
        main.removeCallbacksAndMessages(this);
    }

    public void onDestroy() {
        cancelAll();
    }
}
