/*
 * Shows the home dashboard as one RecyclerView that lists recommendation cards, when a recommend
 * service is present, ahead of manual scenes. onViewCreated builds the adapters and then collects
 * four view-model flows while the view is at least started: the two lists, navigation actions and
 * the result of marking a recommendation as not interesting. Activities that the recommend adapter
 * launches through startForResult report back here, and their result code decides whether
 * recommendations are reloaded or emptied. Closing a recommendation card opens an action sheet,
 * and the option picked there maps to a view-model call.
 */
package com.tuya.smart.scene.home.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.mapToNormal
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneDashboardFragmentBinding
import com.tuya.smart.scene.home.service.HomeAnalysisUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class SceneDashboardFragment : Hilt_SceneDashboardFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes and each
     * new view collects its flows again.
     */
    private val viewModel: SceneDashboardViewModel by viewModels()
    /**
     * Assigned in onCreateView, so a fresh launcher is registered for every new view; the
     * recommend adapter receives it in onViewCreated.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Its root is the dashboard RecyclerView. Reading it before onCreateView throws, because it is
     * lateinit.
     */
    lateinit var binding: SceneDashboardFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDashboardFragmentBinding.inflate(inflater, container, false)
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.loadDashboardRecommendList()
                        RouterManager.launchSceneTab(requireContext())
                    }
                    Activity.RESULT_FIRST_USER -> {
                        viewModel.emptyDashboardRecommendList()
                    }
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Executing a manual scene first asks the view model to validate it with the source
        // "home", then logs the click with its adapter position.
        val manualAdapter = DashboardManualAdapter(onExecuteManual = { data, pos ->
            viewModel.validateExecuteData(data.id, "home")
            HomeAnalysisUtil.homeNormalSceneClick(data, pos)
        })

        // This is null when no recommend service is returned, and the list then holds only manual
        // scenes.
        val recommendAdapter =
            MicroServiceUtil.getRecommendService()?.providerDashboardRecommendAdapter(
                requireContext(),
                startForResult,
                onCloseRecommendCard = {
                    val operateList = if (RelationUtil.isAdmin()) {
                        // Only admins get the second option, so index 1 in showBottomDialog can
                        // only be picked by an admin.
                        listOf(
                            getString(R.string.scene_un_interest),
                            getString(R.string.ty_home_dont_show_again)
                        )
                    } else {
                        listOf(getString(R.string.scene_un_interest))
                    }
                    showBottomDialog(operateList, it)
                }
            )

        ExposeUtil().setRecyclerItemExposeListener(
            binding.root,
            object : OnItemExposeListener {
                override fun onItemViewVisible(isVisible: Boolean, position: Int) {
                    // 推荐在第1-Size位置显示
                    val recommendList = viewModel.dashboardRecommendList.value as List<RecommendScene>
                    // The recommendations come first in the list, each at its own index; the manual
                    // scenes that follow are not reported here.
                    if (position in recommendList.indices) {
                        HomeAnalysisUtil.exposeHomeScene(recommendList[position].mapToNormal(), position)
                    }
                }
            }
        )

        // ConcatAdapter places recommendations at positions 0 to n-1 and manual scenes after them.
        // With 3 recommendations, the first manual scene sits at position 3, which the exposure
        // check above relies on.
        val adapter =
            if (recommendAdapter != null) ConcatAdapter(recommendAdapter, manualAdapter) else manualAdapter

        // Recommendations are requested each time a view is created. They arrive through
        // dashboardRecommendList, which is collected below.
        refreshRecommendData()

        binding.root.apply {
            this.adapter = adapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SceneDashBoardItemDecoration(requireContext()))
        }

        // launchWhenStarted pauses collection below STARTED and ends it with the view lifecycle.
        // Each new list also scrolls back to the top.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardRecommendList.collect {
                recommendAdapter?.submitList(it)
                binding.root.scrollToPosition(0)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect {
                // Navigation uses childFragmentManager, so any dialogs it opens belong to this
                // fragment.
                it.navigation(requireActivity(), childFragmentManager)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardManualList.collect {
                manualAdapter.submitList(it)
                binding.root.scrollToPosition(0)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unlikeRecommendResult.collect {
                // Only a successful result shows the toast, and failures are not reported.
                if (it.succeeded) {
                    UIUtil.showToast(requireContext(), getString(R.string.ty_scene_recom_not_interest_toast), TYCommonToastStyleEnum.SUCCESS)
                }
            }
        }
    }

    /**
     * This only touches the view model, so callers can trigger a reload without the view.
     */
    fun refreshRecommendData() {
        viewModel.loadDashboardRecommendList()
    }

    private fun showBottomDialog(arr: List<String>, recommendId: Long) {
        TYCommonActionSheet.Builder(requireContext())
            .setOptions(arr, object : ITYCommonActionSheet.OnSelectListener {
                override fun onSelect(
                    actionSheet: ITYCommonActionSheet,
                    index: Int,
                    option: CharSequence
                ) {
                    // Index 0 marks this recommendation as not interesting, and index 1 hides
                    // recommendations without using the id. Other indices are ignored.
                    when (index) {
                        0 -> viewModel.unlikeRecommendScene(recommendId)
                        1 -> viewModel.neverShowScene()
                    }
                }
            })
            .show()
    }

    companion object {
        /**
         * The fragment is created without arguments, so the constructor is enough.
         */
        fun newInstance(): SceneDashboardFragment {
            return SceneDashboardFragment()
        }
    }
}
