/*
 * Holds main-screen data in a ViewModel: each request method asks DataRepository for data through
 * a Result callback. A success is written into that request's own private MutableLiveData, and a
 * failure prompt goes into the shared _failedResult. Screens observe only the read-only LiveData
 * views.
 */
package com.brirador.main.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.main.ComponentBean
import com.brirador.main.data.DataRepository

/**
 * @desc:       Main请求体
 */
class MainRequester : ViewModel() {

    /**
     * Shared by both requests, so an observer cannot tell from this value alone which request
     * failed.
     */
    private val _failedResult = MutableLiveData<String>()
    val failedResult: LiveData<String> = _failedResult

    private val _houseResult = MutableLiveData<ArrayList<HouseBean>>()
    val houseList: LiveData<ArrayList<HouseBean>> = _houseResult

    private val _componentResult = MutableLiveData<List<ComponentBean>>()
    val componentBottom: LiveData<List<ComponentBean>> = _componentResult

    fun requestHouseList() {
        DataRepository.loadHouseList(object : Result<ArrayList<HouseBean>>() {
            override fun onSuccess(dataResult: ArrayList<HouseBean>) {
                // Assigning value uses LiveData.setValue, which must run on the main thread, so
                // this relies on the repository calling back there.
                _houseResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    fun requestComponentBottom(parentKey: String) {
        DataRepository.loadComponentBottom(parentKey, object : Result<List<ComponentBean>>() {
            override fun onSuccess(dataResult: List<ComponentBean>) {
                _componentResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }
}
