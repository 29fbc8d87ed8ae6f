/*
 * Declares the scene calls of one home, keyed by relationId. The scene list comes both as a Flow,
 * with refreshSimpleSceneAll as its suspend counterpart, and as one-shot suspend reads, some
 * wrapped in Result. deleteScene and deleteBatchScene return a Flow of Result<Boolean>, while
 * deleteDbScene and switchDbAutomation return nothing. Saving, sorting, switching, timed enabling,
 * count limits and recommended-scene handling complete the set.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow

/** The home's scenes: the cloud's answers and their local cache. */
interface SceneRepository {
    val sceneTab: Flow<Pair<SceneType, Boolean>>
    /**
     * Not suspend: the caller collects the Flow rather than waiting on one answer.
     */
    fun getSimpleSceneAll(relationId: Long): Flow<List<NormalScene>?>
    suspend fun getSceneAll(relationId: Long): List<NormalScene>?
    suspend fun refreshSimpleSceneAll(relationId: Long)
    suspend fun getRemoteSimpleSceneAll(relationId: Long): Result<List<NormalScene>?>
    suspend fun getSceneALlMemberCache(relationId: Long): List<NormalScene>?
    suspend fun getSceneDetail(relationId: Long, sceneId: String?, isForce: Boolean): NormalScene?
    suspend fun getSimpleScene(relationId: Long, sceneId: String?): NormalScene?
    fun deleteScene(sceneId: String): Flow<Result<Boolean>>
    fun deleteBatchScene(relationId: Long, sceneIds: List<String>): Flow<Result<Boolean>>
    /**
     * Nullable id and no result, unlike deleteScene.
     */
    suspend fun deleteDbScene(sceneId: String?)
    suspend fun saveEditScene(relationId: Long, sceneData: NormalScene): NormalScene?
    suspend fun sortSceneList(relationId: Long, sceneIds: List<String>): Boolean
    suspend fun switchAutomation(sceneId: String, enable: Boolean): Boolean
    suspend fun switchDbAutomation(sceneId: String, enable: Boolean)
    suspend fun enableAutomationWithTime(sceneId: String, time: Int): Result<Boolean>
    suspend fun getCountLimit(relationId: Long): CountLimit
    suspend fun getSimpleSceneAllByDevice(relationId: Long, deviceId: String): List<NormalScene>
    suspend fun getSimpleSceneAllByDeviceFromRemote(relationId: Long, deviceId: String): List<NormalScene>
    suspend fun saveRecommendScene(relationId: Long, sceneId: String, sceneData: NormalScene?): Boolean
    /**
     * Same arguments as saveRecommendScene; both answer with a Boolean.
     */
    suspend fun handleDislikeRecommendSceneData(relationId: Long, sceneId: String, sceneData: NormalScene?): Boolean
}
