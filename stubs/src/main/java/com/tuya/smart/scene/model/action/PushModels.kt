// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.action

import com.tuya.smart.scene.model.constant.PushType

/**
 * A way a scene may notify: whether the edited scene uses it, where its uses are bought, how many are left, why it
 * can't be used, and whom it reaches.
 */
data class PushItemData(
    val pushType: PushType,
    val checked: Boolean = false,
    val shopUrl: String? = null,
    val lastTimes: Long = 0,
    val unableTip: String? = null,
    val contacts: String? = null
)

/**
 * What is left of a paid notification service: its uses, and its package as the cloud words it; packageStatus
 * is 1 while the package has uses, 2 once they are used up.
 */
data class ServiceLeftTime @JvmOverloads constructor(val remainingTimes: Long, val packageDesc: String?, val packageStatus: Int? = null)
