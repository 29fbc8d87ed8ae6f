package com.talleno.facesdk.network;

/**
 * Stand-in for the face SDK's callback (face cloud client).
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFail(int errorCode, String msg);
}
