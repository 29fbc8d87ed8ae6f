package com.tuya.smart.scene.business.eventbus

import com.tuya.smart.scene.model.constant.SceneType

/** Posted on the SDK's event bus when a scene list of a kind should scroll to its top (a scene was saved there). */
class ScrollToTopModel(val sceneType: SceneType)

interface IscrollToTopEvent {
    fun onEvent(model: ScrollToTopModel)
}

/** Posted when the current home changed (its id and name): the scene tab's title follows. */
class ToolBarHeadModel(val relationPair: Pair<Long, String?>)

interface ToolBarHeadEvent {
    fun onEvent(event: ToolBarHeadModel)
}
