/*
 * Shows a dialog-style screen listing either invalid manual scenes or invalid automations, chosen
 * by a boolean extra the launcher sets. onCreate inflates the layout, narrows the list's side
 * margins and wires the delete-all and done buttons, then initFlowScope builds the matching
 * adapter and grid and collects the view model's list while the activity is started. An empty list
 * closes the screen, a null one is ignored, and any other list replaces the adapter contents.
 * Opening a detail or deleting all needs admin permission, and automations must also pass geofence
 * validation.
 */
package com.tuya.smart.scene.home.invalid

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.extensions.validateGeoFencing
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneFragmentInvalidListBinding
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(BaseActivity::class)
class SceneInvalidDialogActivity : Hilt_SceneInvalidDialogActivity() {

    /**
     * Assigned in onCreate before any listener or collector reads it, so touching it earlier would
     * throw.
     */
    private lateinit var binding: SceneFragmentInvalidListBinding
    private val viewModel: InvalidSceneViewModel by viewModels()

    companion object {

        private const val EXTRA_IS_MANUAL = "extra_is_manual"

        // A null activity makes this a no-op; the flag decides which list the opened screen shows,
        // and the remaining arguments go to SceneActivityUtil unchanged.
        fun launchSceneInvalidDialogActivity(activity: Activity?, isManual: Boolean) {
            activity ?: return
            SceneActivityUtil.startActivity(activity, Intent(activity, SceneInvalidDialogActivity::class.java).apply {
                putExtra(EXTRA_IS_MANUAL, isManual)
            }, 3, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneFragmentInvalidListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the recycler already has layout params to adjust.
        resizeContainerMargin(binding.rvSceneInvalid)
        binding.tvDeleteAll.setOnClickListener {
            // Without admin permission the tap does nothing at all.
            if (RelationUtil.hasAdminPermission(this)) {
                // Every invalid automation has to pass the geofence check before all can be deleted
                viewModel.invalidAutomationList.value?.forEach {
                    // The first automation that fails the check ends the click, so no confirm
                    // dialog appears; a null list skips the loop and goes straight to the dialog.
                    if (!it.conditions.validateGeoFencing(this)) {
                        return@setOnClickListener
                    }
                }
                // DeleteAllAction receives this activity and is only invoked if the user confirms.
                UIUtil.showConfirmDialog(
                    this,
                    getString(R.string.ty_scene_delete_tip),
                    getString(R.string.ty_scene_delete_title),
                    onConfirm = DeleteAllAction(this)
                )
            }
        }
        binding.tvDone.setOnClickListener {
            SceneActivityUtil.back(this, 4)
        }
        initFlowScope()
    }

    private fun initFlowScope() {
        // Defaults to false, so an intent without the extra shows the automation list.
        val isManual = intent.getBooleanExtra(EXTRA_IS_MANUAL, false)
        if (isManual) {
            val invalidAdapter = InvalidManualAdapter(object : OnInvalidManualClickListener {

                override fun launchManualDetail(sceneId: String) {
                    if (RelationUtil.hasAdminPermission(this@SceneInvalidDialogActivity)) {
                        MicroServiceUtil.getConstructService()
                            ?.launchSceneDetailActivity(this@SceneInvalidDialogActivity, sceneId)
                    }
                }
            })
            binding.rvSceneInvalid.apply {
                // With no item animator, submitted list changes appear without animation.
                itemAnimator = null
                this.adapter = invalidAdapter
                // The column count comes from PadSceneUtil using a per-list config key: the
                // one-click key here, the auto-card key for automations.
                layoutManager = GridLayoutManager(
                    this@SceneInvalidDialogActivity,
                    PadSceneUtil.getSpanCount(
                        PadWrapperUtil.isPadMode(),
                        this@SceneInvalidDialogActivity,
                        "homepage_scene_one_click_span_count"
                    )
                )
                // The item gap is 10 dp on phones and 20 dp in pad mode, converted to pixels
                // before it reaches the decoration.
                addItemDecoration(
                    SceneGridItemDecoration(
                        this@SceneInvalidDialogActivity, UIUtil.dp2px(
                            this@SceneInvalidDialogActivity,
                            if (!PadWrapperUtil.isPadMode()) {
                                10F
                            } else {
                                20F
                            }
                        )
                    )
                )
            }
            // Collection pauses while the activity is stopped and resumes when it starts again; it
            // ends with the lifecycle.
            lifecycleScope.launchWhenStarted {
                viewModel.invalidManualList.collect {
                    // A null value is skipped, so only an actual list can finish the screen; for
                    // example a list of three scenes is shown, and a later empty list closes the
                    // activity.
                    if (it != null) {
                        if (it.isEmpty()) {
                            finish()
                        } else {
                            invalidAdapter.submitList(it)
                        }
                    }
                }
            }
        } else {
            val invalidAdapter = InvalidAutomationAdapter(object : OnInvalidAutomationClickListener {

                override fun launchAutomationDetail(sceneId: String) {
                    // Finds the tapped scene by id in the current value; if the list is null or
                    // the id is absent, the tap is ignored.
                    val scene = viewModel.invalidAutomationList.value?.firstOrNull {
                        it.id == sceneId
                    }
                    if (scene != null) {
                        // Because of the short-circuit, the geofence check only runs when admin
                        // permission is granted, and both must pass to open the detail.
                        if (RelationUtil.hasAdminPermission(this@SceneInvalidDialogActivity) && scene.conditions.validateGeoFencing(
                                this@SceneInvalidDialogActivity
                            )
                        ) {
                            MicroServiceUtil.getConstructService()
                                ?.launchSceneDetailActivity(this@SceneInvalidDialogActivity, sceneId)
                        }
                    }
                }
            })
            binding.rvSceneInvalid.apply {
                itemAnimator = null
                this.adapter = invalidAdapter
                layoutManager = GridLayoutManager(
                    this@SceneInvalidDialogActivity,
                    PadSceneUtil.getSpanCount(
                        PadWrapperUtil.isPadMode(),
                        this@SceneInvalidDialogActivity,
                        "homepage_scene_auto_card_span_count"
                    )
                )
                addItemDecoration(
                    SceneGridItemDecoration(
                        this@SceneInvalidDialogActivity, UIUtil.dp2px(
                            this@SceneInvalidDialogActivity,
                            if (!PadWrapperUtil.isPadMode()) {
                                10F
                            } else {
                                20F
                            }
                        )
                    )
                )
            }
            lifecycleScope.launchWhenStarted {
                viewModel.invalidAutomationList.collect {
                    if (it != null) {
                        if (it.isEmpty()) {
                            finish()
                        } else {
                            invalidAdapter.submitList(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The default back handling runs first, then the same SceneActivityUtil.back call the done
     * button makes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SceneActivityUtil.back(this, 4)
    }

    /**
     * Any API level other than exactly 26 returns true and leaves requestedOrientation untouched.
     */
    override fun isDefaultScreenOrientation(): Boolean {
        // On Android 8.0 the orientation is left unspecified
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            return false
        }
        return true
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this, 0)
    }

    /**
     * Sets both start and end margins to the theme dimension P4 converted to pixels; a null view
     * or params that are not RelativeLayout params leave the layout as it was.
     */
    private fun resizeContainerMargin(view: View?) {
        if (view != null) {
            val layoutParams = view.layoutParams
            (layoutParams as? RelativeLayout.LayoutParams)?.let {
                it.marginStart =
                    TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))
                it.marginEnd =
                    TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))
            }
            // Reassigning the params makes the view pick up the changed margins on its next layout
            // pass.
            view.layoutParams = layoutParams
        }
    }
}
