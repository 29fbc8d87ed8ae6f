/*
 * Displays and edits the trigger conditions of the scene held in an activity-scoped
 * SceneDetailViewModel. User actions (swipe-delete, tapping a row, the add button, the AND/OR
 * picker) are sent to the view model, or they open the condition editor or picker dialog. A
 * collector on sceneDetail redraws the section on each emission: visibility, add-button dimming,
 * the match label and the adapter's list. onViewCreated must build conditionAdapter before calling
 * initConditionList, because that method hands the adapter to the list.
 */
package com.tuya.smart.scene.construct.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailConditionFragmentBinding
import com.tuya.smart.scene.core.generateDeviceInfo
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class SceneDetailConditionFragment : Hilt_SceneDetailConditionFragment() {

    /**
     * Scoped to the host activity, so sibling fragments reading sceneDetail share this same
     * instance and state.
     */
    private val viewModel by activityViewModels<SceneDetailViewModel>()

    private lateinit var binding: SceneDetailConditionFragmentBinding

    /**
     * Assigned in onViewCreated. Touching it before then, for example in initConditionList, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conditionAdapter: SceneConditionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDetailConditionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initConditionList() {
        // The menu closes first so the swiped row settles. The adapter is told about the removal
        // before the view model drops the condition at that same position, so both stay
        // index-aligned.
        binding.rvSceneDetailCondition.setSwipeMenuItemClickListener {
            it.closeMenu()
            val direction = it.direction
            val adapterPosition = it.adapterPosition
            // -1: the delete menu on the right side
            if (direction == -1) {
                conditionAdapter.notifyItemRemoved(adapterPosition)
                viewModel.removeCondition(adapterPosition)
            }
        }
        // Only the right menu gets an item, which matches the direction -1 check above.
        // MATCH_PARENT height makes the delete button fill the row.
        binding.rvSceneDetailCondition.setSwipeMenuCreator { _, rightMenu, _ ->
            val itemHeight = ViewGroup.LayoutParams.MATCH_PARENT
            val itemWidth =
                binding.rvSceneDetailCondition.resources.getDimensionPixelSize(R.dimen.delete_menu_width)
            val item = SwipeMenuItem(requireContext())
                    .setBackgroundColorResource(R.color.color_FF0000)
                    .setText(R.string.ty_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(itemWidth)
                    .setHeight(itemHeight)
            rightMenu.addMenuItem(item)
        }
        binding.rvSceneDetailCondition.setAdapter(conditionAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        conditionAdapter = SceneConditionAdapter(object : OnSceneDetailClickListener {
            override fun onConditionClick(index: Int) {
                // -1 is returned early, since get(-1) below would throw. The safe calls only guard
                // against a null scene or null list, not an index past the end.
                if (index == -1) return

                val condition = viewModel.sceneDetail.value?.conditions?.get(index)
                if (condition != null) {
                    // Conditions flagged isDevDelMark only show a toast. Others open the editor
                    // along with their list index.
                    if (condition.isDevDelMark) {
                        UIUtil.showToast(requireContext(), getString(R.string.ty_scene_device_remove_tip))
                    } else {
                        SceneUtil.launchEditCondition(condition, requireContext(),index)
                    }
                }
            }

            override fun onActionClick(index: Int) {
            }
        })

        initConditionList()
        binding.ivConditionAdd.setOnClickListener {
            // Only manual scenes are checked. If their first condition has entityType 99, a toast
            // is shown and the picker stays closed. The empty-state text below opens the picker
            // without this check.
            if (viewModel.sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                // entity type 99: manual execution condition
                val isAppManual =
                    viewModel.sceneDetail.value?.conditions?.firstOrNull()?.entityType == 99
                if (isAppManual) {
                    UIUtil.showToast(
                        requireContext(),
                        getString(R.string.scene_maunal_execute_not_add_condition)
                    )
                    return@setOnClickListener
                }
            }
            showConditionDialogFragment()
        }
        binding.tvEmptyCondition.setOnClickListener {
            showConditionDialogFragment()
        }
        binding.tvConditionTip.setOnClickListener {// choose AND / OR matching
            val conditionType = listOf(
                getString(R.string.scene_condition_type_and),
                getString(R.string.scene_condition_type_or)
            )
            TYCommonActionSheet.Builder(requireContext()).setOptions(conditionType,
                object : ITYCommonActionSheet.OnSelectListener {
                    override fun onSelect(
                        actionSheet: ITYCommonActionSheet, index: Int, `object`: CharSequence
                    ) {
                        // Index 0 maps to AND and any other index to OR, following the order of
                        // conditionType.
                        val match = if (index == 0) {
                            ConditionMatch.MATCH_TYPE_AND
                        } else {
                            ConditionMatch.MATCH_TYPE_OR
                        }
                        // An update is sent only when the choice differs from the current
                        // matchType, so re-picking the shown option does nothing.
                        if(ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType) != match){
                            viewModel.updateSceneExtCondition(null,
                                null,
                                null,
                                null,
                                null,
                                match )
                        }
                    }
                }).show()
        }
        // launchWhenStarted pauses collection while the view is below STARTED. collectLatest
        // cancels an unfinished block when a newer scene arrives. A null scene is skipped. A local
        // scene hides the whole root and returns before any other update; no branch here makes the
        // root visible again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collectLatest {
                if (it == null) return@collectLatest
                if (it.isLocal()) {
                    binding.root.visibility = View.GONE
                    return@collectLatest
                }
                // With null or empty conditions, the empty text is shown and the divider and list
                // are hidden. Otherwise the reverse applies.
                binding.tvEmptyCondition.visibility =
                    if (it.conditions.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.viewDivider.visibility =
                    if (it.conditions.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.rvSceneDetailCondition.visibility =
                    if (it.conditions.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Dims the add button to 0.4 in exactly the case the click handler rejects: a
                // non-automation scene whose first condition is entityType 99.
                binding.ivConditionAdd.alpha =
                    if (it.sceneType() != SceneType.SCENE_TYPE_AUTOMATION) {
                        if (viewModel.sceneDetail.value?.conditions?.firstOrNull()?.entityType == 99)
                            0.4f else 1f
                    } else
                        1f

                // The match label appears only for automation scenes. It reads AND only when
                // matchType maps to MATCH_TYPE_AND, and OR for every other result.
                binding.tvConditionTip.visibility =
                    if (it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) View.VISIBLE else View.GONE
                binding.tvConditionTip.text =
                    if (ConditionMatch.getByValue(it.matchType) == ConditionMatch.MATCH_TYPE_AND) getString(
                        R.string.scene_condition_type_and
                    ) else getString(
                        R.string.scene_condition_type_or
                    )
                // The list is resubmitted only when it is non-empty, so an emptied list keeps its
                // old items but stays hidden. An analytics event is reported on every emission
                // that has conditions.
                if (!it.conditions.isNullOrEmpty()) {
                    conditionAdapter.submitList(it.conditions)
                    stateDevice(it)
                }
            }
        }
    }

    /**
     * Builds a device info pair from the conditions and reports its two parts. Which of the two
     * event ids is used depends on whether the scene id is null or empty.
     */
    private fun stateDevice(it: NormalScene) {
        try {
            val conditions = it.conditions
            val pair = generateDeviceInfo(conditions)
            AnalysisUtil.eventMap(if (it.id.isNullOrEmpty()) "ty_shp5z705d2eh5uuankcsj5ny1p8uaa5n" else "ty_k2wez2ipesfculsxq3izz8j9z1hn6zto",
                    mapOf("thingId" to pair.first, "thingName" to pair.second))
        } catch (e: Exception) {
            // Any exception is caught and printed, so a reporting failure cannot break the
            // collector's UI update.
            e.printStackTrace()
        }
    }

    /**
     * Reports the analytics event, then opens the condition picker.
     */
    private fun showConditionDialogFragment() {
        // Like stateDevice, this picks between two event ids based on whether the scene already
        // has an id. The dialog is tagged with its class name in the child fragment manager.
        if (viewModel.sceneDetail.value?.id.isNullOrEmpty()) {
            AnalysisUtil.eventMap("ty_8mlx1tgmbuiisivpccvaven6mpizzgy5")
        } else {
            AnalysisUtil.eventMap("ty_tf343ql517diuxe2o5dtvlg35vkbx0xu")
        }
        ConditionDialogFragment().show(childFragmentManager, ConditionDialogFragment::class.java.name)
    }
}
