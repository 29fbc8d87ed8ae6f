/*
 * Keeps the stored scene and city tables in step with geofence registration. Each scene write
 * first drops the geofence from the stored conditions through GeofenceUtil, then writes the row,
 * then registers or drops the geofence for the new conditions according to the enabled flag. A new
 * scene, or one whose type changed, goes in with a position one below the smallest position stored
 * for its relation. Reads come back either as one mapped NormalScene, a one-off entity list, or a
 * Flow of entity lists.
 */
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.db.LocationEntity
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.db.SceneEntity
import com.tuya.smart.scene.repository.repository.mapToEntity
import kotlinx.coroutines.flow.Flow

object DBUtil {
    // 存储场景
    fun saveDetailScene(
        relationId: Long,
        normalScene: NormalScene,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // A null result means the scene has never been stored, so the else branch treats it as
        // new.
        val dbScene = sceneDb.sceneFtsDao().searchScene(normalScene.id)
        if (dbScene != null) {
            // This drops the geofence held in the stored conditions before the row changes.
            // Without it, a geofence that was edited away would stay registered.
            GeofenceUtil.removeGeofence(dbScene.conditions, sceneService)
            if (dbScene.sceneType() != normalScene.sceneType()) {
                // 场景类型变化时删除旧记录并以最小位置重新插入
                deleteDbScene(dbScene.sceneId.orEmpty(), sceneDb, sceneService)
                val min = sceneDb.sceneFtsDao().searchMinPosition(relationId.toString())
                sceneDb.sceneFtsDao().insert(normalScene.mapToEntity(min - 1))
            } else {
                // When the type is unchanged, the stored entity is updated in place and written
                // back. Fields that updateFields does not touch keep their stored values,
                // including the position.
                dbScene.updateFields(normalScene)
                sceneDb.sceneFtsDao().insert(dbScene)
            }
            // This registers the new conditions' geofence when the scene is enabled, or removes it
            // when disabled.
            GeofenceUtil.switchGeofence(normalScene.conditions, sceneService, normalScene.isEnabled)
        } else {
            GeofenceUtil.switchGeofence(normalScene.conditions, sceneService, normalScene.isEnabled)
            // The position is the relation's minimum minus one. For example, if the stored minimum
            // is 5, the new scene gets 4.
            val min = sceneDb.sceneFtsDao().searchMinPosition(relationId.toString())
            sceneDb.sceneFtsDao().insert(normalScene.mapToEntity(min - 1))
        }
    }

    // 获取场景
    fun getDbScene(sceneId: String?, sceneDb: SceneDataBase): NormalScene? {
        val localScene = sceneDb.sceneFtsDao().searchScene(sceneId)
        // Returns null when no row has this id.
        return localScene?.mapToNormalScene()
    }

    // 删除场景
    fun deleteDbScene(
        sceneId: String?,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // The scene is read before the row is deleted so that its conditions are still available
        // for geofence removal.
        val dbScene = getDbScene(sceneId, sceneDb)
        dbScene?.conditions?.let { GeofenceUtil.removeGeofence(it, sceneService) }
        sceneDb.sceneFtsDao().deleteScene(sceneId)
    }

    fun deleteBatchDbScene(
        sceneIds: List<String>,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // Each id is looked up one at a time to clear its geofence, and ids with no row are
        // skipped. The rows themselves are then removed in one batch call.
        sceneIds.forEach { sceneId ->
            val dbScene = getDbScene(sceneId, sceneDb)
            dbScene?.conditions?.let { GeofenceUtil.removeGeofence(it, sceneService) }
        }
        sceneDb.sceneFtsDao().deleteBatchScene(sceneIds)
    }

    fun deleteDbSceneAll(
        relationId: String,
        sceneDb: SceneDataBase
    ) {
        sceneDb.sceneFtsDao().deleteAll(relationId)
    }

    // 获取本地场景数据（flow）
    fun getDbSceneAll(relationId: String, sceneDb: SceneDataBase): Flow<List<SceneEntity>> {
        return sceneDb.sceneFtsDao().searchAllScenes(relationId)
    }

    // 获取本地场景数据
    fun getAllScenesInDb(relationId: String, sceneDb: SceneDataBase): List<SceneEntity> {
        return sceneDb.sceneFtsDao().getAllScenes(relationId)
    }

    fun modifyDbScene(
        sceneId: String,
        enable: Boolean,
        sceneDb: SceneDataBase,
        sceneService: ISceneService
    ) {
        // Does nothing when the scene is not stored. The geofence is switched on every call, but
        // the row is rewritten only when the enabled flag actually differs.
        sceneDb.sceneFtsDao().searchScene(sceneId)?.let {
            GeofenceUtil.switchGeofence(it.conditions, sceneService, enable)
            if (it.enabled != enable) {
                it.enabled = enable
                sceneDb.sceneFtsDao().insert(it)
            }
        }
    }

    // 获取城市数据
    fun getDbCityAll(countryCode: String, sceneDb: SceneDataBase): List<LocationEntity> {
        return sceneDb.locationFstDao().searchAllLocation(countryCode)
    }

    // 存储城市数据
    fun saveCity(
        countryCode: String,
        cits: List<LocationCity>,
        sceneDb: SceneDataBase
    ) {
        // Each city is mapped with countryCode so that getDbCityAll can find it by that code.
        sceneDb.locationFstDao().insertAll(cits.map { it.mapToEntity(countryCode) })
    }
}
