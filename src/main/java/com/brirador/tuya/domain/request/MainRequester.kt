/*
 * View model that loads a home's details from the Tuya SDK, makes that home the current family,
 * and exposes it along with a room list. The room list begins with a synthetic all-devices room.
 * requestHomeDetail is the entry point: its success path sets mHomeId, which addScene, addDevice
 * and qrCodeAuth read, so calling them earlier passes 0 as the home id. Errors and scene-creation
 * messages reach the UI as text through promptResult.
 */
package com.brirador.tuya.domain.request

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.core.base.viewmodel.BaseViewModel
import com.orhanobut.logger.Logger
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService

class MainRequester : BaseViewModel() {
    private val _promptResult = MutableLiveData<String>()
    private var _homeBean = MutableLiveData<HomeBean>()
    private var _roomBeanList = MutableLiveData<List<RoomBean>>()
    /**
     * Written only in setCurrentFamily, from the family service's current id. It stays 0 until a
     * home detail load succeeds.
     */
    private var mHomeId: Long = 0

    val promptResult: LiveData<String> get() = _promptResult

    val homeBean: LiveData<HomeBean> get() = _homeBean;

    val roomBeanList: LiveData<List<RoomBean>> get() = _roomBeanList


    /**
     * 1001 is passed as the request code, the same code SceneRequester.addScene uses.
     */
    fun addScene(activity: Activity) {
        val sceneBusinessService =
            MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(ITuyaSceneBusinessService::class.java.name)
        sceneBusinessService.addScene(
            activity,
            mHomeId, 1001
        )
    }

    /**
     * Uses the fixed country code "86". The result goes only to the caller's callback, and no
     * LiveData here is updated.
     */
    fun requestLogin(username: String, passwd: String, callback: IUidLoginCallback) {
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid(
            "86", username, passwd, true, callback
        )
    }

    fun addDevice(activity: Activity) {
        TuyaDeviceActivatorManager.startDeviceActiveAction(
            activity, mHomeId
        )
    }

    /**
     * Success is ignored. Only an error reaches the UI, as its message text posted to
     * promptResult.
     */
    fun qrCodeAuth(token: String) {
        TuyaHomeSdk.getUserInstance().QRcodeAuth(
            "86", mHomeId, token, object : IBooleanCallback {
                override fun onSuccess() {}
                override fun onError(code: String, error: String) {
                    _promptResult.value = error
                    Logger.d(code + "-" + error)
                }
            })
    }

    /**
     * A missing or null "SmartSceneBean" extra posts nothing. Otherwise the scene name is posted
     * with a Chinese "created successfully" suffix.
     */
    fun onAddSuc(data: Intent) {
        val smartSceneBean: SmartSceneBean? =
            data.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (smartSceneBean != null) {
            _promptResult.value = smartSceneBean.name + "创建成功"
        }
    }


    fun requestHomeDetail(id: Long) {
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                // The family is switched first, so mHomeId already holds the new id when homeBean
                // observers run.
                setCurrentFamily(bean)
                _homeBean.value = bean
                getRoomList(bean)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                Logger.d(errorCode + " - " + errorMsg)
                _promptResult.value = errorCode + " - " + errorMsg
            }
        })
    }

    /**
     * Builds a new list on each call. Index 0 is a synthetic room named "全部" with roomId -9999
     * that holds all the home's devices, followed by the home's own rooms in the order the SDK
     * returned them.
     */
    private fun getRoomList(bean: HomeBean) {
        var roomList = mutableListOf<RoomBean>()
        //添加默认房间-->所有设备
        var defaultRoom = RoomBean().apply {
            deviceList = bean.deviceList
            // The comparator subtracts x from y, so devices sort by homeDisplayOrder descending.
            // For example, orders 1, 3, 2 become 3, 2, 1.
            deviceList.sortWith(Comparator { x, y ->
                y.homeDisplayOrder - x.homeDisplayOrder
            })
            name = "全部"
            roomId = -9999L
        }
        roomList.add(0, defaultRoom)
        roomList.addAll(bean.rooms);
        _roomBeanList.value = roomList
    }

    /**
     * Returns null before any room list has been posted or when no room matches. Passing -9999
     * finds the all-devices room.
     */
    fun getRoomById(roomId: Long): RoomBean? {
        val roomBean = _roomBeanList.value?.find {
            it.roomId == roomId
        }
        return roomBean
    }


    private fun setCurrentFamily(homeBean: HomeBean) {
        val familyService = MicroServiceManager.getInstance()
            .findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
        familyService.shiftCurrentFamily(
            homeBean.homeId, homeBean.name
        )
        // The id is read back from the service rather than taken from homeBean, so mHomeId holds
        // whatever the service reports after the shift.
        mHomeId = familyService.getCurrentHomeId();
    }
}
