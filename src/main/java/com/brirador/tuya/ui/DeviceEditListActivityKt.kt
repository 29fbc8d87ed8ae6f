/*
 * Opens DeviceEditListActivity from any Context with a plain intent.
 */
package com.brirador.tuya.ui

import android.content.Context
import android.content.Intent

fun startDeviceEditListActivity(context: Context) {
    val intent = Intent(context, DeviceEditListActivity::class.java)
    context.startActivity(intent)
}
