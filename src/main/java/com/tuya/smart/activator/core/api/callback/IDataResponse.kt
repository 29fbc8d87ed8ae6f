package com.tuya.smart.activator.core.api.callback

/** Hears each result of a search. */
interface IDataResponse<T> {
    fun onResponse(result: T)
}
