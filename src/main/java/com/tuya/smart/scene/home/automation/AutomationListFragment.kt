/*
 * Hosts the automation tab: a swipe-to-refresh layout wraps a content view holding the normal
 * automation list and, when a recommend service exists, a recommended-automation fragment. Refresh
 * state goes through SceneHomeViewModel: a swipe calls onSwipeRefresh, and swipeRefreshing drives
 * the spinner while the view is started. The fragment is registered on the SDK event bus from
 * onCreateView until onDestroyView. During that time, a scroll-to-top event for automations
 * scrolls the content back up and asks the view model to reload.
 */
package com.tuya.smart.scene.home.automation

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
import com.tuya.smart.scene.home.databinding.AutomationFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Hilt generates Hilt_AutomationListFragment, which is why the class extends it rather than
 * Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class AutomationListFragment : Hilt_AutomationListFragment(), IscrollToTopEvent {
    private lateinit var mBinding: AutomationFragmentBinding
    /**
     * Scoped to this fragment, so the view model and its refresh state outlive rebuilds of the
     * view.
     */
    private val viewModel by viewModels<SceneHomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        TuyaSdk.getEventBus().register(this)
        mBinding = AutomationFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tyRefreshLayout = mBinding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container)
        // The content is inflated without a parent and then made the refresh layout's target view,
        // so it is the view the refresh gesture acts on.
        val contentView = View.inflate(requireContext(),R.layout.automation_fragment_content,null)
        tyRefreshLayout.addView(contentView)
        tyRefreshLayout.setTargetView(contentView)
        tyRefreshLayout.setLoadMoreEnabled(false)
        tyRefreshLayout.refreshFinalDragOffset = viewModel.maxRefreshFinalDragOffset
        // The child lists are added unless the child manager already holds them (restored, or kept
        // while the view was rebuilt).
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_automation_fragment) == null) {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fcv_normal_automation_fragment, NormalAutomationListFragment())
                .commit()
            // The recommended list is added only when getRecommendService returns a service, and
            // apply makes providerRecommendAutomationFragment a call on that service.
            MicroServiceUtil.getRecommendService()?.apply {
                childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fcv_recommend_automation_fragment, providerRecommendAutomationFragment())
                    .commit()
            }
        }
        tyRefreshLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        // Collection pauses below STARTED and ends with the view lifecycle, so the captured
        // tyRefreshLayout is not touched after its view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect{
                tyRefreshLayout.isRefreshing = it
            }
        }
    }

    override fun onDestroyView() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }


    companion object {
        fun newInstance() = AutomationListFragment()
    }

    /**
     * Relies on mBinding being set, which holds while the fragment is registered. If
     * nested_scroll_view is missing, the refresh is still requested.
     */
    override fun onEvent(model: ScrollToTopModel) {
        if(model.sceneType == SceneType.SCENE_TYPE_AUTOMATION){
            mBinding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)?.let{
                it.smoothScrollTo(0, 0)
            }
            viewModel.refreshDataWheneSaveRecommend()
        }
    }
}
