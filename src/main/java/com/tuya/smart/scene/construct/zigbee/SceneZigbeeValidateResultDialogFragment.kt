/*
 * Shows the result of a Zigbee scene validation in a dialog that cannot be closed by touching
 * outside it, reading the latest result from the scene detail view model shared with the activity.
 * Successful tasks are listed before failed ones, and the title and retry button depend on the
 * result's type and which lists are empty. Content and list heights grow with the task count,
 * capped at a fixed dp limit.
 */
package com.tuya.smart.scene.construct.zigbee

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateResultBinding
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

class SceneZigbeeValidateResultDialogFragment : DialogFragment() {


    /**
     * Shared with the host activity, so retry and save act on the same scene state.
     */
    private val viewModel: SceneDetailViewModel by activityViewModels()

    private lateinit var binding: SceneDialogZigbeeValidateResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = SceneDialogZigbeeValidateResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SceneZigbeeValidateDialogAdapter()
        binding.rvSceneTask.adapter = adapter

        // With no posted result, the list stays empty and neither button gets a click action.
        viewModel.validSceneResult.value?.let {
            resetContentLayoutHeight(it.failTasks.size + it.successTasks.size)
            // A result with no successful tasks always gets the unestablished title, whatever its
            // type.
            binding.tvSceneName.text = requireContext().resources.getString(when {
                it.successTasks.isNullOrEmpty() -> R.string.scene_unestablished
                it.type == SceneValidateType.TYPE_CREAT.type -> R.string.scene_added
                it.type == SceneValidateType.TYPE_EDIT.type -> R.string.scene_updated
                else -> -1
            })

            // Retry and its divider are hidden when nothing failed or the validation was for a
            // delete.
            if (it.failTasks.isNullOrEmpty() || it.type == SceneValidateType.TYPE_DELETE.type) {
                binding.tvRetry.visibility = View.GONE
                binding.vLineVertical.visibility = View.GONE
            }
            val list: MutableList<SceneZigbeeValidateDialogBean> = mutableListOf()
            list.addAll(it.successTasks)
            list.addAll(it.failTasks)
            adapter.submitList(list)

            binding.tvRetry.setOnClickListener { _ ->
                viewModel.retryValidateZigbeeScene(it.type)
                dismiss()
            }
            binding.tvKnown.setOnClickListener {
                viewModel.saveScene(false)
                dismiss()
            }
        }

        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun resetContentLayoutHeight(listSize: Int) {
        val layoutParams = binding.rlContent.layoutParams
        val layoutParams2 = binding.rvSceneTask.layoutParams
        if (PadWrapperUtil.isPadMode()) {
            PadWrapperUtil.getPadPopupSizeSpec(requireActivity()).firstOrNull()?.let {
                layoutParams.width = it
                layoutParams2.width = it
            }
        }
        // Each row counts 40dp plus 119dp fixed; 3 rows give 239dp, above 215, so the dialog is
        // 239dp and the list 120dp, while 2 rows give 199dp and keep the layout's own heights.
        val dialogBottomHeight = 40 * listSize + 79 + 40
        if (dialogBottomHeight > MINHEIGHT) {
            var dialogHeight = dialogBottomHeight
            var listHeight: Int = 40 * listSize
            // With 14 rows the total is 679dp, so the list shrinks by 129 to 431dp and the dialog
            // is held at 550dp.
            if (dialogHeight > MAXHEIGHT) {
                listHeight = listHeight - (dialogHeight - MAXHEIGHT)
                dialogHeight = MAXHEIGHT
            }

            // 同步设置dialog和list的高度
            layoutParams.height = UIUtil.dp2px(requireContext(), dialogHeight)
            layoutParams2.height = UIUtil.dp2px(requireContext(), listHeight)
        }

        binding.rlContent.layoutParams = layoutParams
        binding.rvSceneTask.layoutParams = layoutParams2
    }


    companion object {
        /**
         * Both bounds are in dp, converted with dp2px when applied.
         */
        const val MINHEIGHT = 215
        const val MAXHEIGHT = 550
    }
}
