/*
 * Shows the action list of the scene being edited and lets the user add, open, delete and reorder
 * actions. It reads and writes the scene through the activity-scoped SceneDetailViewModel, so
 * every fragment under the same activity edits the same list. onViewCreated first builds the
 * adapter and list wiring, then collects sceneDetail while started. Each emission refreshes the
 * title, empty state and list, and sends an analytics event listing the action devices. Add taps
 * go either to the device-choice flow or to ActionDialogFragment, depending on a flag the
 * collector sets for local scenes, while swipe-delete and drag-reorder notify the adapter and hand
 * the change to the view model.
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
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.extensions.isLocalAction
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailActionFragmentBinding
import com.tuya.smart.scene.core.generateDeviceIds
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.util.Collections

@AndroidEntryPoint(Fragment::class)
class SceneDetailActionFragment : Hilt_SceneDetailActionFragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity observe and change the same
     * scene state.
     */
    private val viewModel by activityViewModels<SceneDetailViewModel>()
    lateinit var binding: SceneDetailActionFragmentBinding
    lateinit var actionAdapter: SceneActionAdapter
    /**
     * Only the collector sets this, to true when a local scene arrives; nothing in this fragment
     * clears it, so from then on every add tap goes to launchCreateAction.
     */
    private var gotoDeviceChoose = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDetailActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before initActionList runs, because that method attaches it to the
        // RecyclerView.
        actionAdapter = SceneActionAdapter(object : OnSceneDetailClickListener {
            override fun onConditionClick(index: Int) {

            }

            override fun onActionClick(index: Int) {
                // -1 is the no-position value, and passing it to get would throw.
                if (index == -1) {
                    return
                }
                // The index is applied to the view model's current list, so it relies on that list
                // having the same order as the one last submitted to the adapter.
                viewModel.sceneDetail.value?.actions?.get(index)?.let {
                    SceneUtil.launchEditAction(
                        it, requireActivity(), index
                    )
                }
            }

        })
        initActionList()
        binding.ivActionAdd.setOnClickListener {
            showActionDialogFragment()
        }
        binding.tvEmptyAction.setOnClickListener {
            showActionDialogFragment()
        }
        // Collection is tied to the view's lifecycle and suspends below STARTED, so binding is
        // only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                // A null scene is skipped and the UI keeps its previous state.
                it ?: return@collect
                if (it.isLocal()) {
                    binding.tvActionTitle.text = MicroContext.getApplication().getString(R.string.scene_one_click_execute_actions)
                    gotoDeviceChoose = true
                }
                // A null list and an empty list both count as no actions: the empty hint shows,
                // and the list and divider hide.
                val hasActions = !it.actions.isNullOrEmpty()
                binding.tvEmptyAction.visibility = if (hasActions) View.GONE else View.VISIBLE
                binding.rvSceneDetailAction.visibility = if (hasActions) View.VISIBLE else View.GONE
                binding.viewDivider.visibility = if (hasActions) View.VISIBLE else View.GONE
                // When actions is null, the adapter keeps its last list and no analytics event is
                // sent.
                it.actions?.let { actions ->
                    actionAdapter.submitList(actions)
                    stateDevice(actions,it)
                }
            }
        }
    }

    // Reports the devices used by the scene actions
    private fun stateDevice(actions: List<SceneAction>,normalScene: NormalScene) {
        // Any exception from building the ids or sending the event is printed and swallowed, so
        // the list refresh is not interrupted.
        try {
            val pair = actions.generateDeviceIds()
            val params = mutableMapOf(
                "thingId" to pair.first,
                "thingName" to pair.second
            )
            // A null or empty scene id sends the first event name and any other id sends the
            // second; both carry the same params.
            if (normalScene.id.isNullOrEmpty()) {
                AnalysisUtil.eventMap("ty_rburf5hwcyl2cnvekisdd1gy4tcvv0nf", params)
            } else {
                AnalysisUtil.eventMap("ty_5abadapgogox0m0epc98ohnu8kxl07g9", params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showActionDialogFragment() {
        // Local scenes skip the dialog and both analytics events.
        if (gotoDeviceChoose) {
            SceneUtil.launchCreateAction(
                "dpIssue",
                requireContext(),
                viewModel.gwId
            )
        } else {
            // Uses the same id test as stateDevice to choose which of two events to log before the
            // dialog opens.
            if (viewModel.sceneDetail.value?.id.isNullOrEmpty()) {
                AnalysisUtil.eventMap("ty_smyq8y01co1rqgppcsx1agc5z08o8gzn")
            } else {
                AnalysisUtil.eventMap("ty_ouq09os1mpj06pkt0o3nzoprbkxecj1b")
            }
            ActionDialogFragment.newInstance(viewModel.gwId)
                .show(childFragmentManager, ActionDialogFragment::class.java.name)
        }
    }

    private fun initActionList() {
        with(binding.rvSceneDetailAction) {
            setLongPressDragEnabled(true)
            setSwipeMenuItemClickListener { bridge ->
                bridge.closeMenu()
                val direction = bridge.direction
                val adapterPosition = bridge.adapterPosition

                // -1 means the row has no adapter position, so the menu click is ignored.
                if (adapterPosition == -1) {
                    return@setSwipeMenuItemClickListener
                }
                // direction of the delete menu
                if (direction == -1) {
                    viewModel.sceneDetail.value?.actions?.get(adapterPosition)
                        ?.let { action ->
                            val device = DeviceUtil.getDevice(action.entityId ?: "")
                            // Deletion is refused only when all four conditions hold: the device
                            // is found, is a ZigBee sub-device, is offline, and the action is
                            // local. A missing device therefore allows deletion.
                            if (device != null && device.isZigBeeSubDev() && !device.isOnline && action.isLocalAction()) {
                                UIUtil.showToast(
                                    requireContext(),
                                    getString(R.string.scene_zigbee_offline)
                                )
                            } else {
                                // The adapter is notified before the view model drops the action
                                // from its list.
                                actionAdapter.notifyItemRemoved(adapterPosition)
                                viewModel.removeAction(adapterPosition)
                            }
                        }
                }
            }

            // Only the right side gets an item, a single delete button; the left menu stays empty
            // and viewType is not used.
            setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
                val width = resources.getDimensionPixelSize(R.dimen.delete_menu_width)
                val deleteItem: SwipeMenuItem = SwipeMenuItem(requireContext())
                    .setBackgroundColorResource(R.color.color_FF0000)
                    .setText(R.string.ty_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

                rightMenu.addMenuItem(deleteItem)
            }
            setOnItemMoveListener(object : OnItemMoveListener {
                override fun onItemMove(
                    srcHolder: RecyclerView.ViewHolder,
                    targetHolder: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = srcHolder.bindingAdapterPosition
                    val toPosition = targetHolder.bindingAdapterPosition
                    // This is the view model's own list, so the swap below changes it in place
                    // rather than a copy.
                    val actions = viewModel.sceneDetail.value?.actions

                    actions?.let { mActions ->
                        if (fromPosition > -1 && toPosition > -1) {
                            Collections.swap(mActions, fromPosition, toPosition)
                        }
                        actionAdapter.notifyItemMoved(fromPosition, toPosition)
                        // The already-swapped list is passed to the view model so it stores the
                        // new order.
                        viewModel.sortActions(mActions)
                    }

                    // Returning true accepts each move, so the drag keeps going.
                    return true
                }

                override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
                }

            })
            // Attached last, after the swipe menu and listeners are configured.
            adapter = actionAdapter
        }
    }
}
