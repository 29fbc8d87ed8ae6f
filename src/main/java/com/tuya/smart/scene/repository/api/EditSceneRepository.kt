/*
 * Declares the editor's shared state for one scene. editScene exposes the draft as a StateFlow,
 * and setEditScene takes a new scene or null. The update, remove and sort calls work on its
 * actions, conditions and scene-wide settings. nameEvent streams results that carry a scene, and
 * hasChange is a flag any caller may read or set.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The scene being edited (one at a time) and whether the editor changed it. */
interface EditSceneRepository {
    val editScene: StateFlow<NormalScene?>
    val nameEvent: Flow<Result<NormalScene>>
    var hasChange: Boolean
    fun updateAction(sceneActions: List<SceneAction>, index: Int?)
    fun updateCondition(sceneConditions: SceneCondition, index: Int?)
    fun updateExtCondition(
        sceneName: String?,
        scenePreConditions: List<PreCondition>?,
        sceneDisplayColor: String?,
        sceneIcon: String?,
        showTop: Boolean?,
        conditionMatch: ConditionMatch?
    )
    fun removeAction(action: SceneAction)
    fun sortAction(sortActions: List<SceneAction>)
    fun removeCondition(condition: SceneCondition)
    fun setEditScene(normalScene: NormalScene?)
}
