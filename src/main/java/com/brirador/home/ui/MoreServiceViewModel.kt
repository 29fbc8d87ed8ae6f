/*
 * Holds the state of a service-menu page. A grouped-menu request is pushed into a private
 * LiveData, and switchMap replaces it with the repository's LiveData, so observers of the result
 * see only the latest request's outcome. Home menu data set by the page is mapped to its list of
 * ids. The edit mode and the shown count are plain fields that the page reads and writes.
 */
package com.brirador.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GroupMenuReq
import com.brirador.common.model.home.GroupMenuResponse
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.home.data.HomeRepository

class MoreServiceViewModel : BaseViewModel() {
    /**
     * Source for the switchMap below. Nothing is loaded until loadGroupMenuList sets a value.
     */
    private val reqLiveData = MutableLiveData<GroupMenuReq>()

    /**
     * 当前选择为编辑状态
     */
    var mEditType = EditType.NORMAL

    /**
     * 当前已展示个数
     */
    var mShowCount = 0

    /**
     * 当页面数据源发生变化，通知页面传入
     */
    val groupMenuList: MutableLiveData<List<GroupMenuResponse>> = MutableLiveData()

    /**
     * 编辑、完成状态通知
     */
    val editTypeLiveData: MutableLiveData<EditType> = MutableLiveData()

    /**
     * 通知页面分组菜单列表状态
     */
    val groupMenuListLiveData: LiveData<Result<List<GroupMenuResponse>>> = Transformations.switchMap(
        reqLiveData
    ) { req ->
        run {
            HomeRepository.loadGroupMenuList(req)
        }
    }

    fun loadGroupMenuList(req: GroupMenuReq) {
        // This uses setValue, so call it on the main thread. Every call, even with an equal
        // request, starts a new repository load.
        reqLiveData.value = req
    }

    /**
     * 首页数据源通知页面传入
     */
    val homeMenuListLiveData: MutableLiveData<List<Data>> = MutableLiveData()

    /**
     * 首页菜单Id 通知给页面更新Id
     */
    val homeMenuIds: LiveData<List<Int>> = Transformations.switchMap(
        homeMenuListLiveData
    ) { dataList ->
        MutableLiveData(dataList.map { it.id })
    }

}
