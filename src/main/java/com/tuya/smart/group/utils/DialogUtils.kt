package com.tuya.smart.group.utils

import android.app.Activity
import android.app.AlertDialog
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.smart.group.R

object DialogUtils {
    /** Names the devices that did not join out of all those tried; the user opens the group or leaves it. */
    fun operateGroupFail(activity: Activity, failList: List<MeshGroupFailBean>, totalSize: Int, callback: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.group_operate_fail, failList.size, totalSize))
            .setMessage(failList.joinToString("\n") { it.deviceBean.name + "：" + (it.errorMsg ?: it.errorCode ?: "") })
            .setCancelable(false)
            .setPositiveButton(R.string.group_open) { _, _ -> callback(true) }
            .setNegativeButton(R.string.group_done) { _, _ -> callback(false) }
            .show()
    }
}
