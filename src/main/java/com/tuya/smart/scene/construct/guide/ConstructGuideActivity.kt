/*
 * Hosts the scene-creation guide: a two-page pager on top and, beneath it, a bottom sheet that
 * lists recommended templates. onCreate registers on the SDK event bus, inflates the binding, asks
 * the view model for the creation limit, then builds the pager and the template sheet. A one-shot
 * layout listener then sizes the sheet to fit below the toolbar. The view model's recommendList
 * flow feeds four adapters joined in one ConcatAdapter, and its editScene flow can send the user
 * to the detail screen instead. Back on the second page clears the edit rather than leaving, and
 * the bus registration is undone in onDestroy.
 */
package com.tuya.smart.scene.construct.guide

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.tuya.smart.scene.business.eventbus.CloseConstructModel
import com.tuya.smart.scene.business.eventbus.IcloseConstructEvent
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructGuideActivityBinding
import com.tuya.smart.scene.construct.widget.ConstructRecommendAdapter
import com.tuya.smart.scene.construct.widget.DefaultPadStyleAdapter
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.theme.TyTheme
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import com.tuyasmart.stencil.base.activity.PadTileBaseActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

/**
 * Implements IcloseConstructEvent so that a CloseConstructModel posted on the SDK event bus closes
 * this screen.
 */
@AndroidEntryPoint(PadTileBaseActivity::class)
class ConstructGuideActivity : Hilt_ConstructGuideActivity(), IcloseConstructEvent {

    private val viewModel: ConstructGuideViewModel by viewModels()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Assigned in initTemplateView, so they must not be read before onCreate has run it.
     */
    private lateinit var bottomSheetCallback: BottomSheetCallback
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Inflated in onCreate; any access before that throws because the property is lateinit.
     */
    internal lateinit var binding: ConstructGuideActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering is what lets onEvent receive CloseConstructModel; onDestroy undoes it.
        TuyaSdk.getEventBus().register(this)
        binding = ConstructGuideActivityBinding.inflate(layoutInflater)
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // 获取最大限制的次数
        viewModel.loadSceneCreateLimit()
        initGuideView()
        initTemplateView()

        /**
         * 根据当前 Toolbar 布局的高度来更新 template 下拉列表的高度
         */
        binding.layoutGuide.toolbar.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The sheet fills the screen below the status bar and toolbar, for example
                    // 2000 − 60 − 150 = 1790 px; a null toolbar view subtracts 0.
                    binding.layoutTemplate.clRecommendTemplate.layoutParams.height =
                        UIUtil.getScreenHeight() - UIUtil.getStatusBarHeight() -
                                (binding.layoutGuide.toolbar.toolbar?.height ?: 0)
                    // Removed on the first call so the height is set once, after the toolbar has a
                    // measured size.
                    binding.layoutGuide.toolbar.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter()
    }

    override fun onBackPressed() {
        // Page 1 is the second pager page; back there goes to viewModel.clearEdit and the activity
        // stays open, while any other page falls through to normal back handling.
        if (binding.layoutGuide.vpConstructGuide.currentItem == 1) {
            viewModel.clearEdit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroy()
    }

    /**
     * Any CloseConstructModel event finishes this activity, whatever its payload.
     */
    override fun onEvent(model: CloseConstructModel) {
        finish()
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this, R.color.ty_theme_color_b1))
    }

    private fun colorProgress(isCondition: Boolean) {
        binding.layoutGuide.ivProgressIconLeft.setColorFilter(
            if (isCondition) TyTheme.m3 else TyTheme.B1().n6,
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutGuide.tvSetCondition.setTextColor(if (isCondition) TyTheme.B1().n1 else TyTheme.B1().n6)
        binding.layoutGuide.ivProgressIconRight.setColorFilter(
            if (isCondition) TyTheme.B1().n6 else TyTheme.m3,
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutGuide.tvSetAction.setTextColor(if (isCondition) TyTheme.B1().n6 else TyTheme.B1().n1)
    }

    private fun initTemplateView() {
        // Only the collapsed and expanded states are handled: they swap the drag arrow and hide or
        // show the grey overlay. Dragging, settling and other states change nothing.
        bottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.layoutTemplate.ivDragIcon
                            .setImageResource(R.drawable.scene_ic_template_up)
                        removeGreyLay()
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.layoutTemplate.ivDragIcon
                            .setImageResource(R.drawable.scene_ic_template_down)
                        /**
                         * 平板模式下不显示灰色遮罩
                         */
                        if (!PadWrapperUtil.isPadMode()) {
                            addGreyLay()
                        }
                    }

                    else -> {

                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        behavior = BottomSheetBehavior.from(binding.layoutTemplate.clRecommendTemplate)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        // Tapping the hint collapses the sheet only when it is fully expanded; from any other
        // state, including mid-drag, it expands.
        binding.layoutTemplate.tvDragHint.setOnClickListener {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Each adapter comes from the recommend service through a safe call, so each is null if
        // the service lookup returns null.
        val titleAutomationAdapter: ListAdapter<String, RecyclerView.ViewHolder>? =
            MicroServiceUtil.getRecommendService()?.providerAutomationTitleAdapter(14)
        val automationAdapter: ListAdapter<RecommendScene, RecyclerView.ViewHolder>? =
            MicroServiceUtil.getRecommendService()?.providerRecommendAutomationAdapter(this)

        val titleManualAdapter: ListAdapter<String, RecyclerView.ViewHolder>? =
            MicroServiceUtil.getRecommendService()?.providerManualTitleAdapter(14)
        val manualAdapter: ListAdapter<RecommendScene, RecyclerView.ViewHolder>? =
            MicroServiceUtil.getRecommendService()?.providerRecommendManualAdapter(this)

        // Manual header and rows come first, then automation, and the exposure mapping below
        // relies on this same order.
        val adapter = ConcatAdapter(
            titleManualAdapter,
            manualAdapter,
            titleAutomationAdapter,
            automationAdapter
        )

        ExposeUtil().apply {
            setRecyclerItemExposeListener(
                binding.layoutTemplate.rvRecommendList,
                object : OnItemExposeListener {
                    override fun onItemViewVisible(visible: Boolean, position: Int) {
                        val curTemplates = viewModel.recommendList.value
                        // The list's rows, as the adapters below show them: each non-empty section
                        // under its header (null).
                        val rows = listOf(SceneType.SCENE_TYPE_MANUAL, SceneType.SCENE_TYPE_AUTOMATION)
                            .map { type -> curTemplates.filter { it.sceneType() == type } }
                            .filter { it.isNotEmpty() }
                            .flatMap { listOf(null) + it }
                        // Example: with 2 manual and 3 automation templates the rows are [null,
                        // m1, m2, null, a1, a2, a3], so positions 0 and 3 are headers and expose
                        // nothing, and position 4 exposes a1. An out-of-range position gives null
                        // too.
                        rows.getOrNull(position)?.let {
                            MicroServiceUtil.getRecommendService()?.exposeTemplateRecommend(it)
                        }
                    }
                })
        }
        binding.layoutTemplate.rvRecommendList.run {
            itemAnimator = null
            this.adapter = adapter
            // The recommend adapter class is added here as an item decoration, not as a data
            // adapter.
            addItemDecoration(ConstructRecommendAdapter(this@ConstructGuideActivity))
        }
        // Collection runs only while the activity is started, and each emission rebuilds all four
        // lists from scratch.
        lifecycleScope.launchWhenStarted {
            viewModel.recommendList.collect {
                // An empty recommendation list hides the whole template sheet.
                binding.layoutTemplate.clRecommendTemplate.visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE
                val autoTemplates = it.filter { recommend ->
                    recommend.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                }
                val manualTemplates = it.filter { recommend ->
                    recommend.sceneType() == SceneType.SCENE_TYPE_MANUAL
                }
                automationAdapter?.submitList(autoTemplates)
                // A header list gets its single title string only when its section has templates,
                // so an empty section shows no header; this matches the null rows skipped in the
                // exposure mapping.
                titleAutomationAdapter?.submitList(
                    if (autoTemplates.isNotEmpty()) listOf(getString(R.string.ty_automatic)) else listOf()
                )
                manualAdapter?.submitList(manualTemplates)
                titleManualAdapter?.submitList(
                    if (manualTemplates.isNotEmpty()) listOf(getString(R.string.scene_ui_one_click_excute)) else listOf()
                )
            }
        }
    }


    private fun initGuideView() {
        binding.layoutGuide.run {

            toolbar.hideTitleBarLine().setTitle(R.string.scene_create_smart)
                .addBackAction { onBackPressed() }

            // Swiping is off, so the pager changes page only from code.
            vpConstructGuide.isUserInputEnabled = false
            vpConstructGuide.adapter = ConstructPagerAdapter(this@ConstructGuideActivity)
        }

        // Runs while resumed. A scene with conditions but null or empty actions is handed to the
        // detail screen, and this one finishes. A null scene makes the conditions check true, its
        // negation false, so nothing happens.
        lifecycleScope.launchWhenResumed {
            viewModel.editScene.collect {
                if (it?.actions.isNullOrEmpty() && it?.conditions.isNullOrEmpty().not()) {
                    // 编辑更新的场景，仅有IF条件，没有THEN，需要启动到详情页
                    SceneDetailActivity.launchSceneDetail(this@ConstructGuideActivity)
                    finish()
                }
            }
        }
    }

    /**
     * Called when the sheet expands, but not in pad mode.
     */
    fun addGreyLay() {
        binding.viewGreyLayer.setBackgroundColor(TyTheme.B1().n8)
    }

    /**
     * Clears the overlay by painting it transparent rather than hiding the view.
     */
    fun removeGreyLay() {
        binding.viewGreyLayer.setBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent)
        )
    }

    companion object {
        /**
         * Without admin permission the call does nothing and gives no feedback.
         */
        fun launchConstructGuide(context: Context) {
            if (RelationUtil.hasAdminPermission(context)) {
                context.startActivity(Intent(context, ConstructGuideActivity::class.java))
            }
        }
    }
}
