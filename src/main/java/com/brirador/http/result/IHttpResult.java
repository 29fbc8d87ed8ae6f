/*
 * Minimal result contract: a success flag plus the carried payload.
 */
package com.brirador.http.result;

public interface IHttpResult<T> {

    boolean isSuccess();

    T getData();
}
