package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.repository.db.LocationEntity
import com.tuya.smart.scene.repository.db.LogEntity
import com.tuya.smart.scene.repository.db.SceneEntity

/** A new cache row (rowid 0: SQLite gives it one) for the scene at the given list position. */
fun NormalScene.mapToEntity(index: Int): SceneEntity = SceneEntity(
    0, matchType, ownerId, id, coverIcon, name, conditions, displayColor, actions, isEnabled,
    isBoundForPanel, stickyOnTop, isBoundForWiFiPanel, newLocalScene, localLinkage, arrowIconUrl,
    preConditions, panelType, disableTime, isFullData, index, outOfWork
)

fun LocationCity.mapToEntity(countryCode: String): LocationEntity =
    LocationEntity(area, province, city, cityId, pinyin, countryCode)

/** A log cache row for one action of the run eventId in the home relationId. */
fun ExecuteLogDetail.mapToEntity(relationId: Long, eventId: String?): LogEntity = LogEntity(
    actionId, actionEntityId, actionEntityName, executeTime, errorCode, execStatus, errorMsg, actionEntityUrl,
    actionExecutor, detail, relationId, eventId
)

fun LogEntity.mapToLog(): ExecuteLogDetail = ExecuteLogDetail().also {
    it.actionId = actionId
    it.actionEntityId = actionEntityId
    it.actionEntityName = actionEntityName
    it.executeTime = executeTime
    it.errorCode = errorCode
    it.execStatus = execStatus
    it.errorMsg = errorMsg
    it.actionEntityUrl = actionEntityUrl
    it.actionExecutor = actionExecutor
    it.detail = detail
}
