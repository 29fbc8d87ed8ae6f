/*
 * Holds a cached scene row and maps it to and from the model. Each field maps to a scenesFts
 * column, and the list columns match the JSON conversions in Converters. mapToNormalScene builds a
 * NormalScene from the row. updateFields copies a NormalScene back into the row, leaving rowid,
 * scene_id and position as they were, so a row that is read, updated and written back with REPLACE
 * keeps its place.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.PrimaryKey
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.edit.PreCondition

/** A cached scene: one row of scenesFts (SceneDataBase_Impl creates the table). */
@Fts4
@Entity(tableName = "scenesFts")
class SceneEntity(
    @PrimaryKey @ColumnInfo(name = "rowid") var rowid: Int,
    @ColumnInfo(name = "match_type") var matchType: Int,
    @ColumnInfo(name = "owner_id") var ownerId: String?,
    @ColumnInfo(name = "scene_id") var sceneId: String?,
    @ColumnInfo(name = "cover_icon") var coverIcon: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "conditions") var conditions: List<SceneCondition>?,
    @ColumnInfo(name = "display_color") var displayColor: String?,
    @ColumnInfo(name = "actions") var actions: List<SceneAction>?,
    @ColumnInfo(name = "enabled") var enabled: Boolean,
    @ColumnInfo(name = "bound_for_panel") var boundForPanel: Boolean,
    @ColumnInfo(name = "stick_on_top") var stickyOnTop: Boolean,
    @ColumnInfo(name = "bound_for_wifi_panel") var boundForWiFiPanel: Boolean,
    @ColumnInfo(name = "new_local_scene") var newLocalScene: Boolean,
    @ColumnInfo(name = "local_linkage") var localLinkage: Boolean,
    @ColumnInfo(name = "arrow_icon_url") var arrowIconUrl: String?,
    @ColumnInfo(name = "preconditions") var preConditions: List<PreCondition>?,
    @ColumnInfo(name = "panel_type") var panelType: Int,
    @ColumnInfo(name = "disable_time") var disableTime: Long,
    @ColumnInfo(name = "full_data") var fullData: Boolean,
    @ColumnInfo(name = "position") var index: Int,
    @ColumnInfo(name = "outOfWork") var outOfWork: Int,
) {
    /**
     * Manual when there are no conditions or exactly one of entityType 99; otherwise automation.
     * For example, [99] is manual, [6] or [99, 6] is automation, and null or empty is manual.
     */
    fun sceneType(): SceneType =
        if (conditions.isNullOrEmpty() || conditions!!.size == 1 && conditions!![0].entityType == 99)
            SceneType.SCENE_TYPE_MANUAL else SceneType.SCENE_TYPE_AUTOMATION

    /**
     * Copies every column except rowid and position; sceneId becomes the scene's id.
     */
    fun mapToNormalScene(): NormalScene = NormalScene().also {
        it.id = sceneId
        it.ownerId = ownerId
        it.matchType = matchType
        it.coverIcon = coverIcon
        it.name = name
        it.conditions = conditions
        it.displayColor = displayColor
        it.actions = actions
        it.isEnabled = enabled
        it.isBoundForPanel = boundForPanel
        it.stickyOnTop = stickyOnTop
        it.isBoundForWiFiPanel = boundForWiFiPanel
        it.newLocalScene = newLocalScene
        it.localLinkage = localLinkage
        it.arrowIconUrl = arrowIconUrl
        it.preConditions = preConditions
        it.panelType = panelType
        it.disableTime = disableTime
        // A row marked by updateFields reads back as full data.
        it.isFullData = fullData
        it.outOfWork = outOfWork
    }

    /** Takes the scene's fields, keeping this row's id and position; the row now holds the full detail. */
    fun updateFields(scene: NormalScene) {
        matchType = scene.matchType
        // A scene without an owner keeps the row's owner, so the row stays in its home's owner_id
        // queries.
        ownerId = scene.ownerId ?: ownerId
        coverIcon = scene.coverIcon
        name = scene.name
        // Conditions, actions and preconditions are replaced whole, nulls included; a null
        // condition list later maps to a manual sceneType.
        conditions = scene.conditions
        displayColor = scene.displayColor
        actions = scene.actions
        enabled = scene.isEnabled
        boundForPanel = scene.isBoundForPanel
        stickyOnTop = scene.stickyOnTop
        boundForWiFiPanel = scene.isBoundForWiFiPanel
        newLocalScene = scene.newLocalScene
        localLinkage = scene.localLinkage
        arrowIconUrl = scene.arrowIconUrl
        preConditions = scene.preConditions
        panelType = scene.panelType
        disableTime = scene.disableTime
        // Set whatever the scene's own isFullData says.
        fullData = true
        outOfWork = scene.outOfWork
    }
}
