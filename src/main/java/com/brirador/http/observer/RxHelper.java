package com.brirador.http.observer;

import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    private RxHelper() {
    }

    /**
     * Unwraps HttpResult: a successful answer emits its data, any other answer fails with
     * ApiException carrying the server's code and message. The request runs on the io scheduler
     * and results arrive on the main thread. RxJava 2 carries no null, so the answer travels whole
     * and its data, null for an answer without Record, is handed out last (HttpObserver fills a null in).
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result)
                        : Observable.<HttpResult<T>>error(new ApiException(result.getNWRespCode(), result.getNWErrMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(down -> new Observer<HttpResult<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A plain Disposable, so that no subscriber fuses with the queue of answers behind it.
                        down.onSubscribe(Disposables.fromAction(d::dispose));
                    }

                    @Override
                    public void onNext(HttpResult<T> result) {
                        down.onNext(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        down.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        down.onComplete();
                    }
                });
    }
}
