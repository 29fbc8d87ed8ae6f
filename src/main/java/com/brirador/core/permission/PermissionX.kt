/*
 * Provides entry points for requesting runtime permissions from a FragmentActivity and for telling
 * the user which ones were denied. request reuses or attaches a headless PermissionFragment under
 * a fixed tag and passes it the callback and permission names; that fragment then calls
 * checkPermissions. showTipsDialog builds a sentence from the app name and getPermissionHint's
 * labels, and its dialog action opens this app's system settings page. getPermissionHint maps each
 * permission to a grouped string resource and drops repeated labels.
 */
package com.brirador.core.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brirador.core.R
import com.brirador.core.dialog.DialogManager
import com.brirador.core.utils.AppUtilsW

object PermissionX {
    /**
     * The fragment is stored and looked up under this tag, so repeated requests from one activity
     * share a single fragment instance.
     */
    private const val TAG: String = "PermissionFragment"

    fun request(
        activity: FragmentActivity,
        vararg permissions: String,
        callback: (granted: Boolean, deniedList: List<String>) -> Unit
    ) {

        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val existedFragment = fragmentManager.findFragmentByTag(TAG)
        val permissionFragment: PermissionFragment

        if (existedFragment != null) {
            // Any fragment found under this tag is expected to be a PermissionFragment; the cast
            // throws if it is not.
            permissionFragment = existedFragment as PermissionFragment
        } else {
            permissionFragment = PermissionFragment()
            // commitNow attaches the fragment synchronously, so requireContext inside requestNow
            // finds it attached on the next line.
            fragmentManager.beginTransaction().add(permissionFragment, TAG).commitNow()
        }

        permissionFragment.requestNow(callback, *permissions)
    }

    fun showTipsDialog(context: Context, deniedList: List<String>) {
        val permission = getPermissionHint(context, deniedList)
        // Uses a fixed generic word when the hint is empty, which happens when no denied name
        // matches a known group, for example a custom permission string.
        var permissionTips = permission.ifEmpty { "权限" }
        // The app name appears twice: once as the app making the request, and once inside the
        // settings path the user is told to follow.
        val tips = "为保证你能正常使用该功能，${AppUtilsW.getAppName()}" +
                "需要获取${permissionTips}，" +
                "请在「设置-应用-${AppUtilsW.getAppName()}-权限」中开启"
        DialogManager.showPermissionTipsDialog(
            context,
            tips
        ) { dialog, v ->
            startAppSettings(context)
            dialog.dismiss()
        }
    }

    /**
     * Returns true only when no name reports PERMISSION_DENIED. An empty list also returns true.
     * Below API 23 it returns true without checking, since permissions are granted at install time
     * there.
     */
    fun checkPermissions(context: Context, vararg permissions: String): Boolean {
        if (isOverMarshmallow()) {
            for (perm in permissions) {
                if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }

        return true
    }

    private fun isOverMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Looks up the system's metadata for a permission name. If the name is not defined on the
     * device, it prints the stack trace and returns null.
     */
    private fun getPermissionInfo(context: Context, permission: String): PermissionInfo? {
        try {
            return context.packageManager.getPermissionInfo(
                permission,
                PackageManager.GET_META_DATA
            )
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        }

        return null
    }

    private fun startAppSettings(context: Context) {
        // Opens this app's own details page in system settings, where permissions can be switched
        // on; the package: URI selects the app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    fun getPermissionHint(
        context: Context,
        permissions: List<String>,
    ): String {
        // An empty list returns the same generic word that showTipsDialog uses. A non-empty list
        // with no recognised names returns an empty string instead.
        if (permissions.isEmpty()) return "权限"

        // A list with contains checks keeps labels in first-seen order without repeats. For
        // example, READ_CONTACTS and GET_ACCOUNTS together add only one contacts label.
        val hintSet = mutableListOf<String>()
        for (p in permissions) {
            when (p) {
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> {
                    context.getString(R.string.permission_calendar)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.CAMERA -> {
                    context.getString(R.string.permission_camera)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS -> {
                    context.getString(R.string.permission_contacts)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                // On API 29 and later these get the call-log label. On earlier versions they share
                // the phone label, which then merges with any phone entry already added.
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS -> {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        context.getString(R.string.permission_call_log) else
                        context.getString(R.string.permission_phone))
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    context.getString(R.string.permission_location)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    // Background location on its own gets a separate label. When fine or coarse
                    // location is also in the list, it uses the ordinary location label, which is
                    // then merged. For example, [ACCESS_BACKGROUND_LOCATION] gives the background
                    // label, while [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives one
                    // location label.
                    if (!permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && !permissions.contains(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        context.getString(R.string.permission_location_background)
                            .apply {
                                if (!hintSet.contains(this)) hintSet.add(this)
                            }
                    } else {
                        context.getString(R.string.permission_location)
                            .apply {
                                if (!hintSet.contains(this)) hintSet.add(this)
                            }
                    }
                }

                Manifest.permission.RECORD_AUDIO -> {
                    context.getString(R.string.permission_microphone)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.ACTIVITY_RECOGNITION -> {
                    context.getString(R.string.permission_activity_recognition)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS -> {
                    context.getString(R.string.permission_sms)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP, "com.android.voicemail.permission.ADD_VOICEMAIL" -> {
                    context.getString(R.string.permission_phone)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    context.getString(R.string.permission_storage)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    context.getString(R.string.permission_window)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.BODY_SENSORS -> {
                    context.getString(R.string.permission_sensors)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                "android.permission.WRITE_SETTINGS" -> {
                    context.getString(R.string.permission_setting)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }

                Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    context.getString(R.string.permission_install)
                        .apply {
                            if (!hintSet.contains(this)) hintSet.add(this)
                        }
                }
            }
        }

        // Permissions that match no branch add nothing. The remaining labels are joined with the
        // enumeration comma, so two labels A and B become A、B.
        return hintSet.joinToString("、")

    }
}
