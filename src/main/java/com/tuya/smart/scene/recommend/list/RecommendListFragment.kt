/*
 * Shows two grids of scene cards for one scene type: collected scenes and recommended scenes, each
 * with an optional title row above its cards. onCreateView reads the type from the arguments.
 * onViewCreated builds a ConcatAdapter of title adapter plus card adapter for each grid, then
 * collects the view model's flows for that type and pushes each emitted list into the matching
 * adapter pair. Tapping a card opens the detail screen by id. Only the recommendation grid reports
 * clicks and exposure to RecommendAnalysisUtil.
 */
package com.tuya.smart.scene.recommend.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.RecommendListFragmentBinding
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.service.RecommendAnalysisUtil
import com.tuya.smart.scene.recommend.widget.RecommendGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class RecommendListFragment : Hilt_RecommendListFragment() {

    companion object {
        private const val EXTRA_RECOMMEND_TYPE = "extra_recommend_type"

        /**
         * Stores the type's int value under EXTRA_RECOMMEND_TYPE so onCreateView can map it back
         * through SceneType.getByValue.
         */
        fun newInstance(sceneType: SceneType): RecommendListFragment {
            val fragment = RecommendListFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_RECOMMEND_TYPE, sceneType.type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: RecommendListFragmentBinding
    private val viewModel: RecommendListViewModel by viewModels()
    /**
     * Resolved in onCreateView; it decides which pair of view-model flows the two collectors
     * follow.
     */
    private lateinit var sceneType: SceneType
    /**
     * The four adapters are created in onViewCreated and read by the flow collectors and the
     * expose listener, so those must not run before it.
     */
    private lateinit var recommendListAdapter: RecommendListAdapter
    private lateinit var collectListAdapter: RecommendListAdapter
    private lateinit var recommendTitleAdapter: RecommendListTitleAdapter
    private lateinit var collectTitleAdapter: RecommendListTitleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments, null is passed; with arguments but no key, getInt gives 0; whenever
        // getByValue yields null, the fragment falls back to automation.
        sceneType = SceneType.getByValue(arguments?.getInt(EXTRA_RECOMMEND_TYPE)) ?: SceneType.SCENE_TYPE_AUTOMATION
        binding = RecommendListFragmentBinding.inflate(inflater, container, false)
        resizeContainerMargin(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recommendation clicks are reported with their adapter position before the detail screen
        // opens; collected cards only open the detail screen.
        recommendListAdapter = RecommendListAdapter { recommend, position ->
            RecommendAnalysisUtil.sceneRecommendClick(recommend, position)
            launchRecommendDetail(recommend.id)
        }
        collectListAdapter = RecommendListAdapter { recommend, _ ->
            launchRecommendDetail(recommend.id)
        }
        recommendTitleAdapter = RecommendListTitleAdapter()
        collectTitleAdapter = RecommendListTitleAdapter()
        // The title adapter goes first in each ConcatAdapter, so the title, when present, sits at
        // position 0 with the cards after it.
        val collectAdapter = ConcatAdapter(collectTitleAdapter, collectListAdapter)
        val recommendAdapter = ConcatAdapter(recommendTitleAdapter, recommendListAdapter)
        // One span count is shared by both grids and both span-size lookups.
        val spanCount = PadSceneUtil.getRecommendCardSpanCount(requireActivity(), PadWrapperUtil.isPadMode())

        ExposeUtil().setRecyclerItemExposeListener(binding.rvRecommendList, object : OnItemExposeListener {
            // Positions are in ConcatAdapter terms. With the title shown, itemCount is 1, so
            // position 3 maps to card index 2. getOrNull drops the title row (index -1) and any
            // position past the list.
            override fun onItemViewVisible(isVisible: Boolean, position: Int) {
                // The title row comes first.
                recommendListAdapter.currentList.getOrNull(position - recommendTitleAdapter.itemCount)?.let {
                    RecommendAnalysisUtil.exposeRecommendList(it)
                }
            }
        })
        with(binding.rvCollectList) {
            // No item animations run when a new list is submitted.
            itemAnimator = null
            adapter = collectAdapter
            // Card spacing is 20 dp in pad mode and 10 dp otherwise, converted to pixels.
            addItemDecoration(
                RecommendGridItemDecoration(
                    requireActivity(),
                    UIUtil.dp2px(requireActivity(), if (PadWrapperUtil.isPadMode()) 20f else 10f)
                )
            )
            layoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
                // The title row takes the full width of the grid
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Position 0 is the title whenever any cards exist, because an empty list also
                    // clears the title. With spanCount 2, the title fills both spans and the cards
                    // then sit two per row.
                    override fun getSpanSize(position: Int): Int = if (position == 0) spanCount else 1
                }
            }
        }

        with(binding.rvRecommendList) {
            itemAnimator = null
            adapter = recommendAdapter
            addItemDecoration(
                RecommendGridItemDecoration(
                    requireActivity(),
                    UIUtil.dp2px(requireActivity(), if (PadWrapperUtil.isPadMode()) 20f else 10f)
                )
            )
            layoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
                // The title row takes the full width of the grid
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Same rule as the collected grid: the title row spans all columns.
                    override fun getSpanSize(position: Int): Int = if (position == 0) spanCount else 1
                }
            }
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED and cancels it
        // with the lifecycle; scene types other than automation and manual collect nothing.
        lifecycleScope.launchWhenStarted {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> viewModel.recommendAutomationList.collect {
                    inputRecommendData(it)
                }
                SceneType.SCENE_TYPE_MANUAL -> viewModel.recommendManualList.collect {
                    inputRecommendData(it)
                }
                else -> {}
            }
        }
        // A separate coroutine is used because collect suspends until its flow completes; in one
        // coroutine, the collected list would wait for the recommendation flow to end.
        lifecycleScope.launchWhenStarted {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> viewModel.collectAutomationList.collect {
                    inputCollectData(it)
                }
                SceneType.SCENE_TYPE_MANUAL -> viewModel.collectManualList.collect {
                    inputCollectData(it)
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the detail screen for the tapped card's id, always passing the same fixed string as
     * the third argument.
     */
    private fun launchRecommendDetail(recommendId: Long) {
        RecommendDetailActivity.launchRecommendDetail(requireActivity(), recommendId, "smart")
    }

    private fun inputRecommendData(recommendList: List<RecommendScene>) {
        // An empty list submits no title, which hides the header. A non-empty list gets exactly
        // one title row, which keeps position 0 of the grid on the title.
        recommendTitleAdapter.submitList(if (recommendList.isEmpty()) emptyList() else listOf(getString(R.string.ty_recommend_scene)))
        recommendListAdapter.submitList(recommendList)
    }

    private fun inputCollectData(collectList: List<RecommendScene>) {
        // Same rule for the collected grid: its title appears only when at least one collected
        // scene exists.
        collectTitleAdapter.submitList(if (collectList.isEmpty()) emptyList() else listOf(getString(R.string.scene_collected)))
        collectListAdapter.submitList(collectList)
    }

    /**
     * Sets start and end margins to the theme dimension P4 converted by dp2px. This happens only
     * when the root's params are FrameLayout params, which inflating with a FrameLayout container
     * produces; otherwise the view is left unchanged.
     */
    private fun resizeContainerMargin(view: View?) {
        view?.run {
            val params = layoutParams
            if (params is FrameLayout.LayoutParams) {
                val layoutParams: FrameLayout.LayoutParams = params
                layoutParams.setMarginStart(
                    TYThemeUtil.dp2px(
                        view.context,
                        TyTheme.getDimen("P4")
                    )
                )
                layoutParams.setMarginEnd(
                    TYThemeUtil.dp2px(
                        view.context,
                        TyTheme.getDimen("P4")
                    )
                )
                // Reassigning layoutParams makes the view request a new layout so the new margins
                // take effect.
                view.layoutParams = params
            }
        }
    }
}
