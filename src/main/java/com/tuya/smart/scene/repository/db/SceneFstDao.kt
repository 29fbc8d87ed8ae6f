/*
 * Declares the scene cache calls on scenesFts, all keyed by text ids: owner_id holds the home's
 * relationId as a String. Reads by home come ordered by position, either as a Flow or as a
 * one-shot list, and inserts replace on conflict.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** The cached scenes of each home (owner_id), ordered by position. SceneFstDao_Impl runs it. */
@Dao
interface SceneFstDao {
    /**
     * REPLACE: an inserted row whose rowid already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(scenes: List<SceneEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scene: SceneEntity)

    @Query("DELETE FROM scenesFts WHERE owner_id = :relationId")
    fun deleteAll(relationId: String)

    @Query("DELETE FROM scenesFts WHERE scene_id = :sceneId")
    fun deleteScene(sceneId: String?)

    /**
     * Room re-runs this query and emits a new list whenever scenesFts changes.
     */
    @Query("SELECT *,rowid FROM scenesFts WHERE owner_id = :relationId ORDER  BY position")
    fun searchAllScenes(relationId: String): Flow<List<SceneEntity>>

    @Query("SELECT * ,rowid FROM scenesFts WHERE owner_id = :relationId ORDER BY position")
    fun getAllScenes(relationId: String): List<SceneEntity>

    @Query("SELECT * ,rowid FROM scenesFts WHERE scene_id = :sceneId")
    fun searchScene(sceneId: String?): SceneEntity?

    @Query("SELECT MIN(position) FROM scenesFts WHERE owner_id = :relationId ")
    fun searchMinPosition(relationId: String): Int

    /**
     * Room expands the list into one placeholder per id; an empty list deletes nothing.
     */
    @Query("DELETE FROM scenesFts WHERE scene_id IN (:sceneIds)")
    fun deleteBatchScene(sceneIds: List<String>)
}
