package com.brirador.http.observer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Maps the Rx callbacks onto ICallback: subscribe starts, error or completion finishes.
 */
public abstract class BaseObserver<T> implements Observer<T>, ICallback<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * The type arguments of the nearest parameterized superclass of clazz, e.g. [LoginInfoBean]
     * for an observer declared as HttpObserver&lt;LoginInfoBean&gt;.
     */
    protected Type[] getSuperClassGenricTypeArray(Class<?> clazz) {
        Class<?> current = clazz;
        while (current != null) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments();
            }
            current = current.getSuperclass();
        }
        return new Type[]{Object.class};
    }
}
