package com.lanletec.blelib.util.http;

/**
 * Hears one band SDK request, on the main thread: start, then success or failure, then finish.
 */
public abstract class AbStringHttpResponseListener {
    public abstract void onSuccess(int statusCode, String content);

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onFailure(int statusCode, String content, Throwable error);
}
