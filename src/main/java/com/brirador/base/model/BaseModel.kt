/*
 * Listeners are kept in registration order without duplicates and are never removed. loadSuccess
 * and loadFail iterate over a copy, so a listener that registers another during a callback does
 * not break the loop.
 */
package com.brirador.base.model

/**
 * 数据模型基类：load 取数，结果通过 loadSuccess / loadFail 交给注册的监听
 */
abstract class BaseModel<T> {

    private val mListeners = mutableListOf<IBaseModelListener<T>>()

    interface IBaseModelListener<T> {
        fun onLoadFinish(data: T)

        fun onLoadFail(prompt: String?)
    }

    abstract fun load()

    fun register(listener: IBaseModelListener<T>) {
        if (!mListeners.contains(listener)) mListeners.add(listener)
    }

    protected fun loadSuccess(data: T) {
        mListeners.toList().forEach { it.onLoadFinish(data) }
    }

    protected fun loadFail(prompt: String?) {
        mListeners.toList().forEach { it.onLoadFail(prompt) }
    }
}
