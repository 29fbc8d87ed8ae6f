/*
 * Shows the current home's rooms as swipeable tabs, each backed by a DeviceListFragment, and
 * offers menus to switch home, add a device, scan a QR code or open device management. The home
 * service is chosen by package type in initData. That service either logs in, when the stored
 * current home id is 0, or fetches the home list, and both paths fill mHomeBeanList for the home
 * picker. Home detail is requested through the view model, and its homeBean and roomBeanList
 * LiveData drive the header text and rebuild the pager. LocalManager's current home id is the
 * shared state that the refresh, device activation and QR authorisation calls read.
 */
package com.brirador.tuya.ui.fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.core.base.fragment.BaseMVVMFragment
import com.brirador.core.base.utils.ToastUtil
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentHome1Binding
import com.brirador.tuya.domain.request.MainRequester
import com.brirador.tuya.service.CommunityHomeService
import com.brirador.tuya.service.IHomeService
import com.brirador.tuya.service.LifeHomeService
import com.brirador.tuya.ui.startDeviceEditListActivity
import com.orhanobut.logger.Logger
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.wrapper.api.TuyaWrapper

class HomeFragment1 : BaseMVVMFragment<TuyaFragmentHome1Binding, MainRequester>() {

    /**
     * Assigned in initData; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mIHomeService: IHomeService
    private lateinit var mAdapter: FragmentAdapter
    /**
     * Kept so the previous mediator can be detached before a new one is attached on each room list
     * update.
     */
    private var mMediator: TabLayoutMediator? = null
    /**
     * Last page index the user selected; it survives pager rebuilds and is restored by the
     * roomBeanList observer.
     */
    private var position = 0
    /**
     * Order matches the rows of the switch-home popup, so a popup index maps directly to a home.
     */
    private val mHomeBeanList = mutableListOf<HomeBean>()

    companion object {
        fun newInstance(): HomeFragment1 {
            return HomeFragment1()
        }
    }

    override fun onResume() {
        super.onResume()
        // An id of 0 means no home is stored yet; in that case initData's login path requests the
        // detail instead.
        if (LocalManager.getInstance().currentHome != 0L) {
            getHomeDetail()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_home1
    }

    override fun initView() {
        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments are
        // owned by this fragment.
        mAdapter = FragmentAdapter(childFragmentManager, lifecycle)
        binding.vidVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The qualified this is needed because the callback parameter shadows the field.
                this@HomeFragment1.position = position
            }
        })
    }

    override fun initData() {
        super.initData()
        //根据包类型选择首页服务
        mIHomeService = if (PackageUtils.isPackageLX()) CommunityHomeService() else LifeHomeService()

        // With no stored home, login runs and its success requests the detail; otherwise only the
        // list is reloaded and onResume requests the detail.
        if (LocalManager.getInstance().currentHome == 0L) {
            //实现登录
            mIHomeService.login(this, viewModel, object : ITuyaGetHomeListCallback {
                override fun onSuccess(homeBeans: MutableList<HomeBean>) {
                    showContent()
                    mHomeBeanList.clear()
                    mHomeBeanList.addAll(mIHomeService.execHomeListSuccess(homeBeans))
                    //请求当前家庭详情
                    getHomeDetail()
                }

                override fun onError(errorCode: String?, error: String?) {
                    // error may be null, in which case toString() shows the text "null".
                    showFailure(error.toString())
                    Logger.d(errorCode + error)
                }
            })
        } else {
            loadHomeList()
        }
    }

    private fun loadHomeList() {
        // Cleared before the request, so the picker stays empty until onSuccess arrives; the login
        // path instead clears inside its callback.
        mHomeBeanList.clear()
        mIHomeService.getHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>) {
                showContent()
                mHomeBeanList.addAll(mIHomeService.execHomeListSuccess(homeBeans))
            }

            override fun onError(errorCode: String?, error: String?) {
                showFailure(error.toString())
                Logger.d(errorCode + error)
            }
        })
    }

    override fun initListener() {
        super.initListener()
        //点击加号，弹出菜单
        binding.vidAddIv.setOnClickListener { this.attachShow(it) }
        //点返回箭头，返回上一页
        binding.vidBackIv.setOnClickListener { requireActivity().onBackPressed() }

        //切换房产
        binding.vidHomeTv.setOnClickListener {
            //底部弹出框
            XPopup.Builder(requireContext())
                .asBottomList("切换房产", mHomeBeanList.map { it.name }.toTypedArray()) { position, text ->
                    LocalManager.getInstance().storeCurrentHome(mHomeBeanList[position].homeId)
                    // The lambda's position parameter shadows the field, so switching home does
                    // not change the remembered tab index.
                    getHomeDetail()
                }
                .show()
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.promptResult.observe(viewLifecycleOwner) {
            showFailure(it)
        }
        viewModel.homeBean.observe(viewLifecycleOwner) {
            showContent()
            binding.vidHomeTv.text = it.name
            // The count is taken from the home bean's device list, e.g. 3 devices gives "3 个设备".
            binding.vidDeviceTv.text = it.deviceList.size.toString() + " 个设备"
        }
        //房间列表
        viewModel.roomBeanList.observe(viewLifecycleOwner) {
            // Rebuilds the pages from scratch, one DeviceListFragment per room. Reassigning the
            // adapter makes the pager reload them.
            mAdapter.clear()
            for (room in it) {
                val fragment = DeviceListFragment.newInstance(room.roomId)
                mAdapter.addFragment(fragment, room.name)
            }
            binding.vidVp.adapter = mAdapter
            // Without detaching, the old mediator's listeners would stay on the same TabLayout and
            // ViewPager2.
            mMediator?.detach()
            mMediator = TabLayoutMediator(binding.vidTl, binding.vidVp) { tab: TabLayout.Tab, position: Int ->
                tab.text = mAdapter.getPageTitle(position)
            }.also { it.attach() }
            binding.vidTl.getTabAt(position)?.select()
            // If the new room list is shorter than position, getTabAt returns null and ViewPager2
            // clamps the index to the last page.
            binding.vidVp.setCurrentItem(position, false)
        }
    }

    private fun attachShow(v: View) {
        // Item order must match the when branches 0, 1 and 2 below.
        val itemList = arrayOf("添加设备", "扫码授权", "设备管理")
        XPopup.Builder(context)
            .atView(v)  // 依附于所点击的View
            .asAttachList(itemList, null) { position, text ->
                when (position) {
                    0 -> addDevice()
                    1 -> scanQRCode()
                    2 -> startDeviceEditListActivity(requireContext())
                }
            }
            .show()
    }

    private fun addDevice() {
        TuyaDeviceActivatorManager.startDeviceActiveAction(
            activity,
            LocalManager.getInstance().currentHome
        )
    }

    private fun scanQRCode() {
        activityLauncher.launch(ScanActivity.callingIntent(requireContext())) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultStr = result.data?.getStringExtra("result")
                // 处理扫描结果，token 取自 "?" 之后第一个 "=" 后的值
                val token = resultStr?.split("?")?.getOrNull(1)?.split("=")?.getOrNull(1)
                if (resultStr.isNullOrEmpty() || token == null) {
                    Logger.d(resultStr)
                    ToastUtil.show("二维码格式不正确$resultStr")
                } else {
                    qrCodeAuth(token)
                }
            }
        }
    }

    /**
     * On success the returned default home becomes current and both detail and list are refreshed.
     * On error the id is reset to 0, so the next initData goes through the login path.
     */
    private fun login() {
        viewModel.requestLogin(LocalManager.getInstance().username,
            "PASSWORD_PLACEHOLDER", object : IUidLoginCallback {
                override fun onSuccess(user: User?, defaultHomeId: Long) {
                    TuyaWrapper.onLogin()
                    LocalManager.getInstance().storeCurrentHome(defaultHomeId)
                    getHomeDetail()
                    getHomeList()
                }

                override fun onError(code: String, error: String) {
                    LocalManager.getInstance().storeCurrentHome(0)
                    Logger.d("$code-$error")
                    showFailure("$code-$error")
                }
            })
    }

    /**
     * Only groupId, title and icon are set; devId stays empty.
     */
    private fun getItemBeanFromGroup(groupBean: GroupBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.groupId = groupBean.id
        itemBean.title = groupBean.name
        itemBean.iconUrl = groupBean.iconUrl
        return itemBean
    }

    /**
     * Only devId, title and icon are set; groupId stays 0.
     */
    private fun getItemBeanFromDevice(deviceBean: DeviceBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.devId = deviceBean.devId
        itemBean.iconUrl = deviceBean.iconUrl
        itemBean.title = deviceBean.name
        return itemBean
    }

    /**
     * Unlike loadHomeList, this stores the SDK list as returned, without passing it through
     * execHomeListSuccess.
     */
    private fun getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>) {
                showContent()
                mHomeBeanList.clear()
                mHomeBeanList.addAll(homeBeans)
            }

            override fun onError(errorCode: String?, error: String?) {
                showFailure(error.toString())
                Logger.d("$errorCode$error")
            }
        })
    }

    private fun getHomeDetail() {
        //请求当前家庭详情
        viewModel.requestHomeDetail(LocalManager.getInstance().currentHome)
    }

    /**
     * The success callback does nothing; only failures are shown to the user.
     */
    private fun qrCodeAuth(token: String) {
        TuyaHomeSdk.getUserInstance()
            .QRcodeAuth("86", LocalManager.getInstance().currentHome, token, object : IBooleanCallback {
                override fun onSuccess() {
                }

                override fun onError(code: String, error: String) {
                    showFailure(error)
                    Logger.d("$code-$error")
                }
            })
    }

    private class ItemBean {
        var groupId: Long = 0
        var devId: String = ""
        var iconUrl: String = ""
        var title: String = ""
    }

    /**
     * Holds three parallel lists indexed by page position, so addFragment and clear must keep them
     * the same length.
     */
    class FragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragmentList = mutableListOf<DeviceListFragment>()
        private val titleList = mutableListOf<String>()
        private val idList = mutableListOf<Long>()
        /**
         * Never reset by clear, so pages added after a rebuild get ids that differ from the old
         * ones. containsItem then returns false for the old ids, and FragmentStateAdapter discards
         * those fragments instead of reusing them.
         */
        private var nextId = 0L
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun getItemId(position: Int): Long {
            return idList[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return idList.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance added earlier rather than creating one, so the fragment built
            // in the observer is the one shown.
            return fragmentList[position]
        }

        fun addFragment(fragment: DeviceListFragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
            idList.add(nextId++)
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }

        fun clear() {
            fragmentList.clear()
            titleList.clear()
            idList.clear()
        }
    }

    override fun isAddState(): Boolean {
        return true
    }
}
