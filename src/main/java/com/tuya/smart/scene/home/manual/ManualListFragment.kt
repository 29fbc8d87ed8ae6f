/*
 * Shows the manual-scene tab by putting a content layout inside a swipe-to-refresh container and
 * adding the normal manual list to it as a child fragment. A recommend list is also added when a
 * recommend service exists. A pull gesture calls the view model's onSwipeRefresh, and the view
 * model's swipeRefreshing flow turns the spinner on and off. The fragment listens on the SDK event
 * bus from onCreateView until onDestroyView. A scroll-to-top event for manual scenes scrolls the
 * content back to the top and asks the view model to refresh.
 */
package com.tuya.smart.scene.home.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.eventbus.IscrollToTopEvent
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ManualFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class ManualListFragment : Hilt_ManualListFragment(), IscrollToTopEvent {

    private lateinit var binding: ManualFragmentBinding

    private val viewModel: SceneHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration follows the view's lifecycle, not the fragment's, and pairs with the
        // unregister in onDestroyView, so each rebuilt view registers again.
        TuyaSdk.getEventBus().register(this)
        binding = ManualFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeToLoadLayout =
            binding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container)
        // The layout is inflated with no parent and then added as the swipe layout's only content
        // and target view.
        val scrollViewContainer = View.inflate(requireContext(), R.layout.manual_fragment_content, null)
        swipeToLoadLayout.addView(scrollViewContainer)
        swipeToLoadLayout.setTargetView(scrollViewContainer)
        // Only pull-to-refresh is used here; load-more at the bottom stays off.
        swipeToLoadLayout.setLoadMoreEnabled(false)
        swipeToLoadLayout.setRefreshFinalDragOffset(viewModel.maxRefreshFinalDragOffset)
        // The normal manual list is added unless the child manager already holds it (restored, or
        // kept while the view was rebuilt). The recommend list below is added only when a
        // recommend service is available.
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_manual_fragment) == null) {
            childFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(
                    R.id.fcv_normal_manual_fragment,
                    NormalManualListFragment()
                )
                .commit()
            // This sits inside the same null check, so the recommend fragment is added at most
            // once, together with the normal list.
            MicroServiceUtil.getRecommendService()?.let {
                childFragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(
                        R.id.fcv_recommend_manual_fragment,
                        it.providerRecommendManualFragment()
                    )
                    .commit()
            }
        }
        swipeToLoadLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        // Collection pauses while the view is stopped and ends when the view is destroyed, so the
        // spinner callback only reaches a live swipe layout.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect {
                swipeToLoadLayout.setRefreshing(it)
            }
        }
    }


    override fun onDestroyView() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onEvent(model: ScrollToTopModel) {
        // Scroll-to-top events for other scene types are ignored.
        if (model.sceneType == SceneType.SCENE_TYPE_MANUAL) {
            val nestedScrollView =
                binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
            // The safe call skips scrolling if the layout has no view with that id.
            nestedScrollView?.smoothScrollTo(0, 0)

            viewModel.refreshDataWheneSaveRecommend()
        }
    }
}
