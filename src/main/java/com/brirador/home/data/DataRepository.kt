/*
 * Acts as a single shared repository that sends network requests through the ApiRetrofit instance
 * and returns results to callers through Result callbacks, caller-supplied observers or LiveData.
 * loadHouseInfo runs a login request and then the house-list request. getHomeData reads the first
 * element of the raw home payload. Its "global" string gives the top and bottom styles, which are
 * published to topStyle and bottomStyle. Its "module" array becomes a list of
 * ComponentWrapperBean. The styles are set before parseData reports success, so style observers
 * are updated before the result callback runs.
 */
package com.brirador.home.data

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.base.data.Result
import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.home.CityBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import com.brirador.common.network.ApiRetrofit
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONObject

object DataRepository {

    /**
     * Parent codes used to pick the top and bottom entries out of the global style list.
     */
    private const val PARENT_CODE_TOP_STYLE = "TOP_STYLE"
    private const val PARENT_CODE_BOTTOM = "BOTTOM"

    private const val CHILD_CODE_OPEN_DOOR = "OPEN_DOOR"//一键开门

    private val retrofit = ApiRetrofit.getInstance()
    /**
     * Writable holders kept internal; outside code reads them only through the LiveData views
     * below.
     */
    internal val _topStyle = MutableLiveData<Style>()
    internal val _bottomStyle = MutableLiveData<Style>()
    val topStyle: LiveData<Style> = _topStyle
    val bottomStyle: LiveData<Style> = _bottomStyle
    /**
     * 先登录，再查房屋列表
     */
    fun loadHouseInfo(
        username: String,
        password: String,
        result: Result<List<HouseBean>>
    ) {
        // The house-list request is only subscribed after login emits. If login fails, that
        // request is never made and the error goes straight to onFailure.
        retrofit.login(username, password)
            .compose(RxHelper.transformer())
            .flatMap {
                retrofit.loadHouseInfo().compose(RxHelper.transformer())
            }
            .subscribe(object : HttpObserver<List<HouseBean>>() {
                override fun onSuccess(t: List<HouseBean>) {
                    result.onSuccess(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    // The caller receives the error code and message joined by a dash. A null
                    // message appears as the text "null".
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 获取首页数据
     * @param houseId 房屋id
     * @param result 获取结果到viewmodel 进行UI渲染
     */
    fun getHomeData(
        houseId: String,
        result: Result<List<ComponentWrapperBean>>
    ) {
        retrofit.loadHomeData(houseId)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(o: Any) {
                    // The response object is serialised back to JSON so it can be walked with
                    // org.json. Only index 0 is read, and an empty array makes getJSONObject throw
                    // here.
                    val dataObject = JSONArray(GsonUtils.toJson(o)).getJSONObject(0)
                    // getJSONArray throws if "module" is missing, while optString tolerates a
                    // missing "global".
                    val moduleArray = dataObject.getJSONArray("module")
                    val globalArray = dataObject.optString("global")
                    val styleList = GsonUtils.fromLocalJson(globalArray, Array<Style>::class.java).toList()
                    // Assigning value, not postValue, requires this callback to run on the main
                    // thread.
                    _topStyle.value = getStyle(styleList, PARENT_CODE_TOP_STYLE)
                    _bottomStyle.value = getStyle(styleList, PARENT_CODE_BOTTOM)
                    parseData(moduleArray, result)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    // Unlike loadHouseInfo, only the message is passed on, with null turned into
                    // an empty string.
                    result.onFailure(throwable.message.orEmpty())
                }
            })
    }

    /**
     * Builds the wrapper list in the order of the module array and always ends in onSuccess, even
     * when the list is empty.
     */
    private fun parseData(
        moduleArray: JSONArray,
        result: Result<List<ComponentWrapperBean>>
    ) {
        val wrapperList = mutableListOf<ComponentWrapperBean>()
        for (i in 0 until moduleArray.length()) {
            val componentObject = moduleArray.getJSONObject(i)
            val styleDataJson = componentObject.optString("styleData")
            // A missing or empty styleData field leaves the wrapper's style data null instead of
            // failing the parse.
            val styleData = if (TextUtils.isEmpty(styleDataJson)) {
                null
            } else {
                GsonUtils.fromLocalJson(styleDataJson, StyleDataBean::class.java)
            }

            val code = componentObject.optString("componentCode")
            // Modules whose code ComponentCode does not accept are skipped, so the result can be
            // shorter than the module array.
            if (ComponentCode.isExist(code)) {//在定义范围内
                // Missing or empty data becomes an empty list, never null.
                val dataList = parseData(componentObject, Array<Data>::class.java)?.toList() ?: emptyList()
                val name = componentObject.optString("componentName")
                val styleList = parseStyle(componentObject)
                wrapperList.add(ComponentWrapperBean(name, code, dataList, styleList, styleData))
            }
        }
        result.onSuccess(wrapperList)
    }

    /**
     * 解析 data 字段
     */
    private fun <T> parseData(componentObject: JSONObject, clazz: Class<T>): T? {
        // optJSONArray gives null when "data" is absent or not an array, and that case and an
        // empty array both return null.
        val dataArray = componentObject.optJSONArray("data")
        return if (dataArray == null || dataArray.length() == 0) {
            null
        } else {
            GsonUtils.fromLocalJson(dataArray.toString(), clazz)
        }
    }


    /**
     * 解析 styleList 字段
     */
    private fun parseStyle(componentObject: JSONObject): List<Style> {
        // Unlike "data", a missing "styleList" throws here and aborts the whole parse.
        val styleListJson = componentObject.getJSONArray("styleList")
        return GsonUtils.fromLocalJson(styleListJson.toString(), Array<Style>::class.java).toList()
    }

    /**
     * 查找指定 code 的样式
     */
    internal fun getStyle(styleList: List<Style>, code: String): Style? {
        return ComponentHelper.getGlobalStyle(styleList, code)
    }

    fun loadCity(observer: HttpObserver<List<CityBean>>) {
        // Both arguments are fixed, and the caller's observer receives the result directly.
        retrofit.loadCity("3","")
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    fun loadPrecinct(cityId: Int,keyWord: String,observer: HttpObserver<List<PrecinctBean>>) {
        // Only cityId and keyWord vary; the last two arguments are fixed at 0 and 99.
        retrofit.loadProject(cityId,keyWord,0,99)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    fun switchPrecinct(precinctId: Long,observer: HttpObserver<List<PrecinctServiceBean>>) {
        retrofit.switchProject(precinctId)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    fun loadGoodsList(pageNum: Int,pageSize: Int,observer: HttpObserver<List<GoodsBean>>) {
        retrofit.loadGoodsList(pageNum, pageSize)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }
}
