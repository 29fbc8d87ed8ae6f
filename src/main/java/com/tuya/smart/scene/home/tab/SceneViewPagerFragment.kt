/*
 * Hosts a two-page ViewPager of scene lists, automation on page 0 and manual on page 1, under a
 * toolbar that shows either the current family name or the user's avatar. Swiping writes the tab
 * to the view model through setTabIndex, and the view model's tabIndex flow moves the pager, so
 * the view model holds the selected tab. Other view-model flows drive the toolbar header, a
 * delayed comment prompt and a guide-banner dialog. Dismissing that dialog requests the guide
 * mask, which reads anchorViewMap. The advertisement dialog waits until the guide step has run and
 * the host has called onTabEnter.
 */
package com.tuya.smart.scene.home.tab

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.generic.RoundingParams
import com.tuya.smart.activitypush.api.AbsActivityAdPushService
import com.tuya.smart.activitypush.api.AdTabEnum
import com.tuya.smart.advertisement.api.AbsAdvertisementService
import com.tuya.smart.advertisement.api.view.IADDialog
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.scene.business.eventbus.ToolBarHeadEvent
import com.tuya.smart.scene.business.eventbus.ToolBarHeadModel
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneViewPagerFragmentBinding
import com.tuya.smart.scene.home.widget.DropdownMenu
import com.tuya.smart.scene.home.widget.SceneFamilyNameAdjustor
import com.tuya.smart.scene.home.widget.guidewindow.GuideLayerDialog
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.GuideBanner
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.nav.feature.SceneNavFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.event.PersonalInfoEvent
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class SceneViewPagerFragment : Hilt_SceneViewPagerFragment(), MaskContract.View, PersonalInfoEvent, ToolBarHeadEvent {
    private val viewModel: SceneHomeViewModel by viewModels()
    private lateinit var binding: SceneViewPagerFragmentBinding
    /**
     * Holds the most recent advertisement dialog so onPause can hide it. Each showAdvertisement
     * call replaces it.
     */
    private var iadDialog: IADDialog? = null
    /**
     * Becomes true once the guide banner dialog has been shown or the mask requested. Until then
     * shouldShowAdvertisement returns false, so the ad never appears before the guide.
     */
    private var isCheckedShowSceneGuide: Boolean = false
    /**
     * Set only by onTabEnter and onTabLeave, and false until the host first calls onTabEnter.
     * While false, both the ad and the guide mask are suppressed.
     */
    private var mTabSelected: Boolean = false
    /**
     * Looked up lazily in showAdvertisement and then cached.
     */
    private var mAbsAdvertisementService: AbsAdvertisementService? = null
    /**
     * Built once and reused. Its guide list is fixed at build time, so later banner lists only
     * show it again.
     */
    private var guideLayerDialog: GuideLayerDialog? = null

    ////////////////////////////////////Lifecycle//////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is explicitly not retained; tab and banner state live in the view model
        // obtained with viewModels().
        retainInstance = false
        L.i(TAG, "onCreate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        L.e(TAG, "onConfigurationChanged, newConfig: $newConfig")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SceneViewPagerFragmentBinding.inflate(inflater, container, false).apply {
            this.vpSceneList.adapter = ScenePagerAdapter(this@SceneViewPagerFragment)
            this.vpSceneList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Maps page 0 to automation and page 1 to manual; other positions are ignored. The
                // tabIndex collector below then finds currentItem already matching and does not
                // move the pager again.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            viewModel.setTabIndex(SceneType.SCENE_TYPE_AUTOMATION)
                            AnalysisUtil.eventMap("ty_fi0c6570euysr1ffzl9o0s1mz2pswy3m")
                        }
                        1 -> {
                            viewModel.setTabIndex(SceneType.SCENE_TYPE_MANUAL)
                            AnalysisUtil.eventMap("ty_b8btizvlkpgrgnp9fi57q9rmittwpp9x")
                        }
                    }
                }

            })
            // Binds the tab strip to the pager after the adapter and listener are set, so the
            // strip sees the pages.
            this.tabScene.setViewPager(this.vpSceneList)
            this.tabScene.setMoreOnClickListener {
                // The menu's callback re-syncs scene data; the menu is anchored to the strip's
                // more icon.
                val dropdownMenu = DropdownMenu(requireContext()) {
                    viewModel.syncSceneData()
                }
                dropdownMenu.showAsDropDown(binding.tabScene.mMoreIcon)
            }
        }




        // Registered on the root so it runs before every draw of the view tree, given the
        // family-name view and the add-scene icon.
        binding.root.viewTreeObserver.addOnPreDrawListener(
            SceneFamilyNameAdjustor(
                binding.toolbar.navHomeName, listOf(binding.toolbar.ivMenuAddSmart)
            )
        )

        binding.toolbar.draweeViewHead.hierarchy.roundingParams = RoundingParams.asCircle()
        // A null family service makes the comparison false, so the avatar branch is taken.
        if (RelationUtil.getToolBarFamilyService()?.isToolbarShowFamilyName() == true) {
            binding.toolbar.draweeViewHead.visibility = View.GONE
            binding.toolbar.navHomeName.visibility = View.VISIBLE
        } else {
            binding.toolbar.draweeViewHead.visibility = View.VISIBLE
            binding.toolbar.navHomeName.visibility = View.GONE
            // Null or empty picture falls back to the default drawable; otherwise it is loaded as
            // a URI. The same rule is repeated in onEvent, the toolbar observer and
            // showFamilyIcon.
            RelationUtil.getUserHeadPic()?.let {
                if (it.isEmpty()) {
                    binding.toolbar.draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
                } else {
                    binding.toolbar.draweeViewHead.setImageURI(it)
                }
            } ?: run {
                binding.toolbar.draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the two onEvent overloads receive PersonalInfoEventModel and ToolBarHeadModel.
        // onDestroyView unregisters it.
        TuyaSdk.getEventBus().register(this@SceneViewPagerFragment)
        registerHeadTitleBar()

        // Starts loading before the collectors below are launched; loadTabIndex feeds the tabIndex
        // flow that positions the pager.
        viewModel.syncSceneData()
        viewModel.registerDeviceMqttListener()
        viewModel.loadTabIndex()


        binding.toolbar.ivMenuAddSmart.setOnClickListener {
            val params = mapOf("position" to "topButton")
            AnalysisUtil.eventMap("ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre", params)
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(
                requireContext()
            )
        }
        // Bound to the view lifecycle, so collection pauses below STARTED and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.relationPair.collect {
                updateFamilyInfo(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showGoogleComment.collect {
                // The delay runs inside collect, so each emission waits its own second; a false
                // value only costs the delay.
                delay(1000)
                if (it) {
                    RouterManager.launchGoogleComment(requireContext())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.guideBannerList.collect {
               // A null banner holder or null list is skipped. Empty lists are filtered inside
               // showGuideBannerLayer.
               it?.bannerLeadList?.let {banners->
                   if (banners.isEmpty()) {
                       showGuideBannerLayer(banners)
                   } else {
                       showGuideBannerLayer(banners)
                   }
               }
            }
        }
        // Uses launchWhenCreated so the pager is positioned before the fragment starts. Any type
        // other than automation selects page 1, and the pager only moves when the page differs.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.tabIndex.collect {
                if (it.type == SceneType.SCENE_TYPE_AUTOMATION.type) {
                    if (binding.vpSceneList.currentItem != 0) {
                        binding.vpSceneList.currentItem = 0
                    }

                } else {
                    if (binding.vpSceneList.currentItem != 1) {
                        binding.vpSceneList.currentItem = 1
                    }
                }
            }
        }
    }

    private fun registerHeadTitleBar() {
        // The observer is a field, so one instance is registered for this fragment.
        RelationUtil.getToolBarFamilyService()?.registerFamilyUpdateToolBarObserver(updateToolBarObserver)
    }

    /**
     * Refreshes the avatar image whether or not it is currently visible.
     */
    override fun onEvent(event: PersonalInfoEventModel?) {
        RelationUtil.getUserHeadPic()?.let {
            if (it.isEmpty()) {
                binding.toolbar.draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
            } else {
                binding.toolbar.draweeViewHead.setImageURI(it)
            }
        } ?: run {
            binding.toolbar.draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
        }
    }

    /**
     * Carries the same (family id, name) pair as the relationPair flow and takes the same path.
     */
    override fun onEvent(event: ToolBarHeadModel) {
        updateFamilyInfo(event.relationPair)
    }

    /**
     * True shows the family name and false shows the avatar. Unlike showFamilyTitle and
     * showFamilyIcon, this does not set click listeners.
     */
    private val updateToolBarObserver = OnFamilyUpdateToolBarObserver {
        binding.toolbar.apply {
            if (it) {
                draweeViewHead.visibility = View.GONE
                navHomeName.visibility = View.VISIBLE
            } else {
                draweeViewHead.visibility = View.VISIBLE
                navHomeName.visibility = View.GONE
                RelationUtil.getUserHeadPic()?.let {
                    if (it.isEmpty()) {
                        draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
                    } else {
                        draweeViewHead.setImageURI(it)
                    }
                } ?: run {
                    draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
                }
            }
        }
    }

    /**
     * Example: with home management supported and not manage-only, (0L, "Home") shows the avatar,
     * while (12L, null) shows the title with an empty name. In manage-only mode, even id 0 shows
     * the title.
     */
    fun updateFamilyInfo(relationPair: Pair<Long, String?>) {
        if (FamilyConfigUtil.isSupportHomeManager()) {
            val showFamilyManageOnly = ConfigUtil.showFamilyManageOnly()
            if (showFamilyManageOnly) {
                showFamilyTitle(relationPair.second?: "")
                return
            }
            if (relationPair.first != 0L) {
                showFamilyTitle(relationPair.second?: "")
            } else {
                showFamilyIcon()
            }
        } else {
            showFamilyIcon()
        }
    }

    private fun showFamilyTitle(familyName: String) {
        binding.toolbar.apply {
            draweeViewHead.visibility = View.GONE
            navHomeName.visibility = View.VISIBLE
            // Clicking the name opens the family list anchored on homeNameView, which is asserted
            // non-null at click time.
            navHomeName.setHomeName(familyName)
            navHomeName.setOnClickListener {
                RelationUtil.showFamilyList(
                    requireActivity(),
                    navHomeName.homeNameView!!
                )
            }
        }
    }

    private fun showFamilyIcon() {
        binding.toolbar.apply {
            navHomeName.visibility = View.GONE
            draweeViewHead.visibility = View.VISIBLE
            RelationUtil.getUserHeadPic()?.let {
                if (it.isEmpty()) {
                    draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
                } else {
                    draweeViewHead.setImageURI(it)
                }
            } ?: run {
                draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
            }
            // The avatar opens the personal info screen, replacing any listener set earlier.
            draweeViewHead.setOnClickListener {
                RouterManager.launchPersonInfo(requireContext())
            }
        }

    }


    /**
     * Does nothing in pad mode, for an empty list, or when the fragment is not resumed; in those
     * cases isCheckedShowSceneGuide stays unchanged and the ad remains blocked.
     */
    fun showGuideBannerLayer(bannerLeadVos: List<GuideBanner>) {
        if (PadWrapperUtil.isPadMode()) {
            return
        }
        if (bannerLeadVos.isNotEmpty() && isResumed()) {
            val guideList = bannerLeadVos.map { GuideLayerDialog.GuideItem(it.context, it.iconUrl) }.toTypedArray()
            if (guideLayerDialog == null) {
                guideLayerDialog = GuideLayerDialog.Builder(requireActivity())
                    .setGuideList(guideList).setOnDismissListener {
                        // Closing the guide dialog leads into the guide mask step.
                        showNewSceneMask()
                    }.build()

            }
            if (guideLayerDialog?.isShowing != true) {
                guideLayerDialog?.show()
            }
            // Set even when the dialog was already showing.
            isCheckedShowSceneGuide = true
        }

    }

    private fun showNewSceneMask() {
        // Passes this fragment as the MaskContract.View, then records through the view model that
        // the guide was shown.
        ConfigUtil.requestGuideMask(this)
        viewModel.writeGuideShownConfig()
        isCheckedShowSceneGuide = true
    }

    /**
     * True when detached or when the host activity is finishing or destroyed. Checking activity
     * first keeps requireActivity from throwing.
     */
    private fun isFinished(): Boolean {
        return activity == null || (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed))
    }

    private fun shouldShowNewScenePreviewMask(): Boolean {
        return mTabSelected && isResumed && !isFinished()
    }

    /**
     * All five conditions must hold: tab selected, resumed, activity alive, guide step done and
     * guide dialog not on screen.
     */
    private fun shouldShowAdvertisement(): Boolean {
        return mTabSelected
            && isResumed && !isFinished() && isCheckedShowSceneGuide && guideLayerDialog?.isShowing != true

    }

    private fun showAdvertisement() {
        if (PadWrapperUtil.isPadMode()) {
            return
        }
        if (shouldShowAdvertisement()) {
            if (mAbsAdvertisementService == null) {
                mAbsAdvertisementService = MicroContext.findServiceByInterface(
                    AbsAdvertisementService::class.java.name
                ) as AbsAdvertisementService?
            }
            // A new dialog is requested under the "smartScene" key on every passing call,
            // overwriting the previous reference.
            iadDialog = mAbsAdvertisementService?.getADDialogView(requireContext(), "smartScene")
            iadDialog?.showDialog()
        }
    }

    private fun hideAdvertisement() {
        // Hides only the dialog from the latest showAdvertisement call.
        iadDialog?.hideDialog()
    }


    override fun onDestroyView() {
        // Unregistering here mirrors the registration in onViewCreated, so events stop before the
        // binding's views go away.
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        L.i(TAG, "onDestroy")
        // Catches failures from the view model so super.onDestroy is still reached, as Fragment
        // requires.
        try {
            viewModel.unRegisterDeviceMqttListener()
            viewModel.unregisterRelationShift()
        } catch (e: Exception) {
            L.e(TAG, e.message, e)
        }
        super.onDestroy()
    }


    ///////////////////////Public///////////////////////////////
    fun onTabLeave() {
        // Clearing the flag blocks the ad and the guide mask until the next onTabEnter.
        mTabSelected = false
        guideLayerDialog?.dismiss()
    }

    fun onTabEnter() {
        // Guards against calls before attachment, where requireActivity and requireContext would
        // throw.
        if (!isAdded) {
            return
        }
        mTabSelected = true
        UIUtil.initSystemBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.ty_theme_color_b1)
        )
        // The banner result arrives through guideBannerList. On a first entry, the
        // showAdvertisement call just after usually fails its guide-checked condition.
        viewModel.loadGuideBanner()
        showAdvertisement()
        val ad = MicroContext.findServiceByInterface(AbsActivityAdPushService::class.java.name) as AbsActivityAdPushService?
        ad?.changeTab(AdTabEnum.SMART_SCENE, activity)

        // A feature backgroundColor of 0 means no override. Otherwise the toolbar and system bar
        // take that color, and the last flag comes from the theme color b1, not from the feature
        // color.
        UIConfigUtil.getFeatureBean(
            "sceneNav", SceneNavFeatureBean::class.java
        )?.let {
            val backgroundColor = ContextCompat.getColor(
                requireContext(),
                R.color.ty_theme_color_b1
            )
            val isDarkColor = TyTheme.isDarkColor(backgroundColor)
            if (it.backgroundColor != 0) {
                if (binding.toolbar != null) {
                    binding.toolbar.root.setBackgroundColor(it.backgroundColor)
                    if (activity != null) {
                        CommonUtil.initSystemBarColor(
                            requireActivity(),
                            it.backgroundColor,
                            true,
                            !isDarkColor
                        )
                    }
                }
            }
        }
        AnalysisUtil.eventMap("ty_1dj9m7601po4cj529lea1iwj17kk6iz3")
        AnalysisUtil.eventMap("ty_osa9pau0cu3e5j79cevw7ldi41a5hosn")
    }



    ////////////////////////////////MaskContract.View /////////////////////////////////////
    override fun onResume() {
        super.onResume()
        // Re-shows the ad on every resume if shouldShowAdvertisement passes; onPause hides it
        // again.
        showAdvertisement()
    }

    override fun onPause() {
        super.onPause()
        hideAdvertisement()

    }
    /**
     * Returns an empty map unless the tab is selected, resumed and alive. Otherwise it returns one
     * entry anchoring the add-scene icon with the inflated mask layout, tv_button as the positive
     * view and ADD_DEVICE_OR_SCENE priority.
     */
    override fun anchorViewMap(): MutableMap<GuideView.Builder, Priority> {
        val map = mutableMapOf<GuideView.Builder, Priority>()
        if (shouldShowNewScenePreviewMask()) {
            val addSceneIcon: ImageView = binding.toolbar.ivMenuAddSmart
            addSceneIcon.tag = "add_scene_preview_anchor"
            val content = LayoutInflater.from(context).inflate(
                R.layout.scene_guide_mask, null
            )
            val builder = GuideView.Builder.DefaultConfig.with(requireActivity(), addSceneIcon).setCustomInteractionView(content)
            map[builder.setPositiveView(content.findViewById(R.id.tv_button)).setInsideCircleHighlight(true)] = Priority.ADD_DEVICE_OR_SCENE
        }
        return map
    }

    override fun activity(): Activity? {
        return activity
    }

    /**
     * Returns the activity through requireActivity, so calling it while detached throws.
     */
    override fun context(): Context {
        return requireActivity()
    }

    override fun fragment(): Fragment {
        return this@SceneViewPagerFragment
    }

    override fun onGuideClicked(clickedView: View) {
        //Do nothing.
    }

    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {
        //Do nothing.
    }

    override fun setPresenter(presenter: MaskContract.Presenter) {
        //Do nothing, must override.
    }


    companion object{
        private const val TAG = "SceneViewPagerFragment"
        /**
         * Takes no arguments; the fragment needs no bundle and loads its state from the view
         * model.
         */
        fun newInstance(): SceneViewPagerFragment {
            return SceneViewPagerFragment()
        }
    }
}
