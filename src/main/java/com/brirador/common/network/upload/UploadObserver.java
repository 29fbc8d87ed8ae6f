/*
 * Abstract upload callbacks for progress, success with a list of T, or failure; getItemType
 * exposes T at runtime.
 */
package com.brirador.common.network.upload;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 上传结果回调（主线程）；T 为服务器 Record 中每个文件的类型
 */
public abstract class UploadObserver<T> {

    public abstract void onProgress(long totalProgress, long progress, int totalCount, int currUploadPos, boolean isDone);

    public abstract void onSuccess(List<T> list);

    public abstract void onFailure(Throwable e);

    /**
     * Reads T from the direct generic superclass, so new UploadObserver<Foo>() {} yields Foo,
     * while a raw subclass yields Object.class.
     */
    Type getItemType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
