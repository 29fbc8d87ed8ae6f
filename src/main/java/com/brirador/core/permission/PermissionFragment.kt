/*
 * A headless fragment that runs one runtime-permission request and reports the outcome to a stored
 * callback. requestNow answers at once when every permission is already held. Otherwise it
 * launches the multi-permission contract, whose result handler works out the granted flag and the
 * denied names and then calls that same callback.
 */
package com.brirador.core.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    /**
     * Replaced on each requestNow call, so only the most recent caller receives a launcher result.
     */
    private var callback: ((granted: Boolean, deniedList: List<String>) -> Unit)? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.entries.all { it.value }
            // Example: a result of {CAMERA=true, RECORD_AUDIO=false} gives granted false and
            // deniedList [RECORD_AUDIO].
            val deniedList = result.entries.filter { !it.value }.map { it.key }
            callback?.invoke(granted, deniedList)
        }

    fun requestNow(callback: (granted: Boolean, deniedList: List<String>) -> Unit, vararg permissions: String) {
        this.callback = callback

        if (PermissionX.checkPermissions(requireContext(), *permissions)) {
            callback(true, emptyList())
        } else {
            val deniedList = getDeniedPermissions(*permissions)
            val permissionArray = permissions.joinToString(",").split(",").toTypedArray()
            if (deniedList.isNotEmpty()) {
                permReqLauncher.launch(permissionArray)
            }
        }
    }

    private fun getDeniedPermissions(vararg requestPermission: String): List<String> {
        val deniedPermission = mutableListOf<String>()
        for (permission in requestPermission) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermission.add(permission)
            }
        }
        return deniedPermission
    }
}
