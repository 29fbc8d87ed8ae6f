/*
 * Shows the manual and automated scenes linked to one device or group in two grids. Callers start
 * it through launchDeviceScenes. onCreate loads scenes for the device id, or for the group id when
 * there is no device id, and titles the toolbar with the matching name. Adapter callbacks pass
 * taps to the view model. Three coroutines tied to the lifecycle collect the manual list, the
 * automation list and navigation actions, and the two list collectors share the hasManual and
 * hasAutomation flags that decide the empty hint.
 */
package com.tuya.smart.scene.home.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.automation.NormalAutomationAdapter
import com.tuya.smart.scene.home.automation.OnAutomationClickListener
import com.tuya.smart.scene.home.databinding.DeviceScenesActivityBinding
import com.tuya.smart.scene.home.manual.NormalManualAdapter
import com.tuya.smart.scene.home.manual.OnManualClickListener
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(AppCompatActivity::class)
class DeviceScenesActivity : Hilt_DeviceScenesActivity() {

    /**
     * DeviceScenesVieModel is obtained through viewModels(), so it outlives configuration changes
     * and keeps what it has loaded.
     */
    private val viewModel: DeviceScenesVieModel by viewModels()

    lateinit var binding: DeviceScenesActivityBinding

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_GROUP_ID = "extra_group_id"
        /**
         * Either id may be null, and both may be set; onCreate then prefers the device id.
         */
        fun launchDeviceScenes(context: Context, deviceId: String?, groupId: String?) {
            val intent = Intent(context, DeviceScenesActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceScenesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContainerMargin(binding.nestedScrollView)
        // If both extras are null, loadDeviceSceneList is never called.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID)
        (deviceId ?: groupId)?.let { id ->
            viewModel.loadDeviceSceneList(id)
        }
        // A null device id is looked up as "". If that gives no name, the group id is parsed with
        // toLong (0 when null) and looked up as a group. When neither lookup gives a name, the
        // title is empty.
        val deviceName = DeviceUtil.getDevice(deviceId ?: "")?.name
            ?: DeviceUtil.getGroupDevice(groupId?.toLong() ?: 0)?.name ?: ""
        binding.toolbar.setTitle(deviceName).addBackAction {
            finish()
        }

        val manualAdapter = NormalManualAdapter(object : OnManualClickListener {

            override fun executeManual(sceneId: String) {
                // Tapping run does not execute the scene here; the id and the "sceneDetail" string
                // go to validateExecuteData, which makes that decision.
                viewModel.validateExecuteData(sceneId, "sceneDetail")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
        })
        val automationAdapter = NormalAutomationAdapter(object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }

            override fun switchEnable(sceneId: String) {
                viewModel.validateSwitchEnable(sceneId)
            }
        })
        binding.rvDeviceManual.apply {
            adapter = manualAdapter
            // With no item animator, list changes from submitList appear without item animations.
            itemAnimator = null
            // Columns come from PadSceneUtil using the pad flag and a per-grid key, so the manual
            // and automation grids can use different counts.
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity,
                PadSceneUtil.getSpanCount(
                    PadWrapperUtil.isPadMode(),
                    this@DeviceScenesActivity,
                    "homepage_scene_one_click_span_count"
                )
            )
            // The gap is 20dp in pad mode and 10dp otherwise, converted to pixels before it
            // reaches the decoration.
            addItemDecoration(
                SceneGridItemDecoration(
                    this@DeviceScenesActivity,
                    UIUtil.dp2px(this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) 20f else 10f)
                )
            )
        }
        binding.rvDeviceAutomation.apply {
            adapter = automationAdapter
            itemAnimator = null
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity,
                PadSceneUtil.getSpanCount(
                    PadWrapperUtil.isPadMode(),
                    this@DeviceScenesActivity,
                    "homepage_scene_auto_card_span_count"
                )
            )
            addItemDecoration(
                SceneGridItemDecoration(
                    this@DeviceScenesActivity,
                    UIUtil.dp2px(this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) 20f else 10f)
                )
            )
        }

        // Both list collectors read and write these flags. lifecycleScope runs them on the main
        // thread, so the updates never overlap.
        var hasManual = false
        var hasAutomation = false
        // launchWhenStarted suspends collection while the activity is below STARTED, so views are
        // not updated while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.manualList.collect {
                binding.tvManual.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                hasManual = it.isNotEmpty()
                // The empty hint is hidden while either list has items and shown again once
                // both are empty.
                binding.tvSceneEmpty.visibility =
                    if (hasManual || hasAutomation) View.GONE else View.VISIBLE
                // The headers and empty hint are set before the adapter receives the new list,
                // which it diffs against the previous one.
                manualAdapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.automationList.collect {
                binding.tvAutomation.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                hasAutomation = it.isNotEmpty()
                binding.tvSceneEmpty.visibility =
                    if (hasManual || hasAutomation) View.GONE else View.VISIBLE
                automationAdapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each emitted action carries out its own navigation, given this activity and its
            // fragment manager.
            viewModel.navigationActions.collect {
                it.navigation(this@DeviceScenesActivity, supportFragmentManager)
            }
        }
    }

    // Applies the theme's "P4" spacing as horizontal margins when the view sits in a ConstraintLayout.
    private fun resizeContainerMargin(view: View?) {
        view?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginStart = TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4"))
                layoutParams.marginEnd = TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4"))
            }
            // The params are reassigned even when they are not a ConstraintLayout type, which
            // requests a new layout pass with the updated margins.
            it.layoutParams = layoutParams
        }
    }
}
