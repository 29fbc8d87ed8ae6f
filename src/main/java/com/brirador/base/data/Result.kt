/*
 * Callers implement both methods; a failure carries a text prompt, not an exception.
 */
package com.brirador.base.data

/**
 * 数据请求结果回调
 */
abstract class Result<T> {
    abstract fun onSuccess(dataResult: T)

    abstract fun onFailure(prompt: String)
}
