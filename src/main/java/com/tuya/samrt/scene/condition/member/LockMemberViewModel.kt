package com.tuya.samrt.scene.condition.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The "family member arrives home" condition of a lock (condition type 11): the lock's members,
 * the one chosen, and the condition saved into the edited scene. The chosen member ids are kept in
 * the condition's entitySubIds.
 */
@HiltViewModel
class LockMemberViewModel @Inject constructor(
    private val loadLockDeviceMemberListUseCase: LoadLockDeviceMemberListUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
) : ViewModel() {

    private var deviceId: String? = null

    private val _lockMemberList = MutableStateFlow<List<LockDeviceMember>>(emptyList())
    val lockMemberList: StateFlow<List<LockDeviceMember>> = _lockMemberList

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun getDeviceId(): String? = deviceId

    /** The lock's members; with the index of a stored condition, the members it waits for are checked. */
    fun loadLockCondition(index: Int?) {
        val id = deviceId ?: return
        viewModelScope.launch {
            val members = loadLockDeviceMemberListUseCase(id).data ?: emptyList()
            val checked = if (index != null && index > -1) {
                val scene = loadEditSceneUseCase(Unit).first().data as NormalScene?
                scene?.conditions?.getOrNull(index)?.entitySubIds?.split(",")
            } else null
            _lockMemberList.value = members.map { member ->
                copyOf(member, checked?.contains(member.userId.toString()) ?: member.isChecked)
            }
        }
    }

    /** Checks the members with these ids and clears the others. */
    fun updateLockMemberList(userIds: List<Long>) {
        _lockMemberList.value = _lockMemberList.value.map { copyOf(it, userIds.contains(it.userId)) }
    }

    fun saveLockCondition(conditionName: String, index: Int?) {
        val chosen = _lockMemberList.value.filter { it.isChecked }
        viewModelScope.launch {
            val condition = SceneCondition()
            condition.entityType = 11
            condition.entityId = deviceId
            condition.entityName = conditionName
            condition.entitySubIds = chosen.joinToString(",") { it.userId.toString() }
            condition.exprDisplay = chosen.joinToString(", ") { it.userName ?: "" }
            updateEditConditionUseCase.invoke(condition to index)
        }
    }

    private fun copyOf(member: LockDeviceMember, checked: Boolean) = LockDeviceMember().apply {
        userId = member.userId
        userName = member.userName
        isChecked = checked
    }
}
