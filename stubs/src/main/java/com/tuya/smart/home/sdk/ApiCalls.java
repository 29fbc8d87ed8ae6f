// Stand-in for the smart-home SDK, which is not served here (see README): runs the SDK managers' calls on the
// API cloud stand-in and answers on the main thread.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.network.ApiCloud;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

final class ApiCalls {
    private ApiCalls() {
    }

    static <T> void call(Function<ApiCloud, T> work, Consumer<T> onSuccess, BiConsumer<String, String> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            T result = work.apply(ApiCloud.get());
            main.post(() -> onSuccess.accept(result));
        } catch (ApiCloud.ApiError e) {
            main.post(() -> onError.accept(e.code, e.getMessage()));
        }
    }
}
