/*
 * Registers an activity-result launcher on a caller and keeps a callback that can be swapped per
 * launch. Registration happens in the constructor, so instances must be built as early in the
 * caller's lifecycle as registerForActivityResult requires. launch() may replace the stored
 * callback. For an Intent that carries permission names, it shows a tip, requests the permissions
 * through PermissionX, and starts the launcher only if all are granted. Every other input goes
 * straight to the launcher.
 */
package com.brirador.core.base.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.AppUtilsW

/**
 * @Description
 * 包装 [ActivityResultCaller.registerForActivityResult]
 *
 * Intent 携带 [EXTRA_PERMISSION] 时，先申请权限，全部授予后再启动
 */
class BetterActivityResult<Input, Result> private constructor(
    private val caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    var onActivityResult: ((Result) -> Unit)?
) {
    lateinit var launcher: ActivityResultLauncher<Input>
    private val fragmentActivity: FragmentActivity?

    companion object {
        // 申请权限
        const val EXTRA_PERMISSION = "extra_permission"

        // 申请权限-描述
        const val EXTRA_PERMISSION_DESC = "extra_permission_desc"

        // The constructor is private, so these factories are the only way to build an instance.
        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ): BetterActivityResult<Input, Result> = BetterActivityResult(caller, contract, onActivityResult)

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): BetterActivityResult<Input, Result> = registerForActivityResult(caller, contract, null)

        fun registerActivityForResult(
            caller: ActivityResultCaller,
        ): BetterActivityResult<Intent, ActivityResult> {
            return registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult())
        }
    }

    init {
        // The lambda reads the onActivityResult property when the result arrives, so a callback
        // set later by launch() is the one invoked.
        launcher = caller.registerForActivityResult(contract) {
            onActivityResult?.invoke(it)
        }
        // A Fragment not yet added gives null here and is resolved again at launch. Any other
        // caller must be an AppCompatActivity or this cast throws.
        fragmentActivity = if (caller is Fragment) {
            when (caller.isAdded) {
                true -> caller.requireActivity()
                else -> null
            }
        } else {
            caller as AppCompatActivity
        }
    }

    fun launch(input: Input, onActivityResult: ((Result) -> Unit)?) {
        // A null argument leaves the stored callback as it is; launch(input) relies on this by
        // passing the current one back.
        onActivityResult?.let {
            this.onActivityResult = it
        }

        if (input is Intent) {
            val permissions = input.getStringArrayExtra(EXTRA_PERMISSION)
            val description = input.getStringExtra(EXTRA_PERMISSION_DESC)
            // A Fragment that was not added at construction is looked up again here, once it may
            // have an activity.
            val fragmentActivity = fragmentActivity
                ?: (caller as? Fragment)?.takeIf { it.isAdded }?.requireActivity()

            // A missing or empty permission array skips the permission step entirely.
            if (!permissions.isNullOrEmpty()) {
                // With no host activity, no tip or request can be shown, so the Intent is launched
                // without asking.
                if (fragmentActivity == null) {
                    launcher.launch(input)
                    return
                }

                val permissionHint = PermissionX.getPermissionHint(fragmentActivity, permissions.asList())
                // The tip stays up during the request and is closed once the request finishes.
                val dialog = DialogManager.showTips(
                    fragmentActivity,
                    "${AppUtilsW.getAppName()}需要获取${permissionHint.ifEmpty { "权限" }}，用于$description，即使您不授予该权限，其他功能仍可正常使用。"
                )
                // On denial, the Intent is never launched and the denied list goes to
                // PermissionX's tip dialog.
                PermissionX.request(fragmentActivity, *permissions) { allGranted, deniedList ->
                    if (allGranted) {
                        DialogManager.closeDialog(dialog)
                        launcher.launch(input)
                    } else {
                        DialogManager.closeDialog(dialog)
                        PermissionX.showTipsDialog(fragmentActivity, deniedList)
                    }
                }

                // Returning here keeps the final launcher.launch from firing before the permission
                // result arrives.
                return
            }
        }

        launcher.launch(input)
    }

    fun launch(input: Input) {
        launch(input, onActivityResult)
    }
}
