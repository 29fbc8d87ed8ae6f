package com.tuya.smart.scene.core

import androidx.lifecycle.Observer
import com.tuya.smart.scene.model.result.Event

/**
 * An Observer for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>?) {
        // A null event, or content already handled, is skipped, so each event reaches the callback
        // at most once.
        event?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
