/*
 * The main screen hosts a ViewPager2 whose pages and bottom tab bar come from one flavour-specific
 * tab class, picked by package checks, and routes each tab tap either to a pager page or to
 * another screen (browser, WeChat mini app, login). onCreate wires the MainRequester observers,
 * registers on EventBus, builds the pager and the tab, then requests the house list and runs an
 * update check. A precinct-switch event repeats that data step. In two flavours, tab handling
 * waits on the componentBottom LiveData, which is requested once when the tab is built. The update
 * check compares version strings and downloads an APK behind a progress dialog.
 */
package com.brirador.main.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.ability.Ability
import com.brirador.common.bean.main.ComponentBean
import com.brirador.common.bean.user.FileResultBean
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.http.download.DownloadManager
import com.brirador.core.http.download.DownloadModel
import com.brirador.core.http.download.DownloadObserver
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav
import com.brirador.core.utils.AppUtilsW
import com.brirador.core.utils.FileUtils
import com.brirador.home.ui.fragment.NewHomeFragment
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.main.databinding.MainActivityMainBinding
import com.brirador.main.domain.request.MainRequester
import com.orhanobut.logger.Logger
import dev.utils.app.AppUtils
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * onSelected only moves the pager; the flavour-specific handlers built in initBottomTab cover the
 * other tab actions.
 */
class MainActivity : SmartLifeActivity(), SimpleTabItemSelectedListener {

    /**
     * Activity-scoped view model, so the LiveData it exposes outlives configuration changes of
     * this screen.
     */
    private val mMainRequester: MainRequester by viewModels()

    private lateinit var binding: MainActivityMainBinding

    private lateinit var bottomTab: IBottomTab
    /**
     * Filled once, from bottomTab.fragments after the adapter exists; the adapter reads this list
     * by reference.
     */
    private lateinit var mFragmentList: ArrayList<Fragment>
    private lateinit var adapter: FragmentStateAdapter

    /**
     * Assigned in onCreate and used by the update and download dialogs, which are only shown later
     * from callbacks.
     */
    lateinit var context:Context

    /**
     * Runs on every focus gain and loss, so the layout flags and the transparent status bar are
     * set again each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        //内容延伸到状态栏下
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //透明状态栏
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {
        /**
         * styleCode keys that are looked up in the ComponentBean lists from componentBottom.
         */
        private const val COMPONENT_BOTTOM_MALL = "BOTTOM_MALL"
        private const val COMPONENT_OPEN_DOOR = "OPEN_DOOR"
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The binding must exist before subscribeUi and initView use it; initView registers on
     * EventBus before initData starts any requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeUi()

        context = this

        initView()
        initData()
    }

    private fun subscribeUi() {
        // A house survives only if its PrecinctID equals the current precinct, Status is "1" and
        // IsDefault is 1. The login call takes no house argument, so it runs once per surviving
        // house, and never when the list is empty.
        mMainRequester.houseList.observe(this) { houseList ->
            //获取当前小区中状态正常的默认房屋list
            val tempList = houseList.filter {
                LocalManager.getInstance().precinctId == it.PrecinctID
            }.filter {
                "1" == it.Status
            }.filter {
                it.IsDefault == 1
            }

            //涂鸦社区三方登陆
            for (houseBean in tempList) {
                if (PackageUtils.isPackageLX()) {
                    val provider = TuYaCommunityNav.tuYaCommunityProvider()
                    provider?.thirdLoginWithTicket()
                }
            }

        }
        mMainRequester.failedResult.observe(this) {
            showErrorMsg(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(bus: HomeEventBus) {
        // Switching precinct re-requests the house list and runs the version check again.
        if (bus.type == HomeEventBus.EVENT_SWITCH_PRECINCT) {
            initData()
        }
    }

    private fun initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initViewPager()
        initBottomTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewPager() {
        mFragmentList = ArrayList<Fragment>()
        val viewPager: ViewPager2 = binding.viewPager
        // createFragment returns the stored instance from mFragmentList, so each page is the
        // fragment object the tab class supplied.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through tab handlers or onSelected.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun initBottomTab() {
        // Branch order matters: BL is checked first, then BJ, then BT, and any other package gets
        // the XNY tab.
        when {
            PackageUtils.isPackageBL() -> {
                bottomTab = BLBottomTab(binding.bottomView, this)
            }

            PackageUtils.isPackageBJ() -> {
                // Each tap adds a new observer. If componentBottom already holds a value, it is
                // delivered at once; otherwise the tap waits for the answer to the request below.
                bottomTab = BJBottomTab(binding.bottomView) { index, _ ->
                    mMainRequester.componentBottom.observe(this) {
                        // Once per tap: a later answer (the screen rebuilt asks again) repeats no tap.
                        mMainRequester.componentBottom.removeObservers(this)
                        if (index == 1) {
                            bottomMallWithBJ(it)
                        }
                        if (index == 2) {
                            // The door opens its own screen; the pager keeps its page under it.
                            openDoor(it)
                            return@observe
                        } else if (index == 3) {
                            // Index 3 shows a not-yet-available notice and puts the highlight back
                            // on tab 0 without changing the page.
                            showErrorMsg("功能待开发，敬请期待")
                            bottomTab.navigationController.setSelect(0)
                            return@observe
                        }
                        binding.viewPager.setCurrentItem(index)
                    }
                }
                // Sent once while the tab is being built; later taps rely on LiveData handing the
                // held value to each new observer.
                mMainRequester.requestComponentBottom("BOTTOM")
            }
            PackageUtils.isPackageBT() -> {
                bottomTab = BTBottomTab(binding.bottomView) { index, _ ->
                    if (!LocalManager.getInstance().loginStatus) {
                        bottomTab.navigationController.setSelect(0)
                        LocalManager.getInstance().sotoreIsShowBack(true)
                        ARouter.getInstance().build("/user/Login").navigation()
                        return@BTBottomTab
                    }
                    when {
                        index == 3 -> {
                            val url = LocalManager.getInstance().serverUrl
                            // The prefix of serverUrl before "property-service" is kept and the H5
                            // path is appended, e.g. "X/property-service/api" gives
                            // "X/O2OH5/index.html#/...". If the marker is missing, split returns
                            // the whole URL and the path is appended to all of it.
                            val urlWithParam = UrlUtils.urlWithParam(
                                url.split("property-service")[0] + "O2OH5/index.html#/pages/communityServiceList/index"
                            ).toString()
                            activityLauncher.launch(
                                BrowserActivity.callingIntent(
                                    this,
                                    urlWithParam,
                                    "社群",
                                    "AndroidWebView",
                                    false
                                )
                            ) {
                                // On return, the highlight goes to tab 4 if page 1 is showing and
                                // to tab 0 otherwise, so it matches the visible page.
                                bottomTab.navigationController.setSelect(if (binding.viewPager.currentItem == 1) 4 else 0)
                            }
                        }

                        index == 2 -> {
                            // Requires the first page to be a NewHomeFragment; otherwise this cast
                            // throws ClassCastException.
                            val fragment: NewHomeFragment = this.mFragmentList[0] as NewHomeFragment
                            fragment.serviceBlock?.goMoreActivity()

                            bottomTab.navigationController.setSelect(if (binding.viewPager.currentItem == 1) 4 else 0)
                        }

                        else -> binding.viewPager.setCurrentItem(index)
                    }

                }
            }
            else -> {

                // Same once-per-tap observer scheme as BJ: index 1 opens the mall in the browser
                // and any other index selects that page.
                bottomTab = XNYBottomTab(binding.bottomView) { index, _ ->
                    mMainRequester.componentBottom.observe(this) {
                        mMainRequester.componentBottom.removeObservers(this)
                        if (index == 1) {
                            bottomMallWithXNY(it)
                        } else {
                            binding.viewPager.setCurrentItem(index)
                        }
                    }
                }
                mMainRequester.requestComponentBottom("BOTTOM")

            }
        }

        // The fragments of whichever tab was chosen become the pages; notifyDataSetChanged makes
        // the adapter pick up the new count.
        mFragmentList.addAll(bottomTab.fragments)
        adapter.notifyDataSetChanged()
    }

    private fun bottomMallWithXNY(componentBeans: List<ComponentBean>) {
        // getUrlByCode gives "" when no component has this code, and that empty string is passed
        // on to urlWithParam.
        val taobao = getUrlByCode(componentBeans, COMPONENT_BOTTOM_MALL)
        val url = UrlUtils.urlWithParam(taobao).toString()

        activityLauncher.launch(BrowserActivity.callingIntent(this, url, "商城", "android", false)) {
            bottomTab.navigationController.setSelect(0)
        }
    }

    private fun openDoor(it: List<ComponentBean>) {
        val taobao = getUrlByCode(it, COMPONENT_OPEN_DOOR)
        val url = UrlUtils.urlWithParam(taobao).toString()

        activityLauncher.launch(BrowserActivity.callingIntent(this, url, "一键开门", null)) {
            bottomTab.navigationController.setSelect(0)
        }
    }

    private fun bottomMallWithBJ(componentBeans: List<ComponentBean>) {
        // Every bean with styleCode BOTTOM_MALL and transferType 1 launches the mini app, so
        // several matches launch several times. An empty transferUrl is passed on as null.
        for (bean in componentBeans) {
            if (COMPONENT_BOTTOM_MALL == bean.styleCode) {
                if (1 != bean.transferType) continue
                if (bean.transferUrl.isEmpty()) {
                    Ability.gotoWxMiniApp(bean.companyAppId, null, bean.originalAppletId)
                } else {
                    Ability.gotoWxMiniApp(
                        bean.companyAppId,
                        bean.transferUrl,
                        bean.originalAppletId
                    )
                }
            }
        }
        bottomTab.navigationController.setSelect(0)
    }

    private fun initData() {
        mMainRequester.requestHouseList()
        //版本更新
        getVersion()
    }

    /**
     * 检查更新
     */
    private fun getVersion() {
        // Only the first entry of the result is compared, and nothing happens on an empty list.
        ApiRetrofit.getInstance().version
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<FileResultBean>>() {
                override fun onSuccess(result: List<FileResultBean>) {
                    //对比版本，大于即提示更新
                    if (result.isNotEmpty()) {
                        val fileResultBean = result[0]
                        var versionNumber=AppUtils.getAppVersionName(AppUtilsW.getAppPackageName())
                        // Needs a version name of at least four characters, or the index throws.
                        // When the fourth character is a dot it is dropped: "1.0.0" becomes
                        // "1.00".
                        if(versionNumber[3]=='.'){
                            versionNumber=versionNumber.substring(0,3)+versionNumber.substring(4)
                        }
                        Logger.d("VersionName$versionNumber")
                        // This is a String comparison, done character by character: "1.10" >
                        // "1.09" is true, and "1.9" > "1.10" is also true because '9' > '1'.
                        if (fileResultBean.VersionNumber > versionNumber) {
                            XPopup.Builder(context).asConfirm(
                                "提醒",
                                "邦主好呀，您的APP有一个新版本",
                                "取消",
                                "更新",
                                {
                                    // The APK always goes to the same file name inside filePath.
                                    downloadFile(
                                        fileResultBean.PublishUrl,
                                        filePath + "brirador020.apk"
                                    )
                                },
                                {},
                                false
                            ).show()
                        }
                    }
                }

                override fun onFailure(code: String, e: Throwable) {
                    Logger.d(code + " - " + e.message)
                }
            })
    }

    /**
     * Creates the folder on each read if it is missing, and returns the path with a trailing
     * separator so a file name can be appended.
     */
    private val filePath: String
        get() {
            val folder =
                applicationContext.filesDir.absolutePath + File.separator + "Brirador" + File.separator + "o2o"
            val dir = File(folder)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath + File.separator
        }

    private fun downloadFile(url: String, localFile: String) {
        // Not cancelable, so the dialog stays up until onSuccess or onFailure dismisses it.
        val popDialog = PoPDialog(context)
        popDialog.setCancelable(false)
        popDialog.show()
        val downloadListener: DownloadObserver = object : DownloadObserver() {
            override fun onProgress(totalProgres: Long, progress: Long, isDone: Boolean) {
                Logger.d("---------->totalProgres = $totalProgres, progress = $progress, isDone = $isDone")
                // Skips a zero total so there is no division by zero. Multiplying before dividing
                // keeps integer precision: 2,500,000 of 10,000,000 gives 25.
                if (totalProgres > 0 && progress > 0) {
                    val progr: Int = (progress * 100 / totalProgres).toInt()
                    popDialog.setProgreBar(progr)
                }
            }

            override fun onSuccess(filePath: String) {
                Logger.d("下载完成$filePath")
                // Opens the downloaded file through FileUtils, then closes the progress dialog.
                FileUtils.openFile(context, filePath)
                popDialog.dismiss()
            }

            override fun onFailure(e: Throwable) {
                ToastUtil.show("下载失败 " + e.message)
                popDialog.dismiss()
                Logger.d("下载失败" + e.message)
            }
        }
        DownloadManager.getInstance().download(
            url,
            localFile,
            DownloadModel.RE_DOWNLOAD,
            downloadListener
        )
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity. The menu key
     * is consumed and does nothing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //点击了退出键
            //实现Home键效果
            moveTaskToBack(true)
            return true
        }
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            //menuKey
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * The first bean whose styleCode matches wins; "" is returned when none match.
     */
    private fun getUrlByCode(componentBeans: List<ComponentBean>, code: String): String {
        for (b in componentBeans) {
            if (code == b.styleCode) {
                return b.htmlTransferUrl
            }
        }
        return ""
    }

    override fun onSelected(index: Int, old: Int) {
        binding.viewPager.setCurrentItem(index)

    }
}
