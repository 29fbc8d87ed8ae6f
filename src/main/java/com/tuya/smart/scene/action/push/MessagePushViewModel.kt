/*
 * Keeps the scene's list of push options (message, mobile and SMS) and whether each is checked,
 * and exposes it to the UI as a state flow. loadPushList fetches the available types. Then, for
 * each scene value it collects, it rebuilds every item: an item is checked when the scene already
 * holds an action with the matching executor, and mobile and SMS items also get extra details from
 * a lookup by scene id. loadServiceStatus and updatePushList patch items in the current list, so
 * they only have an effect after loadPushList has emitted. savePushAction writes chosen actions
 * back through the edit use case.
 */
package com.tuya.smart.scene.action.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.pushMap
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class MessagePushViewModel @Inject constructor(
    private val loadPushListUseCase: LoadPushListUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadMobilePushUseCase: LoadMobilePushUseCase,
    private val loadSmsPushUseCase: LoadSmsPushUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    private val loadSmsStatusUseCase: LoadSmsStatusUseCase
) : ViewModel() {

    /**
     * Starts empty, so updatePushList and loadServiceStatus find no items and change nothing until
     * loadPushList has emitted.
     */
    private val _pushList = MutableStateFlow<List<PushItemData>>(emptyList())
    val pushList: StateFlow<List<PushItemData>> = _pushList

    /**
     * Each key in checkedListString is looked up in pushMap. Keys with no entry are dropped, and
     * the matching items are forced to checked.
     */
    fun loadPushList(checkedListString: Array<String>? = null) {
        viewModelScope.launch {
            val orginalList = (loadPushListUseCase(Unit).getData()?.toMutableList()
                ?: mutableListOf()) as MutableList<PushItemData>
            // If the type list fails to load or is empty, the scene is never collected and
            // pushList stays empty.
            if (orginalList.isNotEmpty()) {
                // The body runs for every scene value the flow emits, and this coroutine stays
                // suspended for as long as that flow is active.
                loadEditSceneUseCase.invoke(Unit).collect { result ->
                    val normalScene = result.getData()
                    val actions = normalScene?.actions
                    val allList = orginalList.map {
                        when (it.pushType) {
                            PushType.PUSH_TYPE_MESSAGE -> {
                                // Only pushType and checked are set here; the other fields keep
                                // the constructor's defaults.
                                PushItemData(
                                    pushType = it.pushType,
                                    checked = actions?.any { action ->
                                        action.actionExecutor == "appPushTrigger"
                                    } ?: false
                                )
                            }

                            PushType.PUSH_TYPE_MOBILE -> {
                                // The scene id is null when no scene data came back. The Triple is
                                // read as remaining count, tip and contacts, in that order, by
                                // buildPushItem.
                                val mobileInfo = loadMobilePushUseCase.invoke(normalScene?.id)
                                    .getData() as Triple<Long, String, String>?
                                buildPushItem(
                                    it,
                                    mobileInfo,
                                    actions,
                                    "mobileVoiceSend"
                                )
                            }

                            PushType.PUSH_TYPE_SMS -> {
                                val mobileInfo = loadSmsPushUseCase.invoke(normalScene?.id)
                                    .getData() as Triple<Long, String, String>?
                                buildPushItem(
                                    it,
                                    mobileInfo,
                                    actions,
                                    "smsSend"
                                )
                            }
                        }
                    }
                    _pushList.emit(allList)
                    // Runs after the emit with isFromRn set to true, so the requested items are
                    // turned on rather than toggled, and this happens again on every scene
                    // emission.
                    checkedListString?.let { keys ->
                        updatePushList(keys.mapNotNull { key -> pushMap[key] as PushType? }, true)
                    }
                }
            }
        }
    }

    /**
     * A null mobileInfo gives 0, "" and "". For example, with an action whose executor is
     * "smsSend" and a Triple of (5, tip, contacts), the SMS item comes out checked with lastTimes
     * 5.
     */
    private fun buildPushItem(
        orginalPushItem: PushItemData,
        mobileInfo: Triple<Long, String, String>?,
        actions: List<SceneAction>?,
        actionExecutor: String
    ): PushItemData {
        return PushItemData(
            pushType = orginalPushItem.pushType,
            checked = actions?.any { action ->
                action.actionExecutor == actionExecutor
            } ?: false,
            shopUrl = orginalPushItem.shopUrl,
            lastTimes = mobileInfo?.first ?: 0L,
            unableTip = mobileInfo?.second ?: "",
            contacts = mobileInfo?.third ?: ""
        )
    }

    fun savePushAction(pushActions: List<SceneAction>) {
        viewModelScope.launch {
            // The action list goes out paired with null; no result is read back, and failures are
            // not reported here.
            updateEditActionUseCase.invoke(Pair(pushActions, null))
        }
    }

    fun loadServiceStatus(pushType: PushType) {
        viewModelScope.launch {
            // Any type other than mobile, including the message type, queries the SMS status.
            val status = when (pushType) {
                PushType.PUSH_TYPE_MOBILE -> {
                    loadMobileStatusUseCase.invoke(Unit).getData()
                }

                else -> {
                    loadSmsStatusUseCase.invoke(Unit).getData()
                }
            } as ServiceLeftTime?
            status?.let {
                val curList = _pushList.value.toMutableList()
                val item = curList.find { it.pushType == pushType }
                item?.let {
                    val index = curList.indexOf(it)
                    // Checked follows the remaining count, not the user's choice: a count of 3
                    // checks the item and 0 unchecks it. The contacts are kept.
                    curList[index] = PushItemData(
                        pushType = it.pushType,
                        checked = status.remainingTimes > 0,
                        shopUrl = it.shopUrl,
                        lastTimes = status.remainingTimes,
                        unableTip = status.packageDesc,
                        contacts = it.contacts
                    )
                }
                // Reassigned even when no item matched. StateFlow does not emit a value equal to
                // the current one, so in that case nothing is emitted.
                _pushList.value = curList.toList()
            }

        }
    }

    /**
     * Toggles each listed type. A type listed twice toggles twice and ends unchanged, unless
     * isFromRn forces it to checked.
     */
    fun updatePushList(pushTypes: List<PushType>, isFromRn: Boolean = false) {
        val newList = _pushList.value.toMutableList()
        pushTypes.forEach { pushType ->
            val pushItem = newList.find { it.pushType == pushType }
            pushItem?.let {
                val index = newList.indexOf(it)
                // Items coming from RN are forced on; otherwise the checked state toggles
                newList[index] = PushItemData(
                    pushType = it.pushType,
                    checked = isFromRn || !it.checked,
                    shopUrl = it.shopUrl,
                    lastTimes = it.lastTimes,
                    unableTip = it.unableTip,
                    contacts = it.contacts
                )
            }
        }
        _pushList.value = newList.toList()
    }

    /**
     * Returns an empty string when no item has the given type.
     */
    fun getPushUrl(pushType: PushType): String {
        return pushList.value.find { it.pushType == pushType }?.shopUrl.orEmpty()
    }
}
