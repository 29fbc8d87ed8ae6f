/*
 * Base view model that holds a shared failure-message stream, written through _failedResult and
 * observed through failedResult.
 */
package com.brirador.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 *  @Description
 *  1、只存储共性ViewModel中的共用LiveData
 *
 */
abstract class BaseViewModel: ViewModel() {
    @JvmField
    protected val _failedResult = MutableLiveData<String>()

    @JvmField
    var failedResult: LiveData<String> = _failedResult
}
