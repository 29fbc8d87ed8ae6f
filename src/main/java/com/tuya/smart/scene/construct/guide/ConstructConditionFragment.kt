/*
 * Shows the condition types a scene can start from and sends a tap either to the shared view model
 * or to a condition-creation screen. One click lambda serves both adapters. It checks the view
 * model's count limits first, then logs an event, then branches on the type. The main list follows
 * the view model's flow, while the extra list is filled once.
 */
package com.tuya.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructConditionFragmentBinding
import com.tuya.smart.scene.core.getSceneType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class ConstructConditionFragment : Hilt_ConstructConditionFragment() {
    /**
     * Set in onCreateView; reading it before that throws.
     */
    private lateinit var binding: ConstructConditionFragmentBinding

    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments.
     */
    private val viewModel : ConstructGuideViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstructConditionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: a blocked tap returns before anything is logged, so no analytics event or
        // launch happens when a limit is hit.
        val onConditionClickListener = fun(conditionType:Int){
            if (checkCreateLimit(conditionType)){
                return
            }
            AnalysisUtil.eventMap("ty_3i3h1yt4hyn6agp70qf37iq0bf0uh7sh", mutableMapOf("position" to getSceneType(conditionType)))
            // 99 is the manual scene condition type
            if (conditionType == 99){
                viewModel.createManualCondition(conditionType)
            }else{
                SceneUtil.launchCreateCondition(conditionType, requireContext())
            }
        }
        val adapter = ConstructConditionAdapter(onConditionClickListener)
        binding.rvConstructCondition.adapter = adapter

        val extAdapter = ExtConstructConditionAdapter(onConditionClickListener)
        binding.rvExtConstructCondition.adapter = extAdapter
        // Submitted once, so later changes to this list in the view model never reach the adapter.
        extAdapter.submitList(viewModel.extConditionItemList)

        // Collection is suspended while the view is below STARTED and ends when the lifecycle is
        // destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.conditionItemList.collect {
                adapter.submitList(it)
            }
        }
    }

    /**
     * Returns true when creation must be blocked and shows a toast in that case. For example, type
     * 99 with manualLimit true toasts the touch limit and returns true. Any other type is judged
     * by automationLimit.
     */
    private fun checkCreateLimit(conditionType: Int):Boolean{
        if (conditionType == 99){
            if (viewModel.manualLimit){
                UIUtil.showToast(requireContext(), getString(R.string.ty_scene_touch_max_count_limit))
            }
            return viewModel.manualLimit
        }
        if (viewModel.automationLimit){
            UIUtil.showToast(requireContext(), getString(R.string.ty_scene_auto_max_count_limit))
        }
        return viewModel.automationLimit
    }
}
