package com.torsano.core.callback;

/**
 * Receives the outcome of an SDK request, always on the UI thread (see APIHelper).
 */
public interface RequestCallback<T> {
    void onResult(Result<T> result);
}
