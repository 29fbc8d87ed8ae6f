/*
 * Lets the user pick a family member for a lock condition. The screen opens with an optional
 * device id and condition index and passes both to the view model, which loads the condition. It
 * shows the view model's member list in a RecyclerView, and a row tap replaces the selection with
 * that one member. The toolbar's next action builds a condition name from a string resource and
 * the device name, asks the view model to save it at the index, then returns RESULT_OK and closes.
 */
package com.tuya.samrt.scene.condition.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.LockMemberActivityBinding
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(AppCompatActivity::class)
class LockMemberActivity : Hilt_LockMemberActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_LOCK_INDEX = "extra_lock_index"
        /**
         * When a result launcher is given it is used, so the caller receives the RESULT_OK set on
         * save; otherwise the screen starts with no result callback.
         */
        fun launchLockMember(
            context: Context,
            deviceId: String? = null,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            Intent(
                context, LockMemberActivity::class.java
            ).apply {
                putExtra(EXTRA_DEVICE_ID, deviceId)
                // The cast selects the Serializable overload of putExtra, so a null index can be
                // stored and a non-null one is stored boxed.
                putExtra(EXTRA_LOCK_INDEX, index as Serializable?)
            }.also {
                if (resultLauncher != null) {
                    resultLauncher.launch(it)
                } else {
                    context.startActivity(it)
                }
            }
        }
    }

    private lateinit var binding: LockMemberActivityBinding
    private val viewModel: LockMemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockMemberActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val resultIntent = intent.extras
        val deviceID = resultIntent?.getString(EXTRA_DEVICE_ID)
        // getInt returns -1 when the key is missing or holds null. index is null only when the
        // intent has no extras at all.
        val index = resultIntent?.getInt(EXTRA_LOCK_INDEX, -1)
        viewModel.setDeviceId(deviceID)
        viewModel.loadLockCondition(index)

        binding.toolbar.setTitle(R.string.family_member)
            .addBackAction { finish() }
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.next,
                    TextType.Bold,
                    {
                        // The device is looked up at tap time from the id stored in the view
                        // model. It is null when no id was passed.
                        val device = viewModel.getDeviceId()?.let{deviceId->
                            DeviceUtil.getDevice(deviceId)
                        }
                        // For example, with device name "Front Door" the name is the go-home
                        // string, then ":", then "Front Door". An unknown device leaves nothing
                        // after the colon.
                        val conditionName =
                            getString(R.string.scene_family_member_go_home) + ":" + (device?.name
                                ?: "")
                        viewModel.saveLockCondition(conditionName, index)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                )
            )


        // Each tap wraps the single member id in a one-element list, replacing any earlier choice.
        val adapter = LockMemberAdapter(checkMember = { viewModel.updateLockMemberList(listOf(it)) })
        binding.rvFamilyMember.adapter = adapter
        // launchWhenStarted pauses collection while the activity is stopped, so the list updates
        // only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.lockMemberList.collect {
                adapter.submitList(it)
            }
        }
    }
}
