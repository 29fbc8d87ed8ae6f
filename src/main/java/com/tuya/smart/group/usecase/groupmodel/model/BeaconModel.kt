/*
 * Lists home devices that may join a beacon group of one category, creates that group and pushes
 * device additions and removals to it. A devId-to-category map built from device business
 * properties drives every query. queryDevices and queryDevicesByGroup store the chosen category in
 * mBeaconCategory, and createGroup later sends it, so an empty category is sent if no query has
 * set one. createGroup passes the new group id to saveGroup. saveGroup reports progress and a
 * final result through one callback.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail2
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class BeaconModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {
    private val meshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }
    /**
     * Category that every listed candidate must match; it stays null until a query sets it.
     */
    private var mBeaconCategory: String? = null
    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        val list = TyGroupCoreKit.getHomeDeviceList()
        val categoryMap = getBeaconCategory()
        // The category is filled from the builder's device only when none is known yet. This keeps
        // a category that queryDevicesByGroup took from the group bean before falling back here.
        if (mBeaconCategory.isNullOrEmpty()) {
            mBeaconCategory = categoryMap[builder.devId]
        }
        val arrayList = arrayListOf<DeviceBean>()
        // Keeps non-virtual beacon devices whose attribute has bit 0x1000 clear and whose category
        // equals the current one. With no known category the result is empty.
        list.forEach { bean ->
            if (!bean.isVirtual && bean.isBeacon && bean.attribute and 0x1000 <= 0) {
                //匹配种类
                if (!mBeaconCategory.isNullOrEmpty() && !TextUtils.isEmpty(mBeaconCategory) && TextUtils.equals(
                        mBeaconCategory,
                        categoryMap[bean.devId]
                    )
                ) {
                    arrayList.add(bean)
                }

            }

        }
        // Reports through the stored callback field, which was set to the passed callback at the
        // top.
        queryDevicesCallback?.onSuccess(
            arrayList.toGroupDeviceDetail2()
        )

    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        val list = TyGroupCoreKit.getGroupDeviceList(builder.groupId)
        // For an empty group the category comes from the group bean, and queryDevices then lists
        // candidates with no member marking.
        if (list.isNullOrEmpty()) {
            val groupBean = TyGroupCoreKit.getGroupBean(builder.groupId)
            mBeaconCategory = groupBean?.category
            queryDevices(callback)
            return
        }
        // The category is taken from the first member only. For example, if that device maps to
        // "X", only home devices mapped to "X" become candidates.
        val devId = list[0].devId
        val categoryMap = getBeaconCategory()
        mBeaconCategory = categoryMap[devId]

        //可添加的mesh设备
        val arrayList = arrayListOf<DeviceBean>()
        val devicelists = TyGroupCoreKit.getHomeDeviceList()
        devicelists.forEach { bean ->
            if (!bean.isVirtual && bean.isBeacon && bean.attribute and 0x1000 <= 0) {
                //匹配种类
                if (!mBeaconCategory.isNullOrEmpty() && !TextUtils.isEmpty(mBeaconCategory) && TextUtils.equals(
                        mBeaconCategory,
                        categoryMap[bean.devId]
                    )
                ) {
                    L.d(
                        "BeaconModel",
                        "bean--->  nodeid:${bean.nodeId}  productId:${bean.productId}   devId:${bean.devId}"
                    )
                    arrayList.add(bean)
                }

            }

        }
        // Splits the candidates: a device whose devId is also in the group moves to otherTrueList
        // and is removed from arrayList. The loop walks a copy because arrayList is changed during
        // it.
        val otherTrueList = arrayListOf<DeviceBean>()
        val tempArray = arrayListOf<DeviceBean>()
        tempArray.addAll(arrayList)
        tempArray.forEach { t ->
            list.forEach { l ->
                if (l.devId == t.devId) {
                    otherTrueList.add(t)
                    arrayList.remove(t)
                }
            }
        }
        // Members are converted with true and the rest with false, and members come first in the
        // result. A group member outside the candidate filter appears in neither part.
        val listA = otherTrueList.toGroupDeviceDetail(true)
        val listF = arrayList.toGroupDeviceDetail(false)
        val deviceBeans = arrayListOf<GroupDeviceDetailBean>()
        deviceBeans.addAll(listA)
        deviceBeans.addAll(listF)
        queryDevicesByGroupCallback?.onSuccess(
            deviceBeans
        )
    }


    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        createGroupCallback = callback
        val relationId = TyGroupCoreKit.getRelationId()
        if (relationId != null) {
            // Sends an empty category when none was set, with group type 4.
            val createBuilder = GroupCreateBuilder().setCategory(mBeaconCategory ?: "")
                .setHomeId(relationId)
                .setProductId(builder.productId)
                .setName(builder.groupName)
                .setGroupType(4)
            TyGroupCoreKit.createCommonGroup(createBuilder, object : ITuyaResultCallback<Long> {
                override fun onSuccess(result: Long?) {
                    // A null id becomes -1, and saveGroup still runs with it.
                    builder.groupId = result ?: -1
                    saveGroup(callback)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    createGroupCallback?.onError(errorCode, errorMessage)
                }
            })
        } else {
            // Without a relation id nothing is created and only the error is reported.
            createGroupCallback?.onError("relationId_null", "relation id is null")
        }

    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        val group = TyGroupCoreKit.newGroupInstance(builder.groupId)

        // Total step count is additions plus removals, so 3 adds and 2 removes give 5.
        val process = builder.addBeans.size + builder.removeBeans.size
        val mProcessGroupResult = ProcessGroupResult(process)

        meshGroupDeviceListModel.operateDevice(
            group,
            builder.addBeans,
            builder.removeBeans,
            object : IMeshOperateGroupListener {
                // Failure and success each set the index on the same ProcessGroupResult and report
                // it. Callers see progress only, and the failed devices arrive later in
                // operateFinish's failList.
                override fun operateFail(bean: DeviceBean, index: Int) {
                    mProcessGroupResult.setProcess(index)
                    saveGroupCallback?.onSuccess(mProcessGroupResult)
                }

                // The final result carries the fail list and the group id that createGroup stored
                // on the builder.
                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>) {
                    saveGroupCallback?.onSuccess(
                        MeshGroupResult(
                            failList, groupId = builder.groupId
                        )
                    )
                }

                override fun operateSuccess(bean: DeviceBean, index: Int) {
                    mProcessGroupResult.setProcess(index)
                    saveGroupCallback?.onSuccess(mProcessGroupResult)
                }
            })
    }

    /**
     * Maps devId to beaconCategory, with a null category stored as empty so it never matches in
     * the non-empty category checks. For a repeated devId the last entry wins.
     */
    private fun getBeaconCategory(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        val listDeviceBiz = TyGroupCoreKit.getDeviceBizPropList()
        if (!listDeviceBiz.isNullOrEmpty()) {
            listDeviceBiz.forEach {
                map[it.devId] = it.beaconCategory ?: ""
            }
        }
        return map
    }

}
