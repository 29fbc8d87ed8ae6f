/*
 * Shows a full-screen dialog listing the condition types the user can add to a scene. On view
 * creation it asks the activity-scoped SceneDetailViewModel to load the items, then sends every
 * list emitted by conditionItemList to a DetailConditionAdapter. Clicks are routed by item type:
 * type 99 updates the edit condition in the shared view model, and any other type opens a
 * condition-creation screen through SceneUtil. Disabled items only show a toast and leave the
 * dialog open. Enabled clicks, and taps on the root view, dismiss the dialog.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConditionDialogFragmentBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.uispecs.component.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(DialogFragment::class)
internal class ConditionDialogFragment : Hilt_ConditionDialogFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ConditionDialogFragmentBinding
    /**
     * Scoped to the host activity, so updateEditCondition changes state that other users of this
     * activity's view model also see.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConditionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it needs both binding.root and the dialog window, which exist only
        // once the view is created.
        fitPad()
        binding.root.setOnClickListener { dismiss() }

        // The result arrives through conditionItemList, which the adapter collects below, not as a
        // return value.
        viewModel.loadConditionItemList(MapUtil.isSupportGeofence(requireContext()))
        val adapter =
            DetailConditionAdapter(onConditionClickListener = { conditionItem ->
                // type 99 is the manual trigger condition
                if (conditionItem.type == 99) {
                    if (conditionItem.disable) {
                        // 手动执行适配
                        val value = viewModel.sceneDetail.value
                        // The message depends on the scene. If it is a NormalScene with at least
                        // one condition and its sceneType is automation, the user sees the "cannot
                        // exist with other" text. Any other case, such as a non-automation scene
                        // or an automation with no conditions, gets the generic "not supported"
                        // text.
                        val conditionExist = if (((value as? NormalScene)?.conditions?.any() == true)
                            && value?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                        ) {
                            R.string.scene_maunal_execute_not_exsit_with_other
                        } else {
                            R.string.scene_action_not_support_this_condition
                        }
                        UIUtil.showToast(requireContext(), getString(conditionExist))
                        // Returning here skips dismiss(), so the dialog stays open after the
                        // toast.
                        return@DetailConditionAdapter
                    }
                    // This type opens no new screen; only the shared view model is told about the
                    // choice.
                    viewModel.updateEditCondition(conditionItem.type)
                } else {
                    if (conditionItem.disable) {
                        UIUtil.showToast(
                            requireContext(),
                            getString(R.string.ty_scene_not_support_add_the_condition)
                        )
                        return@DetailConditionAdapter
                    }
                    // The item type is passed on so the creation flow knows which condition kind
                    // to build.
                    SceneUtil.launchCreateCondition(conditionItem.type, requireContext())
                }
                dismiss()
            })

        binding.rvDetailCondition.adapter = adapter
        // Collection is suspended while the lifecycle is below STARTED. collectLatest drops an
        // unfinished submit when a newer list arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.conditionItemList.collectLatest {
                adapter.submitList(it)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    private fun fitPad() {
        // Guards against running while the fragment is detached, when requireActivity() would
        // throw.
        if (!isAdded) return
        // Only pad mode in landscape changes the size; otherwise the FullDialog theme's layout is
        // left untouched.
        if (PadWrapperUtil.isPadMode()) {
            if(DisplayUtil.isLandscape(context)) {
                val layoutParams = binding.root.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val specs = PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
                // Width is the first value of the pad popup spec; height wraps the content,
                // matching the root's WRAP_CONTENT.
                dialog!!.window!!.setLayout(
                    specs[0],
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.root.layoutParams = layoutParams
            }
        }
    }
}
