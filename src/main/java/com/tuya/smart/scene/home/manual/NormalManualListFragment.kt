/*
 * Shows the manually run scenes as a grid and sends taps and item exposures to analytics events
 * and to the view model. onCreateView inflates the binding, sets the click handlers and adjusts
 * the side margins. onViewCreated builds the adapter and the grid, then collects five view-model
 * flows tied to the view lifecycle. The invalid-scene, scene, recommend and collect flows all call
 * resizePadding, which keeps two flags across calls. The BLE data listener is registered in
 * onViewCreated and unregistered in onDestroy.
 */
package com.tuya.smart.scene.home.manual

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalManualListFragmentBinding
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import com.tuya.smart.scene.home.util.ViewUtil
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class NormalManualListFragment : Hilt_NormalManualListFragment() {

    private lateinit var binding: NormalManualListFragmentBinding

    private val viewModel: ManualListViewModel by viewModels()

    /**
     * Holds the first argument of the last resizePadding call. Both the invalid-scene collector
     * and the collect-list collector pass their value here.
     */
    private var showCollectView: Boolean = false
    /**
     * Holds the second argument of the last resizePadding call. Only the recommend-list collector
     * sets it by name.
     */
    private var showRecommendView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NormalManualListFragmentBinding.inflate(inflater, container, false)
        binding.viewInvalid.root.setOnClickListener {
            SceneInvalidDialogActivity.launchSceneInvalidDialogActivity(activity, true)
        }
        // Logs the tap with position mainButton, then opens the construct guide. If no construct
        // service is returned, nothing opens.
        binding.tvAddScene.setOnClickListener {
            AnalysisUtil.eventMap(
                "ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre", mutableMapOf(
                    "position" to "mainButton"
                )
            )
            // 跳转到创建页面
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
        }
        resizeContainerMargin()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.registerBleIotDataListener()
        val adapter = NormalManualAdapter(object : OnManualClickListener {
            override fun executeManual(sceneId: String) {
                // If the id is not in the current list, indexOfFirst gives -1 and getOrNull
                // returns null. The analytics event is then skipped, but clickScene still runs.
                val scenes = viewModel.normalManualList.value
                val position = scenes.indexOfFirst { it.id == sceneId }
                val scene = scenes.getOrNull(position)
                if (scene != null) {
                    AnalysisUtil.eventMap(
                        "ty_30yzvtxylnfse4b1iyojsnni17enkbxz",
                        scene.generateBuryingPointData(position)
                    )
                }
                viewModel.clickScene(sceneId, "smart")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
        })
        // With no item animator, submitList changes redraw rows in place without change
        // animations.
        binding.rvNormalManual.itemAnimator = null
        binding.rvNormalManual.layoutManager = GridLayoutManager(
            requireActivity(),
            PadSceneUtil.getSpanCount(
                PadWrapperUtil.isPadMode(),
                requireActivity(),
                "homepage_scene_one_click_span_count"
            )
        )
        binding.rvNormalManual.addItemDecoration(
            SceneGridItemDecoration(
                requireActivity(),
                UIUtil.dp2px(
                    requireActivity(),
                    if (PadWrapperUtil.isPadMode()) 20f else 10f
                )
            )
        )
        binding.rvNormalManual.adapter = adapter
        ExposeUtil().setRecyclerItemExposeListener(
            binding.rvNormalManual,
            object : OnItemExposeListener {
                override fun onItemViewVisible(isEntire: Boolean, position: Int) {
                    val scenes = viewModel.normalManualList.value
                    // The exposure callback may report a position that the latest list no longer
                    // holds, so out-of-range positions are ignored.
                    if (position in scenes.indices) {
                        AnalysisUtil.eventMap(
                            "ty_f9grd52o3xis1ppvnixe526ydk1mu1ce",
                            scenes[position].generateBuryingPointData(position)
                        )
                    }
                }
            }
        )
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshInvalidManualCount.collect {
                binding.viewInvalid.root.isVisible = it.isNotEmpty()
                // With three invalid scenes, count is the tip formatted with 3. The title tip is
                // appended after it, and the span from count.length to the end colours only that
                // appended title.
                val count = String.format(getString(R.string.ty_scene_invalid_manual_tip), it.size)
                val tips = count + requireContext().getString(R.string.ty_scene_invalid_title_tip)
                val highLightSpan = SpannableString(tips)
                highLightSpan.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_017AFF)),
                    count.length, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.viewInvalid.tvTip.text = highLightSpan
                // The invalid-scene state goes in as the first positional argument, so it
                // overwrites the stored collect flag.
                resizePadding(it.isNotEmpty())
            }
        }
        // This collector starts at CREATED rather than STARTED, so the list and the empty view are
        // filled before the other collectors run.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.normalManualList.collect {
                binding.llManualEmpty.isVisible = it.isEmpty()
                // Called with no arguments, so it reuses the stored flags. The padding is
                // reapplied now that the empty view's visibility may have changed.
                resizePadding()
                adapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect {
                // Each action runs with the activity and the child fragment manager, and only
                // while the view is started.
                it.navigation(requireActivity(), childFragmentManager)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.recommendManualList.collect {
                resizePadding(showRecommendView = it.isNotEmpty())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.collectManualList.collect {
                resizePadding(it.isNotEmpty())
            }
        }
    }

    /**
     * Records the latest collect and recommend flags, then resizes the empty view's padding. An
     * omitted argument keeps its stored flag.
     */
    private fun resizePadding(
        showCollectView: Boolean = this.showCollectView,
        showRecommendView: Boolean = this.showRecommendView,
    ) {
        // 由显示变为不显示时不重置内边距
        val showPadding = showCollectView || showRecommendView
        // Example: with stored flags (true, false), a call with (false, false) stores both as
        // false and returns without resizing. The next call with (false, false) then finds
        // isPadding false and resets the padding, so the skip holds for only one transition.
        val isPadding = this.showCollectView || this.showRecommendView
        this.showCollectView = showCollectView
        this.showRecommendView = showRecommendView
        if (!showPadding && isPadding) {
            return
        }
        // The flags are already stored at this point, so a hidden empty view only skips the
        // resize.
        if (binding.llManualEmpty.visibility == View.GONE) {
            return
        }
        ViewUtil.resizePadding(requireContext(), binding.llManualEmpty, showPadding)
    }

    /**
     * Sets the start and end margins to the theme dimension P4 in pixels, minus 2, on the
     * container and on the invalid-scene banner. Views whose params are not
     * LinearLayout.LayoutParams keep their margins. Each view's params are still assigned back to
     * it.
     */
    private fun resizeContainerMargin() {
        binding.flContainer?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.setMarginStart(TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4")) - 2)
                layoutParams.setMarginEnd(TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4")) - 2)
            }
            it.layoutParams = layoutParams
        }
        binding.viewInvalid.root?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.setMarginStart(TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4")) - 2)
                layoutParams.setMarginEnd(TYThemeUtil.dp2px(it.context, TyTheme.getDimen("P4")) - 2)
            }
            it.layoutParams = layoutParams
        }
    }

    /**
     * Unregisters before super.onDestroy, while the view model is still reachable. This pairs with
     * the registration made in onViewCreated.
     */
    override fun onDestroy() {
        viewModel.unregisterBleIotDataListener()
        super.onDestroy()
    }
}
