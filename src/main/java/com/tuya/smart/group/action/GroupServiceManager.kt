package com.tuya.smart.group.action

import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.interior.event.GroupUpdateEventModel

/** Tells the rest of the app about groups the group pages made. */
object GroupServiceManager {
    /** A group was made in the current home: its devices go out on the SDK's event bus. */
    fun onGroupAdd(groupId: Long) {
        TuyaSmartSdk.getEventBus().post(GroupUpdateEventModel(TyGroupCoreKit.getCurrentHomeId(), groupId, 0).apply {
            devIds = TyGroupCoreKit.getGroupBean(groupId)?.devIds ?: arrayListOf()
        })
    }
}
