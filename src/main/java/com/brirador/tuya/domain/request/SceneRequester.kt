/*
 * View model for scene screens that reads the current home id from the family service on every
 * call instead of storing it. getSceneAll fetches the home's scenes and splits them into one-tap
 * and automatic lists posted as LiveData. getSceneDetail fetches one scene and runs it at once.
 * addScene and editScene hand off to the scene business service with request codes 1001 and 1002,
 * and onAddSuc and onEditSuc toast the returned scene name. A home id of 0 stops every home-based
 * call.
 */
package com.brirador.tuya.domain.request

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocationCallback
import com.brirador.core.base.utils.ToastUtil
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.scene.model.NormalScene

class SceneRequester : ViewModel() {

    /**
     * Both services are looked up once, when the view model is constructed, and reused for every
     * call.
     */
    private val iTuyaSceneBusinessService: ITuyaSceneBusinessService =
        MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
            ITuyaSceneBusinessService::class.java.name
        )

    private val mServiceByInterface: AbsBizBundleFamilyService = MicroContext.getServiceManager()
        .findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)

    private val _oneTypeItems = MutableLiveData<List<SceneBean>>()
    private val _autoTypeItems = MutableLiveData<List<SceneBean>>()

    val oneTypeItems : LiveData<List<SceneBean>> get() = _oneTypeItems

    val autoTypeItems : LiveData<List<SceneBean>> get() = _autoTypeItems

    fun getSceneAll() {
        // An id of 0 is treated as no current home. The user gets a toast and no request is sent.
        if (mServiceByInterface.getCurrentHomeId() == 0L) {
            ToastUtil.show("当前家庭信息获取失败，请尝试重新进入")
            return
        }
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(mServiceByInterface.getCurrentHomeId(),
            object : ITuyaResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    parseSceneList(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    Logger.d("$errorCode - $errorMessage")
                    ToastUtil.show(errorMessage)
                }
            })
    }

    fun addScene(activity: Activity) {
        // Unlike getSceneAll, a missing home here returns silently, with no toast.
        if (mServiceByInterface.getCurrentHomeId() != 0L) {
            iTuyaSceneBusinessService.addScene(
                activity, mServiceByInterface.getCurrentHomeId(), 1001
            )
        }
    }

    fun editScene(activity: Activity, sceneBean: SceneBean) {
        if (mServiceByInterface.getCurrentHomeId() != 0L) {
            iTuyaSceneBusinessService.editScene(
                activity, mServiceByInterface.getCurrentHomeId(), sceneBean, 1002
            )
        }
    }

    fun onEditSuc(data: Intent?) {
        // data!! throws a NullPointerException when no Intent is passed in. A missing or null
        // extra only skips the toast.
        val smartSceneBean: SmartSceneBean? = data!!.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (smartSceneBean != null) {
            ToastUtil.show("Scene：" + smartSceneBean.name + "edit success!")
        }
    }

    fun onAddSuc(data: Intent?) {
        // The same null rules as onEditSuc apply here.
        val smartSceneBean =
            data!!.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (smartSceneBean != null) {
            ToastUtil.show("Scene：" + smartSceneBean.name + "create success!")
        }
    }

    /**
     * A successful fetch goes straight to executeScene, so calling this runs the scene. A null
     * result is dropped without feedback, and errors are logged and toasted.
     */
    fun getSceneDetail(sceneId: String) {
        if (mServiceByInterface.getCurrentHomeId() == 0L) {
            return
        }
        TuyaHomeSdk.getSceneServiceInstance().baseService()
            .getSceneDetail(mServiceByInterface.getCurrentHomeId(),
                sceneId, object : IResultCallback<NormalScene?> {
                    override fun onSuccess(result: NormalScene?) {
                        if (result == null) {
                            return
                        }
                        executeScene(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        Logger.d("$errorCode - $errorMessage")
                        ToastUtil.show(errorMessage)
                    }
                })
    }

    fun startLocation() {
        ApplicationHelper.startLocation(object : LocationCallback {
            override fun onLocationCallback(
                location: TencentLocation, latitude: String, longitude: String, errorMsg: String?
            ) {
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    iTuyaSceneBusinessService.setAppLocation(
                        longitude.toDouble(), latitude.toDouble()
                    )
                }
            }
        })
    }

    /**
     * 选中某条手动任务后
     * 执行这条场景
     * @param sceneData
     */
    private fun executeScene(sceneData: NormalScene) {
        // Success is ignored and errors are only logged, so nothing reaches the UI either way.
        val ITuyaSceneService = TuyaHomeSdk.getSceneServiceInstance().executeService()
        ITuyaSceneService.executeScene(sceneData, object : com.tuya.smart.sdk.api.IResultCallback {
            override fun onError(code: String?, error: String?) {
                Logger.d("$code - $error")
            }

            override fun onSuccess() {}
        })
    }


    /**
     * Both lists are posted on every call, as empty lists when result is empty, so observers
     * replace any earlier items.
     */
    private fun parseSceneList(result: List<SceneBean>) {
        var oneTypeList: MutableList<SceneBean> = ArrayList<SceneBean>()
        var autoTypeList: MutableList<SceneBean> = ArrayList<SceneBean>()
        if (!result.isEmpty()) {
            for (sceneBeans in result) {
                // A scene whose conditions are null counts as one-tap.
                if (sceneBeans.getConditions() == null) {
                    oneTypeList.add(sceneBeans)
                } else {
                    // only the first condition decides the type
                    for (conditionBean in sceneBeans.getConditions()) {
                        // When the first condition's entity type is 99 the scene joins
                        // oneTypeList; any other type sends it to autoTypeList. Both branches
                        // break, so each scene is added at most once. A non-null but empty
                        // condition list lands in neither list, because the loop body never runs.
                        if (conditionBean.getEntityType() == 99) {
                            oneTypeList.add(sceneBeans)
                            break
                        } else {
                            autoTypeList.add(sceneBeans)
                            break
                        }
                    }
                }
            }
        }
        // The one-tap list is posted before the automatic list.
        _oneTypeItems.value = oneTypeList
        _autoTypeItems.value = autoTypeList
    }
}
