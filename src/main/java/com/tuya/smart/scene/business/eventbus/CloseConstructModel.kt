package com.tuya.smart.scene.business.eventbus

/** Posted on the SDK's event bus once a scene was made from a recommendation: the create-a-scene guide closes. */
class CloseConstructModel

/** A screen that closes on CloseConstructModel (registered on the SDK's event bus). */
interface IcloseConstructEvent {
    fun onEvent(model: CloseConstructModel)
}
