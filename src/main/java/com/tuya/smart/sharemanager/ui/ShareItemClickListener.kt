/*
 * A fun interface, so a lambda that receives the tapped ShareType can serve as the listener.
 */
package com.tuya.smart.sharemanager.ui

import com.tuya.smart.sharemanager.constant.ShareType

fun interface ShareItemClickListener {
    fun onShareItemClick(type: ShareType)
}
