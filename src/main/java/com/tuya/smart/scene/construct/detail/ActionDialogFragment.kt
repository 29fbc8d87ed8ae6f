/*
 * Shows a full-screen dialog that lists action items from the activity-scoped SceneDetailViewModel
 * and opens the creation screen for the tapped one. onViewCreated asks the view model to load
 * items, then two lifecycle collectors feed the adapter and keep sceneType in step with the scene
 * detail. A tap logs an analytics event, then either rejects a manual push action with a toast or
 * launches creation with the gateway id from newInstance, and every tap path dismisses the dialog.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.generatePosition
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ActionDialogFragmentBinding
import com.tuya.smart.scene.core.getSceneType
import com.tuya.smart.uispecs.component.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(DialogFragment::class)
class ActionDialogFragment : Hilt_ActionDialogFragment() {

    private lateinit var binding: ActionDialogFragmentBinding

    /**
     * Scoped to the host activity, so the loaded action list and scene detail are shared with that
     * activity's other screens.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ActionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stays "" until sceneDetail first emits; if getSceneType yields null, the sceneType key is
     * left out of the event map.
     */
    var sceneType: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fitPad()
        viewModel.loadActionItemList()

        // The root fills the dialog, so a tap outside the list dismisses it.
        binding.root.setOnClickListener { dismiss() }

        val adapter = DetailActionAdapter {
            val argMap = mutableMapOf<String, String>()

            sceneType?.let {
                argMap["sceneType"] = it
            }
            argMap["position"] = it.generatePosition()
            AnalysisUtil.eventMap(
                "ty_c0opvmcfwz7j6mkaxtymbs8qzibdbor1",
                argMap
            )

            // An appPushTrigger action in a manual scene only shows a toast and closes, without
            // launching creation.
            if (it.actionType == "appPushTrigger" && it.isManual) {
                UIUtil.showToast(
                    requireContext(),
                    getString(R.string.scene_manual_not_support_message)
                )
                dismiss()
                return@DetailActionAdapter
            }
            SceneUtil.launchCreateAction(
                it.actionType,
                requireContext(),
                arguments?.getString(EXTRA_GW_ID)
            )
            dismiss()
        }
        binding.rvDetailAction.adapter = adapter

        // Collection pauses while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.actionItemList.collect {
                adapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                sceneType = it?.getSceneType()
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    // In pad landscape mode the dialog is shown as a popup of the pad popup width
    private fun fitPad() {
        if (!isAdded) return
        if (PadWrapperUtil.isPadMode() && DisplayUtil.isLandscape(context)) {
            val rootLayoutParams = binding.root.layoutParams
            rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val sizes = PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
            // sizes[0] is used as the window width; the height wraps the content.
            dialog!!.window!!.setLayout(sizes[0], ViewGroup.LayoutParams.WRAP_CONTENT)

            binding.root.layoutParams = rootLayoutParams
        }
    }

    companion object {

        private const val EXTRA_GW_ID = "extra_gw_id"

        /**
         * The gateway id goes into arguments so it survives fragment recreation.
         */
        @JvmStatic
        fun newInstance(gwId: String?): ActionDialogFragment {
            val dialog = ActionDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_GW_ID, gwId)
            dialog.arguments = bundle

            return dialog
        }
    }

}
