package com.tuya.smart.activator.relation.api.callback

/** The answer of a pairing kit request: its result, or the error. */
interface IDataCallBack<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: String, errorMessage: String)
}
