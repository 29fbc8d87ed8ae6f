/*
 * Builds the home screen from a server-supplied list of components, turning each component code
 * into a block view inside the llContent column, with banner and service menu stacked in a shared
 * FrameLayout. HomeViewModel LiveData drives it: a template result rebuilds the column and then
 * requests the service-star list, which is inserted at the position recorded in indexOfActivity
 * during that rebuild. Each template result or property change also runs the fee check, which
 * starts a dialog chain: arrears prompt, then newest unread notice, then daily sign-in, each step
 * calling the next from its confirm, cancel or return callback. The binding, the observers and the
 * EventBus registration live only between view creation and onDestroyView.
 */
package com.brirador.home.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.HouseBean
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.AuthStatus
import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.network.ResultX
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.common.widget.FloatMenu
import com.brirador.core.base.fragment.SmartLifeFragment
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager
import com.brirador.core.utils.StatusBarUtil
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.databinding.HomeFragmentHomeNewBinding
import com.brirador.home.domain.Component
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.ComponentStyle
import com.brirador.home.message.MessageActivity
import com.brirador.home.myhouse.MyHouseActivity
import com.brirador.home.ui.block.ActivityBlock
import com.brirador.home.ui.block.BannerBlock
import com.brirador.home.ui.block.BottomBlock
import com.brirador.home.ui.block.Call400Block
import com.brirador.home.ui.block.GoodRoomBlock
import com.brirador.home.ui.block.MessageBlock
import com.brirador.home.ui.block.NoticeBlock
import com.brirador.home.ui.block.RecommendBlock
import com.brirador.home.ui.block.RecommendBlock1
import com.brirador.home.ui.block.ServiceMenuBlock
import com.brirador.home.ui.block.ServiceStarBlock
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHomeFragment : SmartLifeFragment() {
    private var _binding: HomeFragmentHomeNewBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, which is
     * why the async house-info callback checks _binding first.
     */
    private val binding get() = _binding!!
    //物业服务
    lateinit var serviceBlock: ServiceMenuBlock
        private set
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Placeholder used until a template supplies a SERVICE_STAR component; whichever value is
     * current is handed with the star list to ServiceStarBlock.
     */
    private var componentStar: Component =
        Component(
            name = "服务明星",
            code = "SERVICE_STAR",
            authFlag = 1,
            showCount = 1,
            templateId = "",
            style = ComponentStyle(),
            id = ""
        )

    //位置
    private var indexOfActivity = -1

    /**
     * Banner 与服务菜单的容器
     */
    private lateinit var frameLayout: FrameLayout
    /**
     * Kept so that a later sign-in info response can rewrite the open dialog's text in place, and
     * so the dialog can be closed before a replacement opens or when the view is destroyed.
     */
    private var signInDialog: AlertDialog? = null
    /**
     * 悬浮按钮
     */
    private lateinit var floatMenu: FloatMenu

    companion object {
        /**
         * Both paths are appended to the part of serverUrl before "property-service" to form the
         * notice and steward page addresses.
         */
        private const val NOTICE_URL = "O2OH5/index.html#/subPackagesB/newsDetailBT/index"
        private const val STEWARD_URL = "O2OH5/index.html#/subPackagesA/stewardMD/index"
        fun newInstance() = NewHomeFragment()
    }

    /**
     * Refreshes on every resume, so each return to this screen re-renders the template, rebuilds
     * the column and reruns the fee-driven dialog chain.
     */
    override fun onResume() {
        super.onResume()
        setStatusBar()
        //悬浮按钮的显示
        if (LocalManager.getInstance().stewardIconStatus) {
            floatMenu.show()
        }
        //刷新首页
        viewModel.refreshData()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentHomeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // initView must run here because onResume and onPause use floatMenu without an
        // initialization check; the final call in initObserve also starts the first sign-in info
        // request.
        initView()
        initData()
        initListener()
        initObserve()
    }

    private fun initListener() {
        binding.ivHomeHouse.setOnClickListener {
            MyHouseActivity.start(this.requireContext())
        }

        // A null or empty service number only shows a toast; otherwise the number reaches
        // PhoneUtils.dial only after the user confirms the popup.
        binding.ivHomeCall.setOnClickListener {
            val serviceCall = LocalManager.getInstance().serviceCall
            if (serviceCall.isNullOrEmpty()) {
                ToastUtil.show("未设置服务电话")
                return@setOnClickListener
            }
            XPopup.Builder(context).asConfirm(
                "提醒",
                "您将要拨打: $serviceCall"
            ) {
                PhoneUtils.dial(serviceCall)
            }.show()
        }

        binding.ivHomeMessage.setOnClickListener {
            MessageActivity.start(requireContext())
        }
        // The spinner is cleared by the template observer for success and error alike, so every
        // refresh ends it.
        binding.freshLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
    }

    private fun initObserve() {
        //这里就是主要模版数据
        viewModel.templateLiveData.observe(viewLifecycleOwner) { response ->
            //刷新完成
            binding.freshLayout.isRefreshing = false
            //更新小区名称及物业费
            updateViewAfterPropertyChange()
            // Runs before the branch, so an error still stops the spinner, updates the precinct
            // label and starts the fee check and its dialog chain.
            when (response) {
                is ResultX.Success -> {
                    response.data.run {
                        // Stays -1 when no matching component exists, which skips the star
                        // block. onLoadTemplateSuccess sets it to a child index of llContent.
                        indexOfActivity = -1
                        //渲染首页
                        onLoadTemplateSuccess(this.componentDataList)
                        // Requested only after rendering, so indexOfActivity already holds this
                        // render's insertion point when the star list arrives.
                        viewModel.refreshDataStarList()
                    }
                }
                is ResultX.Error -> {
                    response.run {
                        ToastUtil.show(exception.message.toString())
                        exception.printStackTrace()
                    }
                }
                else -> {}
            }
        }

        //尝试签到
        viewModel.integralSignInfoLiveData.observe(viewLifecycleOwner) {
            // A failed request gives null and does nothing. If already signed in today, only an
            // open dialog's text is updated; a null dialog is skipped silently.
            it.getOrNull()?.let { integralSignInfo ->
                if (integralSignInfo.signedInToday) {
                    val content = signInDialog?.findViewById<TextView>(R.id.tv_dialog_content)
                    content?.text =
                        signInContentTemplate(
                            integralSignInfo.signDaysMonthNumber,
                            integralSignInfo.pointTotal
                        )
                } else {
                    showSignInDialog(
                        integralSignInfo.signDaysMonthNumber,
                        integralSignInfo.pointTotal
                    )
                }
            }
        }
        //获取服务明星
        viewModel.getServiceStarList.observe(viewLifecycleOwner) { response ->
            response.getOrNull()?.let {
                // An empty list or a template with no matching component (index still -1) adds no
                // star block.
                if(it.size > 0){
                    // Example: a non-BT template [BANNER, MESSAGE, SERVICE_STAR] leaves
                    // frameLayout, MessageBlock and RecommendBlock1 as children 0 to 2, so the
                    // star goes in at 3. In a BT build, a first ACTIVITY block at child 2 puts the
                    // star at 3, just after it.
                    if (indexOfActivity >= 0){
                        val holder = ServiceStarBlock.Builder(requireContext())
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .setComponent(ArrayList(it),componentStar)
                            .build()
                        if (PackageUtils.isPackageBT()){
                            binding.llContent.addView(holder, indexOfActivity + 1)
                        }else{
                            binding.llContent.addView(holder, indexOfActivity)
                        }
                    }
                }
            }
        }

        //欠费提醒：有欠费先提示缴费，否则查看未读公告
        viewModel.feeLiveData.observe(viewLifecycleOwner) { response ->
            if (response.getOrNull()?.data.isNullOrEmpty()) getNewestUnreadNotice() else showChargeDialog()
        }

        // Asks for sign-in info right away when logged in, apart from the dialog chain; the later
        // request from the chain either rewrites the open dialog or reopens it, and
        // showSignInDialog closes the previous one first, so dialogs do not stack.
        getIntegralSignInfo()
    }

    /**
     * Runs on the main thread because the handler writes to the binding; events arrive only while
     * registered, from onViewCreated to onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(bus: HomeEventBus) {
        // Only EVENT_UPDATE_ADDRESS triggers a refresh; other types are ignored here.
        if (bus.type == HomeEventBus.EVENT_UPDATE_ADDRESS) {
            updateViewAfterPropertyChange()
        }
    }

    /**
     * 没缴费
     */
    private fun showChargeDialog() {
        val content =
            SpannableStringBuilder().apply {
                append("亲爱的业主:您好！您当前有物业欠费未缴纳，您可通过“示例家园”APP或小程序进行线上缴费哦！")
            }
        // Both buttons lead on to the notice check: cancel directly, confirm either directly when
        // no PAY entry exists or after the pay page is launched.
        DialogManager.showDialogBT(
            requireContext(),
            "欠 费",
            content,
            { dialog, _ ->
                dialog.dismiss()
                // If the current precinct has no menu entry with tcode "PAY", including a null menu
                // map or a precinct that is absent from it, the flow goes on to the notice check.
                val payMenu =
                    ((LocalManager.getInstance().homeMenuMap ?: mapOf())[LocalManager.getInstance().precinctId] ?: listOf()).firstOrNull { homeMenuBean ->
                        homeMenuBean.tcode == "PAY"
                    } ?: run {
                        getNewestUnreadNotice()
                        return@showDialogBT
                    }
                // Opens the PAY menu entry's action as a browser page titled with the entry name;
                // the trailing lambda continues the chain with the notice check.
                activityLauncher.launch(
                    BrowserActivity.callingIntent(
                        requireContext(),
                        payMenu.action.value,
                        payMenu.name,
                        null
                    )
                ) {
                    getNewestUnreadNotice()
                }
            },
            { _, _ -> //取消
                getNewestUnreadNotice()
            }
        )
    }

    /**
     * 物业公告
     */
    private fun showAncDialog(noticeId: String) {
        val content =
            SpannableStringBuilder().apply {
                append("尊敬的业主，您好！本小区新发布公告，详情可点击下方按钮查看。\n祝您生活愉快")
            }
        DialogManager.showDialogBT(
            requireContext(),
            "公 告",
            content,
            { dialog, _ ->
                dialog.dismiss()
                // Keeps the text before the first "property-service" and appends the notice path
                // with NoticeId as a query value. If serverUrl has no "property-service", split
                // returns the whole string and the path is appended to the full URL.
                val url = UrlUtils.urlWithParam(
                    LocalManager.getInstance().serverUrl
                        .split("property-service")[0] + "$NOTICE_URL?NoticeId=$noticeId"
                ).toString()
                // Confirm and cancel both move on to the sign-in info request, the last step of
                // the chain.
                activityLauncher.launch(BrowserActivity.callingIntent(requireContext(), url)) {
                    getIntegralSignInfo()
                }
            },
            { _, _ -> //取消
                getIntegralSignInfo()
            }
        )
    }

    /**
     * Closes any earlier sign-in dialog before showing a new one, so repeated info responses for
     * an unsigned day leave only one dialog open.
     */
    private fun showSignInDialog(signDays: String, points: String) {
        val content = signInContentTemplate(signDays, points)
        DialogManager.closeDialog(signInDialog)
        signInDialog =
            DialogManager.showDialogBT(requireContext(), "签 到", content, { _, v ->
                val tv = v as TextView
                // The button label doubles as the signed state: updateSignDialogContent sets this
                // exact text after success, so later taps only toast instead of signing again.
                if (tv.text == "今日已签到") {
                    ToastUtil.show("您今天已经签到了")
                } else {
                    integralSign(tv)
                }
            })
        // Centered after the dialog is shown, since the content view exists only once showDialogBT
        // has built it.
        val content_dialog = signInDialog?.findViewById<TextView>(R.id.tv_dialog_content)
        content_dialog?.gravity = Gravity.CENTER
    }
    /**
     * Earlier observers are removed first so repeated taps leave one callback on
     * integralSignLiveData. A null result toasts failure, true updates the button, false toasts
     * failure.
     */
    private fun integralSign(integralSignBtn: View?) {
        viewModel.integralSignLiveData.removeObservers(viewLifecycleOwner)
        viewModel.integralSignLiveData.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { response ->
                integralSignBtn?.let { btn ->
                    updateSignDialogContent(btn as TextView, response)
                }
            } ?: kotlin.run { ToastUtil.show("签到失败") }
        }
    }

    /**
     * After success the info is fetched again; that response has signedInToday set, so the
     * observer rewrites this dialog's text with the new day and point counts.
     */
    private fun updateSignDialogContent(buttonView: TextView, isSignIn: Boolean) {
        if (isSignIn) {
            getIntegralSignInfo() //获取签到信息
            buttonView.text = "今日已签到"
            buttonView.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.bt_icon_dialog_sign_in_button
                )
        } else {
            ToastUtil.show("签到失败")
        }
    }

    /**
     * Example: signDays "5", points "120" gives "您本月累计签到 5 天\n持有120积分". The day span starts at 3 +
     * 5 = 8 and ends at the " 天" found at 9, covering "5". The point span runs from 14 to the "积分"
     * at 17, covering "120".
     */
    private fun signInContentTemplate(signDays: String, points: String): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            val contentTemplate = """
            您本月累计签到 $signDays 天
            持有${points}积分
        """.trimIndent()
            append(contentTemplate)
            val signDaysSearchStr = "累计签到 "
            val signDaysSearchEndStr = " 天"
            val signDaysSearchStart =
                indexOf(signDaysSearchStr) + signDaysSearchStr.length
            val signDaysSearchEnd =
                indexOf(signDaysSearchEndStr, signDaysSearchStart)
            setSpan(
                AbsoluteSizeSpan(36, true),
                signDaysSearchStart,
                signDaysSearchEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FE9C2E")),
                signDaysSearchStart,
                signDaysSearchEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                signDaysSearchStart,
                signDaysSearchEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val pointsSearchStr = "持有"
            val pointsSearchEndStr = "积分"
            val pointsSearchStart =
                indexOf(pointsSearchStr) + pointsSearchStr.length
            val pointsSearchEnd = indexOf(pointsSearchEndStr, pointsSearchStart)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FE9C2E")),
                pointsSearchStart,
                pointsSearchEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * Replaces any earlier observer; LiveData sends an existing value to a new active observer
     * straight away. A null result, whether no notice or a failure, skips to the sign-in info
     * request.
     */
    private fun getNewestUnreadNotice() {
        viewModel.newestUnreadNoticeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.newestUnreadNoticeLiveData.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { noticeId ->
                showAncDialog(noticeId)
            } ?: kotlin.run {
                getIntegralSignInfo()
            }
        }
    }

    /**
     * When logged out the chain stops here and no sign-in dialog appears.
     */
    private fun getIntegralSignInfo() {
        if (LocalManager.getInstance().loginStatus) {
            viewModel.getIntegralSignInfo()
        }
    }

    /**
     * The float menu is attached to the activity, shown in onResume only when stewardIconStatus is
     * set, and dismissed in onPause. A tap opens the steward page at the server prefix plus
     * STEWARD_URL.
     */
    private fun initView() {
        floatMenu = FloatMenu(requireActivity())
        floatMenu.setSrc(R.mipmap.ic_steward)
        floatMenu.setOnClickCallback {
            val url =
                UrlUtils.urlWithParam(
                    LocalManager.getInstance().serverUrl.split("property-service")[0] + STEWARD_URL
                ).toString()
            BrowserActivity.start(requireContext(), url)
        }
    }

    /**
     * 获取房屋信息
     */
    private fun initData() {
        // Loads house info once per view creation. Success refreshes the precinct label and fee
        // check; the _binding test covers a response that arrives after onDestroyView. A failure
        // logs the code and message and toasts the message.
        ApiRetrofit.getInstance().loadHouseInfo()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<ArrayList<HouseBean>>() {
                override fun onSuccess(houseList: ArrayList<HouseBean>) {
                    if (_binding != null) updateViewAfterPropertyChange()
                }

                override fun onFailure(code: String, t: Throwable) {
                    Logger.d("$code-${t.message}")
                    ToastUtil.show(t.message)
                }
            })
    }

    //更新小区名称及物业费
    private fun updateViewAfterPropertyChange() {
        binding.ivHomeHouse.text = LocalManager.getInstance().precinctName
        // Fee is requested only when checkIdentity(1) returns NO_NEED_AUTH; otherwise no fee
        // response arrives and this call starts no dialog chain.
        if (WebRoute.checkIdentity(1) == AuthStatus.NO_NEED_AUTH) {
            //获取物业费
            viewModel.getFee(LocalManager.getInstance().thirdHouseId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause while logged out stores the show-back flag and routes to "/user/Login".
        if (!LocalManager.getInstance().loginStatus) {
            LocalManager.getInstance().sotoreIsShowBack(true)
            ARouter.getInstance().build("/user/Login").navigation()
        }
        floatMenu.dismiss()
    }

    /**
     * 渲染页面布局
     */
    private fun onLoadTemplateSuccess(it: List<ComponentData>) {
        // An empty list shows a message and leaves the previous render on screen unchanged.
        if (it.isEmpty()) {
            showErrorMsg("暂无数据")
        } else {
            // Every render discards all earlier blocks, including an inserted star block, and
            // creates a new FrameLayout, so nothing is duplicated across refreshes.
            requireView().findViewById<LinearLayout>(R.id.llContent).removeAllViews()
            frameLayout = FrameLayout(requireContext())
            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            frameLayout.layoutParams = params
            binding.llContent.addView(frameLayout)
            viewModel.mComponentList.clear()
            viewModel.mComponentList.addAll(it)
            viewModel.mComponentList.forEach { componentData ->
                when (componentData.component.code) {
                    // Banner and service menu share one FrameLayout, so they overlap, and
                    // whichever comes later in the list is drawn on top.
                    ComponentCode.BANNER.code -> {
                        val holder = BannerBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        frameLayout.addView(holder)
                    }
                    ComponentCode.SERVICE_ICON.code -> {
                        serviceBlock =
                            ServiceMenuBlock.Builder(requireContext()).setComponent(componentData.component)
                                .setLifeCycleOwner(viewLifecycleOwner).build()
                        frameLayout.addView(serviceBlock)
                    }
                    // A MESSAGE component yields two blocks built from the same component:
                    // MessageBlock followed by RecommendBlock1.
                    ComponentCode.MESSAGE.code -> {
                        val holder = MessageBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder)

                        val holder1 = RecommendBlock1.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder1)
                    }
                    ComponentCode.ACTIVITY.code -> {
                        val holder = ActivityBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder)
                        // In BT builds the index of the first ACTIVITY block is kept, and the star
                        // list is later inserted right after it.
                        if (PackageUtils.isPackageBT() && indexOfActivity < 0) {
                            indexOfActivity = binding.llContent.indexOfChild(holder)
                        }
                    }
                    ComponentCode.SERVICE_STAR.code -> {
                        componentStar = componentData.component
                        // In other builds the star takes the SERVICE_STAR component's own place in
                        // the list order; that component adds no view during rendering.
                        if (!PackageUtils.isPackageBT() && indexOfActivity < 0) {
                            indexOfActivity = binding.llContent.childCount
                        }
                    }
                    ComponentCode.RECOMMEND_SERVICE.code -> {
                        val holder = RecommendBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder)
                    }
                    ComponentCode.NOTICE.code -> {
                        val holder = NoticeBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder)
                    }
                    ComponentCode.GOOD_HOUSE.code -> {
                        val holder = GoodRoomBlock.Builder(requireContext())
                            .setComponent(componentData.component)
                            .setLifeCycleOwner(viewLifecycleOwner)
                            .build()
                        binding.llContent.addView(holder)
                    }
                }
            }
            // Call400Block appears only in BT builds. BottomBlock is always last, and the star
            // insertion index is never past these tail blocks.
            if (PackageUtils.isPackageBT()) {
                val holder = Call400Block.Builder(requireContext())
                    .setLifeCycleOwner(viewLifecycleOwner)
                    .build()
                binding.llContent.addView(holder)
            }
            val bottomHolder = BottomBlock.Builder(requireContext())
                .build()
            binding.llContent.addView(bottomHolder)
        }
    }

    /**
     * The binding is cleared, the sign-in dialog closed and the EventBus registration removed,
     * matching the setup done in onCreateView and onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        DialogManager.closeDialog(signInDialog)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 设置状态栏
     */
    private fun setStatusBar() {
        StatusBarUtil.setDarkMode(requireActivity())
    }

}
