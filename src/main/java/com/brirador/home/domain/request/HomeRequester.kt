/*
 * ViewModel that fetches home-screen data through DataRepository and publishes each result in its
 * own LiveData, while failures go to the inherited _failedResult. requestHouseInfo publishes the
 * house list and then chains into requestHomeData for the chosen house. Home components therefore
 * arrive only after a house load that returned at least one house. City, precinct search and
 * precinct switching are independent calls. The top and bottom picture URLs are derived from
 * repository styles rather than fetched here. Goods paging passes straight through with the
 * caller's observer.
 */
package com.brirador.home.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.home.CityBean
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.bean.home.Style
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.home.data.DataRepository
import com.brirador.home.domain.StyleCode
import com.brirador.http.observer.HttpObserver

/**
 * @desc:       Home请求体：房屋、首页数据、城市、小区与商品
 */
class HomeRequester : BaseViewModel() {

    private val _houseList = MutableLiveData<List<HouseBean>>()
    /**
     * Private mutable holders are exposed read-only, so only this class publishes values.
     */
    val houseList: LiveData<List<HouseBean>> = _houseList

    private val _cityResult = MutableLiveData<List<CityBean>>()
    val cityResult: LiveData<List<CityBean>> = _cityResult

    private val homeResult = MutableLiveData<List<ComponentWrapperBean>>()
    private val precinctResult = MutableLiveData<List<PrecinctBean>>()
    private val switchPrecinctResult = MutableLiveData<PrecinctServiceBean>()

    fun getHomeResult(): LiveData<List<ComponentWrapperBean>> = homeResult
    fun getPrecinctResult(): LiveData<List<PrecinctBean>> = precinctResult
    fun getSwitchPrecinctResult(): LiveData<PrecinctServiceBean> = switchPrecinctResult

    /**
     * Each call returns a new mapped LiveData that recomputes when DataRepository.topStyle changes
     * while it is observed.
     */
    fun getTopPictureUrl(): LiveData<String> =
        Transformations.map(DataRepository.topStyle) { styleValue(it, StyleCode.topPictureCode()) }

    fun getBottomPictureUrl(): LiveData<String> =
        Transformations.map(DataRepository.bottomStyle) { styleValue(it, StyleCode.bottomPictureCode()) }

    /**
     * Returns the value of the first child style whose code matches. It gives "" when the style or
     * its list is null, when nothing matches, or when the value is null.
     */
    private fun styleValue(style: Style?, code: StyleCode): String =
        style?.childStyleList?.firstOrNull { it.styleCode == code.childCode }?.styleValue ?: ""

    /**
     * 登录并获取房屋，再以默认房屋（没有默认时取第一套）加载首页数据
     */
    fun requestHouseInfo(username: String, password: String) {
        DataRepository.loadHouseInfo(username, password, object : Result<List<HouseBean>>() {
            override fun onSuccess(dataResult: List<HouseBean>) {
                _houseList.value = dataResult
                // Picks the house with IsDefault == 1, or else the first house. An empty list
                // stops without requesting home data.
                val house = dataResult.firstOrNull { it.IsDefault == 1 } ?: dataResult.firstOrNull() ?: return
                requestHomeData(house.HouseID.toString())
            }

            override fun onFailure(prompt: String) {
                // Every request reports its failure prompt into this single inherited LiveData.
                _failedResult.value = prompt
            }
        })
    }

    private fun requestHomeData(houseId: String) {
        DataRepository.getHomeData(houseId, object : Result<List<ComponentWrapperBean>>() {
            override fun onSuccess(dataResult: List<ComponentWrapperBean>) {
                // setValue is main-thread only, so this callback has to arrive on the main thread.
                homeResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    fun requestCityInfo() {
        DataRepository.loadCity(object : HttpObserver<List<CityBean>>() {
            override fun onSuccess(t: List<CityBean>) {
                _cityResult.value = t
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                // A null throwable message becomes an empty prompt.
                _failedResult.value = throwable.message.orEmpty()
            }
        })
    }

    fun requestPrecinct(cityId: Int, keyWord: String) {
        DataRepository.loadPrecinct(cityId, keyWord, object : HttpObserver<List<PrecinctBean>>() {
            override fun onSuccess(t: List<PrecinctBean>) {
                precinctResult.value = t
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message.orEmpty()
            }
        })
    }

    /**
     * 切换小区；服务端返回该小区的服务电话
     */
    fun requestSwitchPrecinct(precinctId: Long) {
        DataRepository.switchPrecinct(precinctId, object : HttpObserver<List<PrecinctServiceBean>>() {
            override fun onSuccess(t: List<PrecinctServiceBean>) {
                // An empty reply counts as a failure; otherwise only the first element is
                // published.
                if (t.isEmpty()) {
                    _failedResult.value = "切换小区失败"
                } else {
                    switchPrecinctResult.value = t[0]
                }
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message.orEmpty()
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun requestGoodsList(pageNum: Int, pageSize: Int, observer: HttpObserver<MutableList<GoodsBean>>) {
        // List and MutableList both erase to java.util.List, so this cast does not fail at
        // runtime.
        DataRepository.loadGoodsList(pageNum, pageSize, observer as HttpObserver<List<GoodsBean>>)
    }
}
