package com.tuya.smart.activator.guide.api.callback;

/** The answer of a pairing-guide request. */
public interface IResultResponse<T> {
    void onSuccess(T data);

    void onError(String errorCode, String errorMessage);
}
