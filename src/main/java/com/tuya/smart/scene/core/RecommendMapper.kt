package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

/** A recommendation as a scene to edit and save: its number becomes the scene id. */
fun RecommendScene.mapToNormal(): NormalScene = NormalScene(id.toString(), name).also {
    it.coverIcon = coverIcon
    it.displayColor = displayColor
    it.matchType = matchType
    it.conditions = conditions
    it.actions = actions
}
