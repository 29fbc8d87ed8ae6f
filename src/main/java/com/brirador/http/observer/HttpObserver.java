/*
 * Turns stream events into callbacks: onNext feeds onSuccess, and onError maps the throwable to a
 * code for onFailure. Each then defers to the parent class.
 */
package com.brirador.http.observer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.HttpException;

public abstract class HttpObserver<T> extends BaseObserver<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onNext(T t) {
        try {
            if (t == null) {
                // A null item becomes a new instance of the first class from
                // getSuperClassGenricTypeArray. A failed instantiation goes to onFailure with code
                // -1.
                Class<T> entityClass = (Class<T>) getSuperClassGenricTypeArray(this.getClass())[0];
                t = entityClass.newInstance();
            }
            onSuccess(t);
        } catch (ClassCastException e) {
            // Any ClassCastException, whether from the cast or from onSuccess, gives onSuccess an
            // empty ArrayList and skips super.onNext.
            onSuccess((T) new ArrayList<>());
            return;
        } catch (Exception e) {
            onFailure("-1", e);
            return;
        }
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts and unknown hosts set no code; only the message is replaced, and super.onError
        // receives that replacement throwable.
        String code = "";
        if (e instanceof ApiException) {
            code = ((ApiException) e).getErrorCode();
        } else if (e instanceof HttpException) {
            code = "-3";
        } else if (e instanceof SocketTimeoutException) {
            e = new Throwable("网络较拥挤,请稍后再试~");
        } else if (e instanceof UnknownHostException) {
            e = new Throwable("网络连接断开，请检查网络设置");
        } else {
            code = "-2";
        }
        onFailure(code, e);

        super.onError(e);
    }

    @Override
    public void onFinish() {

    }
}
