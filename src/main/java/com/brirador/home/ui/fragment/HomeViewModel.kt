/*
 * Holds the home screen's data as LiveData for a fragment to observe. Most streams pair a private
 * MutableLiveData trigger with a public LiveData built by Transformations.switchMap, and a public
 * method sets the trigger to call the repository again. Streams built straight from a repository
 * call are fetched once, when the ViewModel is constructed, and cannot be reloaded.
 */
package com.brirador.home.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.brirador.common.Repository
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.model.EsFeeResponse
import com.brirador.common.model.IntegralSignInfoResponse
import com.brirador.common.model.ServicesStarResponse
import com.brirador.common.model.home.Call400Response
import com.brirador.common.model.home.IconResponse
import com.brirador.common.network.ResultX
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.home.data.HomeRepository
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.Template

class HomeViewModel : BaseViewModel() {

    /**
     * Trigger for templateLiveData; only the fact that a value was set matters, and the value true
     * is never read.
     */
    private val refreshData = MutableLiveData<Boolean>()
    //记录所有组件列表信息
    val mComponentList: ArrayList<ComponentData> = arrayListOf()

    //首页模板数据
    val templateLiveData: LiveData<ResultX<Template>> =
        Transformations.switchMap(refreshData) {
            // Runs on each new trigger value while templateLiveData is observed; the LiveData
            // returned here replaces the one from the previous call.
            HomeRepository.loadHomePageTemplate()
        }

    /**
     * 模板数据加载
     */
    fun refreshData() {
        // Setting true again still emits, so every call reloads the template; setValue must run on
        // the main thread.
        refreshData.value = true
    }

    private val reqModuleDataLiveData = MutableLiveData<ModuleDataReq>()

    //当前模块数据加载
    val moduleDataLiveData: LiveData<Result<List<Data>>> = Transformations.switchMap(reqModuleDataLiveData) {
        // Each request set through loadModuleData is passed here unchanged, and results of an
        // earlier request stop being delivered once a newer one arrives.
        Repository.loadModuleData(it)
    }

    /**
     * 模块数据加载
     */
    fun loadModuleData(req: ModuleDataReq) {
        reqModuleDataLiveData.value = req
    }

    private val thirdHouseIdLiveData = MutableLiveData<String>()
    //当前选中的地址在账单组件中的数据
    val feeLiveData: LiveData<Result<EsFeeResponse>> = Transformations.switchMap(thirdHouseIdLiveData) {
        Repository.getFee(it)
    }

    /**
     * 账单详情获取
     */
    fun getFee(thirdHouseId: String) {
        thirdHouseIdLiveData.value = thirdHouseId
    }

    //获取最新未读通知
    val newestUnreadNoticeLiveData: LiveData<Result<String>> = Repository.fetchNewestUnreadNotice()

    /**
     * Trigger for integralSignInfoLiveData; as with refreshData, its Boolean value is ignored.
     */
    private val getIntegralSignInfo = MutableLiveData<Boolean>()

    /**
     * 积分获取
     */
    val integralSignInfoLiveData: LiveData<Result<IntegralSignInfoResponse>> = Transformations.switchMap(getIntegralSignInfo) {
        Repository.fetchIntegralSignInfo()
    }

    /**
     * 积分获取
     */
    fun getIntegralSignInfo() {
        getIntegralSignInfo.value = true
    }

    //签到
    val integralSignLiveData: LiveData<Result<Boolean>> = Repository.integralSign()

    //待评价数量
    val getUncommentedServiceCount: LiveData<Result<Int?>> = Repository.fetchUncommentedServiceCount()

    private val refreshDataStarList = MutableLiveData<Boolean>()

    //服务评论
    val getServiceStarList: LiveData<Result<List<ServicesStarResponse>?>> = Transformations.switchMap(refreshDataStarList) {
        Repository.fetchServiceStarList()
    }

    /**
     * 获取服务评论列表
     */
    fun refreshDataStarList() {
        refreshDataStarList.value = true
    }

    //图标展示
    val getLatestIcon: LiveData<Result<IconResponse?>> = Repository.fetchLatestIcon()

    //400电话
    val get400Call: LiveData<Result<Call400Response?>> = Repository.fetchCall()

}
