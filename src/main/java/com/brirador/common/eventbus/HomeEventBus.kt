/*
 * Event payload whose integer type is compared against the companion constants.
 */
package com.brirador.common.eventbus

data class HomeEventBus(val type: Int) {
    companion object {
        const val EVENT_SWITCH_PRECINCT = 1
        const val EVENT_UPDATE_ADDRESS = 2
    }
}
