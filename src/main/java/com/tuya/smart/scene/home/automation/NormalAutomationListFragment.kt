/*
 * Shows the automation list as a grid, with a banner for invalid automations and an empty-state
 * view, and logs clicks and item exposures to analytics. onCreateView inflates the binding, wires
 * the banner and the add button, and sets horizontal margins. onViewCreated builds the adapter,
 * grid and exposure listener, then starts collectors on view-model flows. The list collector fills
 * the adapter and toggles the empty view, and every collector feeds resizePadding. The two stored
 * flags are shared state: each collector reads the flag it does not own and overwrites both
 * through resizePadding.
 */
package com.tuya.smart.scene.home.automation

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.extensions.validateGeoFencing
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalAutomationListFragmentBinding
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import com.tuya.smart.scene.home.util.ViewUtil
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class NormalAutomationListFragment : Hilt_NormalAutomationListFragment() {

    private lateinit var binding: NormalAutomationListFragmentBinding

    private val viewModel by viewModels<AutomationListViewModel>()

    /**
     * Last value passed to resizePadding as showCollectView. Both the invalid-automation collector
     * and the collect-list collector write it.
     */
    private var showCollectView = false

    /**
     * Last value passed to resizePadding as showRecommendView. The recommend collector sets it,
     * and the other collectors pass it back unchanged.
     */
    private var showRecommendView = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NormalAutomationListFragmentBinding.inflate(inflater, container, false)
        binding.run {
            viewInvalid.run {
                // Tapping the invalid banner opens the invalid-scene dialog activity, passing
                // false as its second argument.
                root.setOnClickListener {
                    SceneInvalidDialogActivity.launchSceneInvalidDialogActivity(
                        activity,
                        false
                    )
                }
            }
            // The add button always logs its event with position "mainButton". It then opens the
            // construct guide only if getConstructService returns a service, so a null service
            // opens nothing.
            tvAddScene.setOnClickListener {
                AnalysisUtil.eventMap(
                    "ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre",
                    mutableMapOf<String, String>().apply {
                        put("position", "mainButton")
                    }
                )
                MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
            }
        }
        // Margins are adjusted here because binding has just been assigned and the views exist.
        resizeContainerMargin()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks look scenes up in the view model's current list value, not in the
        // adapter's copy.
        val normalAdapter = NormalAutomationAdapter(object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                val list = viewModel.normalAutomationList.value
                val index = list.indexOfFirst { it.id == sceneId }
                list.getOrNull(index)?.also {
                    AnalysisUtil.eventMap(
                        "ty_i2sgf0jm9oydzwxd00x9knr1dk9707np",
                        it.generateBuryingPointData()
                    )

                    // The second event carries the scene's position in the list, unlike the first.
                    AnalysisUtil.eventMap(
                        "ty_30yzvtxylnfse4b1iyojsnni17enkbxz",
                        it.generateBuryingPointData(index)
                    )
                }
                viewModel.launchSceneDetail(sceneId)
            }

            override fun switchEnable(sceneId: String) {
              // The switch goes through only if the scene is in the current list and
              // validateGeoFencing passes for its conditions. Otherwise the tap does nothing.
              viewModel.normalAutomationList.value.find { it.id == sceneId }?.let { scene ->
                  if (scene.conditions.validateGeoFencing(requireActivity())) {
                      viewModel.validateSwitchEnable(sceneId)
                  }
              }
            }
        })
        binding.rvNormalAutomation.run {
            // With no item animator, updates from submitList are drawn without change animations.
            itemAnimator = null
            // PadSceneUtil chooses the column count from pad mode, the activity and a named config
            // key.
            layoutManager = GridLayoutManager(
                requireActivity(),
                PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), requireActivity(),  "homepage_scene_auto_card_span_count"))
            // Spacing between cards is 20dp in pad mode and 10dp otherwise, converted to pixels.
            addItemDecoration(SceneGridItemDecoration(
                requireActivity(),
                UIUtil.dp2px(requireActivity(), if (PadWrapperUtil.isPadMode())20F else 10F)
            ))
            adapter = normalAdapter
            ExposeUtil().setRecyclerItemExposeListener(this, object : OnItemExposeListener {
                override fun onItemViewVisible(visible: Boolean, position: Int) {
                    val list = viewModel.normalAutomationList.value
                    // Exposure callbacks can report positions outside the current list. For
                    // example, with 3 items, position 3 or -1 returns without logging.
                    if (position < 0 || position > (list.size - 1)) {
                        return
                    }
                    val data = list[position]
                    val eventData = data.generateBuryingPointData(position)
                    AnalysisUtil.eventMap("ty_f9grd52o3xis1ppvnixe526ydk1mu1ce", eventData)
                }
            })
        }
        // This collector and the list collector run once the view lifecycle is created. The
        // navigation, collect and recommend collectors run only while it is started.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.refreshInvalidAutomationCount.collect {
                val msg = getString(R.string.ty_scene_invalid_smart_tip)
                // The invalid count is formatted into the tip, e.g. 2 invalid automations
                // substitute 2 into ty_scene_invalid_smart_tip.
                val tipString = String.format(msg, it.size)
                binding.viewInvalid.root.isGone = it.isEmpty()
                val summary = getString(R.string.ty_scene_invalid_title_tip)
                val span = SpannableString(tipString + summary)
                // The span starts at the end of the formatted tip, so only the appended summary is
                // coloured. For example, a 10-character tip plus a 6-character summary colours
                // characters 10 to 16.
                span.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_017AFF
                        )
                    ),
                    tipString.length,
                    span.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.viewInvalid.tvTip.text = span
                // Here a non-empty invalid list is what sets showCollectView.
                resizePadding(
                    showCollectView = it.isNotEmpty(),
                    showRecommendView = this@NormalAutomationListFragment.showRecommendView
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.normalAutomationList.collect {
                // The empty view's visibility is set before resizePadding, which returns early
                // while that view is gone.
                binding.llAutomationEmpty.isGone = it.isNotEmpty()
                resizePadding(
                    showCollectView = this@NormalAutomationListFragment.showCollectView,
                    showRecommendView = this@NormalAutomationListFragment.showRecommendView
                )
                normalAdapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each navigation action runs against the activity and this fragment's child fragment
            // manager.
            viewModel.navigationActions.collect {
                it.navigation(requireActivity(), childFragmentManager)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.collectAutomationList.collect {
                resizePadding(
                    showCollectView = it.isNotEmpty(),
                    showRecommendView = this@NormalAutomationListFragment.showRecommendView
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.recommendAutomationList.collect {
                resizePadding(
                    showCollectView = this@NormalAutomationListFragment.showCollectView,
                    showRecommendView = it.isNotEmpty()
                )
            }
        }
    }

    /**
     * Each call overwrites both stored flags, so a caller passes the flag it does not change as
     * stored.
     */
    private fun resizePadding(
        showCollectView: Boolean = false,
        showRecommendView: Boolean = false
    ) {
        // isShow is the requested state and isPreShow the stored one, read before the flags are
        // overwritten.
        val isShow = showCollectView || showRecommendView
        val isPreShow =  this.showCollectView || this.showRecommendView
        this.showCollectView = showCollectView
        this.showRecommendView = showRecommendView

        // Going from any flag shown to none shown returns without resizing. For example, stored
        // (true, false) with a call of (false, false) gives isShow false and isPreShow true, so
        // ViewUtil is not called.
        if (!isShow && isPreShow) {
            return
        }

        // Padding is only resized while the empty view is visible.
        if (binding.llAutomationEmpty.isGone) {
            return
        }

        // ViewUtil.resizePadding receives the combined flag for the empty-state layout.
        ViewUtil.resizePadding(requireContext(), binding.llAutomationEmpty, isShow)
    }

    /**
     * 首页分割处理
     */
    private fun resizeContainerMargin() {
        // Margins use the theme dimension "P4" converted to pixels. They are applied only when the
        // parent's params are LinearLayout.LayoutParams.
        binding.flContainer?.let { container ->
            (container.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                val horMargin = TYThemeUtil.dp2px(container.context, TyTheme.getDimen("P4"))
                layoutParams.marginStart = horMargin
                layoutParams.marginEnd = horMargin
            }
            // Setting the same params object back through setLayoutParams requests a new layout,
            // so the edited margins take effect.
            container.layoutParams = container.layoutParams
        }

        // The invalid banner gets the same P4 horizontal margins as the container.
        binding.viewInvalid.root?.let { view ->
            (view.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                val horMargin = TYThemeUtil.dp2px(view.context, TyTheme.getDimen("P4"))
                layoutParams.marginStart = horMargin
                layoutParams.marginEnd = horMargin
            }
            view.layoutParams = view.layoutParams
        }
    }
}
