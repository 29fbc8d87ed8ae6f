/*
 * Holds the scene being edited as observable state and rebuilds it on each edit. Most edits read
 * the current value of the state flow, copy its action or condition list, change the copy, and
 * then publish a new NormalScene that carries over the other fields, so collectors of editScene
 * receive a new object. updateAction and updateCondition also send that scene through a channel
 * exposed as nameEvent. setEditScene loads the scene and clears hasChange, and every other method
 * sets hasChange to true.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a singleton, every injection point shares one edit state, so edits made through one caller
 * are seen by all collectors.
 */
@Singleton
class DefaultEditSceneRepository @Inject constructor() : EditSceneRepository {

    /**
     * Stays null until setEditScene is called. Edits on a null scene still work: they start from
     * empty lists and default flags.
     */
    private val _editScene = MutableStateFlow<NormalScene?>(null)
    override val editScene: StateFlow<NormalScene?> = _editScene

    /**
     * A capacity of -1 makes the channel conflated, so it keeps only the newest unread scene and
     * trySend never suspends. With receiveAsFlow, each value goes to only one collector.
     */
    private val _updateNameEvent = Channel<Result<NormalScene>>(-1)
    override val nameEvent: Flow<Result<NormalScene>> = _updateNameEvent.receiveAsFlow()

    /**
     * Only setEditScene resets this to false. Because it is a public var, callers may also reset
     * it.
     */
    override var hasChange: Boolean = false


    /**
     * When index is null or -1, this adds the whole list. Otherwise it places only the first
     * element, either replacing the action at index or appending it.
     */
    override fun updateAction(sceneActions: List<SceneAction>, index: Int?) {
        hasChange = true
        val scene = _editScene.value
        val sceneAction = sceneActions
        val actions: MutableList<SceneAction> = scene?.actions?.toMutableList() ?: mutableListOf()

        if (index == null || index == -1) {
            // If the new list mixes kinds, nothing is removed and all of it is appended. An empty
            // list passes the first check, because all is true on an empty list, so the push-type
            // actions are removed and nothing is added.
            if (actions.isNotEmpty()) {
                // New actions of a single kind replace the existing actions of that kind
                if (sceneAction.all { pushTypeArray.contains(it.actionExecutor) }) {
                    actions.removeAll { pushTypeArray.contains(it.actionExecutor) }
                } else if (sceneAction.all { it.actionExecutor == "ruleTrigger" }) {
                    actions.removeAll { it.actionExecutor == "ruleTrigger" }
                } else if (sceneAction.all { automationTypeArray.contains(it.actionExecutor) }) {
                    actions.removeAll { automationTypeArray.contains(it.actionExecutor) }
                }

            }
            actions.addAll(sceneAction)
        } else {
            // In index mode, an empty sceneActions throws IndexOutOfBoundsException here.
            val sceneConfig = sceneActions[0]
            // With 3 actions, index 1 replaces the second action, while index 5 or -2 appends a
            // fourth action.
            if (index > -1 && actions.isNotEmpty() && actions.size > index) {
                actions[index] = sceneConfig
            } else {
                actions.add(sceneConfig)
            }
        }

        // Only the fields set here carry over from the old scene. newLocalScene is filled from
        // isLocalLinkage.
        val newScene =NormalScene().apply {
            conditions = scene?.conditions
            ownerId = scene?.ownerId
            id = scene?.id
            coverIcon = scene?.coverIcon
            name = scene?.name
            displayColor = scene?.displayColor
            this.actions = actions
            isEnabled = scene?.isEnabled ?: false
            isBoundForPanel = scene?.isBoundForPanel ?: false
            isBoundForWiFiPanel = scene?.isBoundForWiFiPanel ?: false
            newLocalScene = scene?.isLocalLinkage ?: false
            isLocalLinkage = scene?.isLocalLinkage ?: false
            isStickyOnTop = scene?.isStickyOnTop ?: false
            arrowIconUrl = scene?.arrowIconUrl
            disableTime = scene?.disableTime ?: 0
            preConditions = scene?.preConditions
            panelType = scene?.panelType ?: 0
            matchType = scene?.matchType ?: 0
        }
        _editScene.value = newScene
        // Because the channel is conflated, a slow collector of nameEvent sees only the latest
        // scene.
        _updateNameEvent.trySend(Result.Success(newScene))
    }

    override fun updateCondition(sceneConditions: SceneCondition, index: Int?) {
        hasChange = true
        val scene = _editScene.value
        val moniteConditions: MutableList<SceneCondition> =
            scene?.conditions?.toMutableList() ?: mutableListOf()
        // A null, negative or out-of-range index appends the condition. For example, with 2
        // conditions, index 2 appends.
        if (index != null && index > -1 && moniteConditions.isNotEmpty() && moniteConditions.size > index) {
            // Keep the condition type of the replaced condition
            val oldType = moniteConditions[index].condType
            // The new condition takes over the replaced condition's condType. For example, if the
            // old type is 1, the new condition gets 1 whatever it held before. If the old type is
            // null, the new condition's own type is kept.
            oldType?.let { sceneConditions.condType = it.toInt() }
            moniteConditions[index] = sceneConditions
        } else {
            moniteConditions.add(sceneConditions)
        }
        val newScene = NormalScene().apply {
            conditions = moniteConditions
            ownerId = scene?.ownerId
            id = scene?.id
            coverIcon = scene?.coverIcon
            name = scene?.name
            displayColor = scene?.displayColor
            actions = scene?.actions
            isEnabled = scene?.isEnabled ?: false
            isBoundForPanel = scene?.isBoundForPanel ?: false
            isBoundForWiFiPanel = scene?.isBoundForWiFiPanel ?: false
            newLocalScene = scene?.isLocalLinkage ?: false
            isLocalLinkage = scene?.isLocalLinkage ?: false
            isStickyOnTop = scene?.isStickyOnTop ?: false
            arrowIconUrl = scene?.arrowIconUrl
            disableTime = scene?.disableTime ?: 0
            preConditions = scene?.preConditions
            panelType = scene?.panelType ?: 0
            matchType = scene?.matchType ?: 0
        }
        _editScene.value = newScene
        _updateNameEvent.trySend(Result.Success(newScene))
    }

    /**
     * Each null argument keeps the current value, so a caller can change only the name by passing
     * null for the rest. Unlike the action and condition updates, this sends nothing on nameEvent.
     */
    override fun updateExtCondition(
        sceneName: String?,
        scenePreConditions: List<PreCondition>?,
        sceneDisplayColor: String?,
        sceneIcon: String?,
        showTop: Boolean?,
        conditionMatch: ConditionMatch?
    ) {
        val scene = _editScene.value
        hasChange = true
        val newScene = NormalScene().apply {
            conditions = scene?.conditions
            ownerId = scene?.ownerId
            id = scene?.id
            coverIcon = sceneIcon ?: scene?.coverIcon
            name = sceneName ?: scene?.name
            displayColor = sceneDisplayColor ?: scene?.displayColor
            actions = scene?.actions
            isEnabled = scene?.isEnabled ?: false
            isBoundForPanel = scene?.isBoundForPanel ?: false
            isBoundForWiFiPanel = scene?.isBoundForWiFiPanel ?: false
            newLocalScene = scene?.isLocalLinkage ?: false
            isLocalLinkage = scene?.isLocalLinkage ?: false
            // The flags chain in order: first showTop, then the current value, and finally false.
            isStickyOnTop = showTop ?: scene?.isStickyOnTop ?: false
            arrowIconUrl = scene?.arrowIconUrl
            disableTime = scene?.disableTime ?: 0
            preConditions = (scenePreConditions ?: scene?.preConditions) as MutableList<PreCondition>?
            panelType = scene?.panelType ?: 0
            // matchType comes from the enum's type value if one is given. Otherwise it keeps the
            // current value, or 0 when there is none.
            matchType = conditionMatch?.type ?: scene?.matchType ?: 0
        }
        _editScene.value = newScene
    }

    /**
     * remove matches by equals and drops only the first equal action. When nothing matches, the
     * scene is left as it is, but hasChange is still set.
     */
    override fun removeAction(action: SceneAction) {
        hasChange = true
        val scene = _editScene.value
        val actions: MutableList<SceneAction> = scene?.actions?.toMutableList() ?: mutableListOf()
        if (actions.remove(action)) {
            val newScene = NormalScene().apply {
                conditions = scene?.conditions
                ownerId = scene?.ownerId
                id = scene?.id
                coverIcon = scene?.coverIcon
                name = scene?.name
                displayColor = scene?.displayColor
                this.actions = actions
                isEnabled = scene?.isEnabled ?: false
                isBoundForPanel = scene?.isBoundForPanel ?: false
                isBoundForWiFiPanel = scene?.isBoundForWiFiPanel ?: false
                newLocalScene = scene?.isLocalLinkage ?: false
                isLocalLinkage = scene?.isLocalLinkage ?: false
                isStickyOnTop = scene?.isStickyOnTop ?: false
                arrowIconUrl = scene?.arrowIconUrl
                disableTime = scene?.disableTime ?: 0
                preConditions = scene?.preConditions
                panelType = scene?.panelType ?: 0
                matchType = scene?.matchType ?: 0
            }
            _editScene.value = newScene

        }
    }

    /**
     * This replaces the list on the current scene object in place. The StateFlow value keeps the
     * same reference, so collectors are not notified. An empty list, or a null scene, leaves the
     * actions unchanged.
     */
    override fun sortAction(sortActions: List<SceneAction>) {
        hasChange = true
        if (sortActions.isNotEmpty()) {
            _editScene.value?.let { scene -> scene.actions = sortActions }
        }
    }

    /**
     * This works like removeAction but on conditions: it drops only the first equal one, and it
     * publishes a new scene only if a condition was removed.
     */
    override fun removeCondition(condition: SceneCondition) {
        hasChange = true
        val scene = _editScene.value
        val conditions: MutableList<SceneCondition> = scene?.conditions?.toMutableList() ?: mutableListOf()
        if (conditions.remove(condition)) {
            val newScene = NormalScene().apply {
                this.conditions = conditions
                ownerId = scene?.ownerId
                id = scene?.id
                coverIcon = scene?.coverIcon
                name = scene?.name
                displayColor = scene?.displayColor
                actions = scene?.actions
                isEnabled = scene?.isEnabled ?: false
                isBoundForPanel = scene?.isBoundForPanel ?: false
                isBoundForWiFiPanel = scene?.isBoundForWiFiPanel ?: false
                newLocalScene = scene?.isLocalLinkage ?: false
                isLocalLinkage = scene?.isLocalLinkage ?: false
                isStickyOnTop = scene?.isStickyOnTop ?: false
                arrowIconUrl = scene?.arrowIconUrl
                disableTime = scene?.disableTime ?: 0
                preConditions = scene?.preConditions
                panelType = scene?.panelType ?: 0
                matchType = scene?.matchType ?: 0
            }
            _editScene.value = newScene
        }
    }

    /**
     * Passing null clears the edit state. Nothing is sent on nameEvent.
     */
    override fun setEditScene(normalScene: NormalScene?) {
        hasChange = false
        _editScene.value = normalScene
    }
}
