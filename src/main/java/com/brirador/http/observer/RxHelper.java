package com.brirador.http.observer;

import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    private RxHelper() {
    }

    /**
     * Unwraps HttpResult: a successful answer emits its data, any other answer fails with
     * ApiException carrying the server's code and message. The request runs on the io scheduler
     * and results arrive on the main thread.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.getData())
                        : Observable.<T>error(new ApiException(result.getNWRespCode(), result.getNWErrMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
