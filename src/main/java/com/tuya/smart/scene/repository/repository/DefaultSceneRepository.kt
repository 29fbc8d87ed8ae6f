/*
 * Connects the cloud scene service with the local scene database. Each callback-style service call
 * is wrapped in suspendCoroutine, and the callback object resumes the caller with the cloud's
 * answer. Reads come from the database through DBUtil. Refresh, delete, save, sort and switch
 * calls go to the cloud first and change the local rows only when the cloud reports success.
 * Geofences are removed and re-registered while the cached list is rebuilt. A conflated channel
 * tells the scene tabs which tab a saved scene belongs to.
 */
package com.tuya.smart.scene.repository.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.sceneTypeArray
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.db.SceneEntity
import com.tuya.smart.scene.repository.util.DBUtil
import com.tuya.smart.scene.repository.util.GeofenceUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.suspendCoroutine

/**
 * Singleton scope makes every injector share one _sceneTab channel, so events sent from any caller
 * reach the sceneTab flow.
 */
@Singleton
class DefaultSceneRepository @Inject constructor(
    private val sceneService: ISceneService,
    private val sceneDb: SceneDataBase,
    private val context: Context
) : SceneRepository {

    /**
     * a scene tab event channel
     */
    private val _sceneTab = Channel<Pair<SceneType, Boolean>>(Channel.CONFLATED)
    /**
     * Each access wraps the same channel. With receiveAsFlow, each pair goes to only one
     * collector, and CONFLATED keeps just the latest unreceived pair, so several quick saves
     * before collection deliver only the last one.
     */
    override val sceneTab: Flow<Pair<SceneType, Boolean>>
        get() = _sceneTab.receiveAsFlow()

    /**
     * Get the simple scene list from the Local cache
     */
    override fun getSimpleSceneAll(relationId: Long): Flow<List<NormalScene>?> {
        // Maps each database emission into NormalScene objects. The relation id is used as a
        // string key.
        return DBUtil.getDbSceneAll(relationId.toString(), sceneDb).map {
            it.map { it.mapToNormalScene() }
        }
    }

    /**
     * Get the simple scene list from the Local cache
     */
    override suspend fun getSceneAll(relationId: Long): List<NormalScene>? {
        val allScenesInDb = DBUtil.getAllScenesInDb(relationId.toString(), sceneDb)
        // A null result from the database becomes an empty list, so this method never actually
        // returns null.
        return allScenesInDb?.map { it.mapToNormalScene() } ?: emptyList()
    }

    /**
     * Refresh the local simple scene list from the cloud
     */
    override suspend fun refreshSimpleSceneAll(relationId: Long) {
        // The cache changes only when the cloud call succeeded. On failure the old rows and their
        // geofences stay as they were.
        getRemoteSimpleSceneAll(relationId).let {
            if (it.succeeded) {
                // Geofences of every cached scene are removed before the rows are deleted, because
                // once the rows are gone their conditions can no longer be read.
                DBUtil.getAllScenesInDb(relationId.toString(), sceneDb)?.forEach { sceneEntity ->
                    GeofenceUtil.removeGeofence(sceneEntity.conditions, sceneService)
                }
                DBUtil.deleteDbSceneAll(relationId.toString() ,sceneDb)
                // Scenes with null or empty conditions are treated as manual; any scene with
                // conditions is treated as an automation.
                val manuList = it.data?.filter {
                    it.conditions.isNullOrEmpty()
                }
                val autoList = it.data?.filter {
                   it.conditions.isNullOrEmpty().not()
                }

                val sceneEntityList = arrayListOf<SceneEntity>()

                // Indexes restart at 0 for each list. For example, 2 manual scenes and 3
                // automations get indexes 0,1 and 0,1,2, so the index orders scenes within one
                // type only.
                manuList?.apply {
                    forEachIndexed { index, sceneData ->
                        sceneEntityList.add(sceneData.mapToEntity(index))
                    }
                }
                autoList?.apply {
                    forEachIndexed { index, sceneData ->
                        GeofenceUtil.switchGeofence(sceneData.conditions, sceneService, sceneData.isEnabled)
                        sceneEntityList.add(sceneData.mapToEntity(index))
                    }
                }
                // The insert is skipped when the cloud returned no scenes, which leaves the table
                // empty after the delete above.
                if (sceneEntityList.isNotEmpty()) sceneDb.sceneFtsDao().insertAll(sceneEntityList)
            }
        }
    }

    /**
     * Request network to get scene data
     */
    override suspend fun getRemoteSimpleSceneAll(relationId: Long): Result<List<NormalScene>?> {
        // Suspends until RemoteSimpleSceneAllCallback resumes the continuation with the cloud
        // Result.
        return suspendCoroutine {
            sceneService.baseService().getSimpleSceneAll(relationId,
                RemoteSimpleSceneAllCallback(it))
        }
    }

    /**
     * Get the scene list under this member from the cloud
     */
    override suspend fun getSceneALlMemberCache(relationId: Long): List<NormalScene>? {
        // Suspends until SceneALlMemberCacheCallback resumes with the list from
        // getSceneALlMemberCache on the base service.
        return suspendCoroutine {
            sceneService.baseService().getSceneALlMemberCache(relationId,
                SceneALlMemberCacheCallback(it))
        }
    }

    /**
     * Query details of a certain scene from cloud
     *
     * @param sceneId Scene id
     * @param isForce true: always get data from the cloud, false: use the local database when it holds full data
     */
    override suspend fun getSceneDetail(
        relationId: Long,
        sceneId: String?,
        isForce: Boolean,
    ): NormalScene? {
        val dbData = DBUtil.getDbScene(sceneId, sceneDb)
        // The cached scene is served without a network call only when isForce is false and the row
        // is marked as full data; otherwise the cloud is queried.
        if (!isForce && dbData != null && dbData.isFullData) {
            return DBUtil.getDbScene(sceneId, sceneDb)
        }
        try {
            val scene = getSceneDetailData(relationId, sceneId)?.apply {
                // A scene with no conditions gets a single placeholder condition with entityType
                // 99, so the saved detail never has an empty condition list.
                if (conditions.isNullOrEmpty()) {
                    val sceneCondition = SceneCondition()
                    sceneCondition.entityType = 99
                    conditions = listOf(sceneCondition)
                }
                actions?.forEach {
                    // For actions whose executor is in sceneTypeArray, entityId points to another
                    // scene. That scene's name is looked up in the local cache, and the current
                    // scene's own name is used when the lookup misses.
                    if (sceneTypeArray.contains(it.actionExecutor)) {
                        val relationSceneId = it.entityId ?: ""
                        val relationScene = getSimpleScene(relationId, relationSceneId)
                        it.entityName = relationScene?.name ?: name
                    }
                }
            }
            // A null detail from the cloud leaves the cache untouched.
            scene?.let { nonNullScene ->
                DBUtil.saveDetailScene(relationId, nonNullScene, sceneDb, sceneService)
            }
        } catch (e: Exception) {
            // fall back to the cached scene
        }
        // The result is always read back from the database, so callers see the cached form after a
        // successful save. After a cloud error or exception they see the old row, or null if none
        // was cached.
        return DBUtil.getDbScene(sceneId, sceneDb)
    }

    override suspend fun getSimpleScene(relationId: Long, sceneId: String?): NormalScene? {
        // relationId is ignored; the lookup uses only sceneId.
        return DBUtil.getDbScene(sceneId, sceneDb)
    }

    private suspend fun getSceneDetailData(relationId: Long, sceneId: String?): NormalScene? {
        // Suspends until SceneDetailDataCallback resumes with the detail or null.
        return suspendCoroutine {
            sceneService.baseService().getSceneDetail(relationId, sceneId,
                SceneDetailDataCallback(it))
        }
    }

    /**
     * Delete single scene information
     * @param sceneId
     */
    override fun deleteScene(sceneId: String): Flow<Result<Boolean>> = flow {
        try {
            // When the cloud answers false, nothing is emitted and the flow completes empty. The
            // local row is deleted only after cloud success.
            if (deleteSceneData(sceneId)) {
                DBUtil.deleteDbScene(sceneId, sceneDb ,sceneService)
                emit(Result.Success(true))
            }
        } catch (e: Exception) {
            // Exceptions from the cloud call or the local delete are emitted as Result.Error
            // instead of being thrown to the collector.
            emit(Result.Error(e))
        }
    }

    /**
     * Batch delete scenes
     * @param sceneIds    List of scene IDs
     */
    override fun deleteBatchScene(relationId: Long, sceneIds: List<String>): Flow<Result<Boolean>> = flow {
        try {
            // Same rule as single delete: all local rows are removed only after the batch cloud
            // call returns true; otherwise the flow completes without a value.
            if (deleteBatchSceneData(relationId, sceneIds)) {
                DBUtil.deleteBatchDbScene(sceneIds, sceneDb ,sceneService)
                emit(Result.Success(true))
            }
        } catch (e: Exception) {
            emit(Result.Error(e))
        }
    }

    override suspend fun deleteDbScene(sceneId: String?) {
        // Local-only removal; no cloud call is made.
        DBUtil.deleteDbScene(sceneId, sceneDb, sceneService)
    }

    /**
     * Save the scene, including adding a new scene and modifying an existing scene
     *
     * @param sceneData scene information data
     */
    override suspend fun saveEditScene(
        relationId: Long,
        sceneData: NormalScene,
    ): NormalScene? {
        try {
            // Manual scenes are sent with null conditions and forced enabled, whatever the caller
            // set.
            if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                sceneData.conditions = null
                sceneData.isEnabled = true
            }
            // A matchType of 0 is replaced with 1; other values pass through. For example, 0
            // becomes 1 and 2 stays 2.
            sceneData.matchType = if (sceneData.matchType == 0) 1 else sceneData.matchType
            // A null or blank id means the scene is new and is created under relationId; otherwise
            // the existing id is modified.
            val scene = if (sceneData.id.isNullOrBlank()) saveScene(relationId, sceneData) else modifyScene(
                sceneData.id, sceneData)
            scene?.apply {
                if (conditions.isNullOrEmpty()) {
                    val sceneCondition = SceneCondition()
                    sceneCondition.entityType = 99
                    conditions = listOf(sceneCondition)
                }
                // false marks an edit save; saveRecommendScene sends true for the same tab event.
                _sceneTab.trySend(Pair(sceneType(), false))
                DBUtil.saveDetailScene(relationId, this, sceneDb, sceneService)
            }
            return scene
        } catch (e: Exception) {
            // Only an exception whose text contains "file is not a database" is handled: the scene
            // database file is deleted and null is returned. Every other exception is rethrown to
            // the caller.
            if (e != null && e.toString().isNotEmpty() && e.toString().contains("file is not a database")){
                SQLiteDatabase.deleteDatabase(context.getDatabasePath(sceneDb.openHelper.databaseName))
                return null
            } else {
                throw e
            }
        }
    }

    /**
     * Delete single scene
     * @param sceneId scene id
     */
    private suspend fun deleteSceneData(sceneId: String?): Boolean {
        return suspendCoroutine {
            sceneService.baseService().deleteScene(sceneId, DeleteSceneDataCallback(it))
        }
    }

    /**
     * Batch deletion scene
     * @param sceneIds List ids
     */
    private suspend fun deleteBatchSceneData(relationId: Long, sceneIds: List<String>): Boolean {
        return suspendCoroutine {
            sceneService.baseService().deleteBatchSceneData(relationId,
                sceneIds,
                DeleteBatchSceneDataCallback(it))
        }
    }

    /**
     * Save Scene Information
     * @param relationId Home Id
     * @param sceneData scene information
     */
    private suspend fun saveScene(relationId: Long, sceneData: NormalScene): NormalScene? {
        return suspendCoroutine {
            sceneService.baseService().saveScene(relationId, sceneData, SaveSceneCallback(it))
        }
    }

    /**
     * Modify scene information
     * @param sceneId Scene id
     * @param sceneData scene information
     */
    private suspend fun modifyScene(sceneId: String, sceneData: NormalScene): NormalScene? {

        // Applies the same manual-scene normalization as saveEditScene before the modify request
        // is sent.
        if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
            sceneData.conditions = null
            sceneData.isEnabled = true
        }

        return suspendCoroutine {
            sceneService.baseService().modifyScene(sceneId, sceneData, ModifySceneCallback(it))
        }
    }

    /**
     * Update the display order of scene cards
     *
     * @param relationId relation id
     * @param sceneIds scene ids in display order
     */
    override suspend fun sortSceneList(relationId: Long, sceneIds: List<String>): Boolean {
        // The local order is written only after the cloud accepted the new order.
        val success: Boolean = sortSceneListData(relationId, sceneIds)
        if (success) {
            val sceneEntityList = arrayListOf<SceneEntity>()
            // Each index is the id's position in sceneIds. Ids with no cached row are skipped but
            // still use their position. For example, with [a,b,c] and b missing, a gets 0 and c
            // gets 2.
            sceneIds.forEachIndexed { index, sceneId ->
                val dbScene = sceneDb.sceneFtsDao().searchScene(sceneId)
                dbScene?.apply {
                    this.index = index
                    sceneEntityList.add(this)
                }
            }
            sceneDb.sceneFtsDao().insertAll(sceneEntityList)
        }
        return success
    }

    /**
     * Toggle an automation; [enable] is its current state
     * @param sceneId scene id
     */
    override suspend fun switchAutomation(sceneId: String, enable: Boolean): Boolean {
        // enable is the current state. For example, enable=true calls disableAutomation, and on
        // success the row is stored with isEnabled false.
        val success = if (enable) disableAutomation(sceneId) else enableAutomation(sceneId)
        if (success) {
            DBUtil.modifyDbScene(sceneId, !enable, sceneDb, sceneService)
        }
        return success
    }

    /**
     * modify isEnable in db scene information
     * @param sceneId scene id
     */
    override suspend fun switchDbAutomation(sceneId: String, enable: Boolean) {
        // Stores the given value as-is, with no cloud call and no inversion, unlike
        // switchAutomation.
        DBUtil.modifyDbScene(sceneId, enable, sceneDb, sceneService)
    }

    /**
     * Update the display order of scene cards
     *
     * @param relationId relation id
     * @param orderList displayed order list
     */
    private suspend fun sortSceneListData(relationId: Long, orderList: List<String>): Boolean {
        return suspendCoroutine {
            sceneService.baseService().sortSceneList(relationId,
                orderList,
                SortSceneListDataCallback(it))
        }
    }


    /**
     * enable automation
     * @param sceneId scene id
     */
    private suspend fun enableAutomation(sceneId: String): Boolean {
        return suspendCoroutine {
            sceneService.baseService().enableAutomation(sceneId, EnableAutomationCallback(it))
        }
    }


    /**
     * disable automation
     * @param sceneId scene id
     */
    private suspend fun disableAutomation(sceneId: String): Boolean {
        return suspendCoroutine {
            sceneService.baseService().disableAutomation(sceneId, DisableAutomationCallback(it))
        }
    }

    /**
     * Returns the callback's Result unchanged and writes nothing locally.
     */
    override suspend fun enableAutomationWithTime(sceneId: String, time: Int): Result<Boolean> {
        return suspendCoroutine {
            sceneService.baseService().enableAutomationWithTime(sceneId,
                time,
                EnableAutomationWithTimeCallback(it))
        }
    }

    /**
     * get count limit
     */
    override suspend fun getCountLimit(relationId: Long): CountLimit {
        return suspendCoroutine {
            sceneService.baseService().getCountLimit(relationId, CountLimitCallback(it))
        }
    }

    /**
     * Obtain simple scene information according to the deviceId
     * @param relationId
     * @param deviceId
     */
    override suspend fun getSimpleSceneAllByDevice(
        relationId: Long,
        deviceId: String,
    ): List<NormalScene> {
        // A local scene matches when any condition targets the device, or any action targets it
        // directly or through a group that groupHasDevice reports as containing it.
        return (getSceneAll(relationId) ?: emptyList()).filter {
            it.conditions?.any { it.entityId == deviceId } == true ||
                    it.actions?.any { action -> action.entityId == deviceId || sceneService.extService().groupHasDevice(action ,deviceId) } == true
        }
    }

    /**
     * Obtain simple scene information according to the deviceId from cloud
     * @param relationId
     * @param deviceId
     */
    override suspend fun getSimpleSceneAllByDeviceFromRemote(
        relationId: Long,
        deviceId: String,
    ): List<NormalScene> {
        // Same matching rule over the cloud list. When data is null, an empty list is returned.
        return getRemoteSimpleSceneAll(relationId).data?.filter {
            it.conditions?.any { it.entityId == deviceId } == true ||
                    it.actions?.any { action -> action.entityId == deviceId || sceneService.extService().groupHasDevice(action ,deviceId) } == true
        } ?: emptyList()
    }

    /**
     * Save the scene and cancel the recommendation.
     * @param relationId   home id
     * @param sceneData       scene data
     */
    override suspend fun saveRecommendScene(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?,
    ): Boolean {
        // When sceneData is non-null, a manual scene is normalized before sending; a null
        // sceneData is sent as null.
        sceneData?.apply {
            if (sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                sceneData.conditions = null
                sceneData.isEnabled = true
            }
        }
        // A null answer from the callback counts as failure.
        val success: Boolean = saveRecommendSceneData(relationId, sceneId, sceneData) ?: false
        if (success) {
            // The tab is derived after normalization: manual scenes now have null conditions, and
            // a null sceneData also maps to the manual tab.
            val sceneType = if (sceneData?.conditions.isNullOrEmpty()) SceneType.SCENE_TYPE_MANUAL else SceneType.SCENE_TYPE_AUTOMATION
            _sceneTab.trySend(Pair(sceneType, true))
        }
        return success
    }

    /**
     * Save the scene and cancel the recommendation.
     * @param relationId   home id
     * @param data       scene data
     */
    private suspend fun saveRecommendSceneData(
        relationId: Long,
        recommendId: String,
        data: NormalScene?,
    ): Boolean? {
        return suspendCoroutine {
            // The "save" action tells the recommend service to keep the recommendation as a real
            // scene.
            sceneService.recommendService()
                .handleRecommend(relationId, recommendId, "save",
                    data, SaveRecommendSceneDataCallback(it))
        }
    }

    /**
     * Dislike a recommended scene
     * @param relationId
     * @param sceneId
     * @param sceneData
     */
    override suspend fun handleDislikeRecommendSceneData(
        relationId: Long,
        sceneId: String,
        sceneData: NormalScene?,
    ): Boolean {
        // Uses the "remove" action and returns the callback's answer directly; it sends no tab
        // event and does not touch the local cache.
        return suspendCoroutine {
            sceneService.recommendService()
                .handleRecommend(relationId, sceneId, "remove",
                    sceneData, HandleDislikeRecommendSceneDataCallback(it))
        }
    }

}
