/*
 * Shows the user's profile header and a two-section menu (cards and a list) in a recycler view,
 * refreshing both from a view model. onCreateView inflates the layout and creates a connectivity
 * stream; onViewCreated registers observers and then builds the adapter and starts the first
 * loads. Each time the network is reported available, initData re-subscribes to one of two menu
 * streams, chosen by a package check. Both menu observers rebuild the same mMenuList that the
 * adapter holds. User info is reloaded on every resume and on pull-to-refresh.
 */
package com.brirador.user.ui.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ResultX
import com.brirador.common.utils.PackageUtils
import com.brirador.core.app.AppContext
import com.brirador.core.app.ConnectivityLiveData
import com.brirador.core.base.fragment.SmartLifeFragment
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.core.utils.StatusBarUtil
import com.brirador.user.PersonalActivity
import com.brirador.user.bean.MenuWrapperBean
import com.brirador.user.databinding.UserFragmentUserBinding
import com.brirador.user.detegate.CardMenuDelegate
import com.brirador.user.detegate.ListMenuDelegate

class UserFragment : SmartLifeFragment() {

    private lateinit var binding: UserFragmentUserBinding
    private val viewModel by viewModels<UserViewModel>()
    /**
     * Shared with mAdapter and changed in place. After any successful menu result it holds exactly
     * two wrappers, "cardMenu" first and then "listMenu".
     */
    private lateinit var mMenuList: ArrayList<MenuWrapperBean>
    private lateinit var mAdapter: MultiRecyclerAdapter<MenuWrapperBean>
    private lateinit var connectivityLiveData: ConnectivityLiveData
    /**
     * Set only when a user-data result succeeds, so the header click checks isInitialized before
     * reading it.
     */
    private lateinit var mUserInfo: UserInfoBean
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UserFragmentUserBinding.inflate(inflater, container, false)
        // A new connectivity stream is created for each view, so it is observed with the view's
        // lifecycle in initObserver.
        connectivityLiveData = ConnectivityLiveData(AppContext.application())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initView, but LiveData delivers nothing until the view
        // lifecycle is started. By then initAdapter has already created mMenuList and mAdapter,
        // which the menu observers use.
        initObserver()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header reflects any change made while another screen was in
        // front.
        loadUserData()
        setStatusBar()
    }

    private fun initObserver() {
        // The value is nullable; a null emission changes nothing. Every true emission calls
        // initData again, which replaces the menu observer.
        connectivityLiveData.observe(viewLifecycleOwner) { isNetAvailable ->
            if (isNetAvailable == true) {
                initData()
                binding.internet.visibility = View.GONE
                binding.recycler.visibility = View.VISIBLE
                binding.header.visibility = View.VISIBLE
            } else if (isNetAvailable == false) {
                binding.internet.visibility = View.VISIBLE
                binding.recycler.visibility = View.GONE
                binding.header.visibility = View.GONE
            }
        }
        // Loading is ignored. An error shows the message and leaves the header as it was.
        viewModel.userData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultX.Success -> {
                    mUserInfo = result.data
                    setViewData(mUserInfo)
                }
                is ResultX.Error -> {
                    showErrorMsg(result.exception.message)
                    result.exception.printStackTrace()
                }
                ResultX.Loading -> {}
            }
        }
    }

    private fun initView() {
        initAdapter()
        binding.ivHeadImg.setOnClickListener {
            // Before the first successful load, tapping the avatar does nothing.
            if (::mUserInfo.isInitialized) PersonalActivity.start(requireContext(), mUserInfo)
        }
        binding.freshLayout.setOnRefreshListener {
            loadUserData()
            // Both menu loads are requested even though only one stream is observed. The refresh
            // spinner is stopped only by the active menu observer, not by the user-data result.
            viewModel.loadMenuWithRewards()
            viewModel.loadMenuList()
        }
        viewModel.loadMenuWithRewards()
        viewModel.loadMenuList()
    }

    private fun initData() {
        showLoading()
        // Removes earlier observers so that repeated "available" emissions do not stack duplicate
        // observers, each of which would clear and re-add the menu sections.
        viewModel.menuWithRewards.removeObservers(viewLifecycleOwner)
        viewModel.menuList.removeObservers(viewLifecycleOwner)
        // The package type decides whether menu items are shown with reward counts or as a plain
        // list.
        if (PackageUtils.isPackageBT()) {
            observeMenuWithRewards()
        } else {
            observeMenuList()
        }
    }

    private fun observeMenuWithRewards() {
        viewModel.menuWithRewards.observe(viewLifecycleOwner) { result ->
            closeLoading()
            // Runs for every emission, including Loading, so the spinner stops even before data
            // arrives.
            binding.freshLayout.isRefreshing = false
            when (result) {
                is ResultX.Success -> {
                    mMenuList.clear()
                    // Splits by iconType: 0 goes to cards and 1 to the list. Any other value, for
                    // example 2, appears in neither section.
                    val cardMenu = result.data.first.data.filter { it.iconType == 0 }
                    val listMenu = result.data.first.data.filter { it.iconType == 1 }
                    // 设置积分/图豆/优惠券数量
                    result.data.second?.let { rewards ->
                        cardMenu.filter {
                            // filter copies only the list, not its items, so setting
                            // localRewardNum changes the same objects placed in cardMenu. If the
                            // rewards part is null, the counts are left unchanged.
                            it.tcode == "OWNER_POINT_SERVICE"
                        }.forEach {
                            it.localRewardNum = rewards.totalPoint
                        }
                        cardMenu.filter {
                            it.tcode == "BEAN_INFO_MANAGEMENT"
                        }.forEach {
                            it.localRewardNum = rewards.totalBeanAmount
                        }
                        cardMenu.filter {
                            it.tcode == "COUPON_SERVICE"
                        }.forEach {
                            it.localRewardNum = rewards.totalCoupons
                        }
                    }
                    mMenuList.add(MenuWrapperBean("cardMenu", cardMenu))
                    mMenuList.add(MenuWrapperBean("listMenu", listMenu))
                    // Rebinds every row because both sections are rebuilt from scratch.
                    mAdapter.notifyDataSetChanged()
                }
                is ResultX.Error -> {
                    showErrorMsg(result.exception.message)
                    result.exception.printStackTrace()
                }
                ResultX.Loading -> {}
            }
        }
    }

    private fun observeMenuList() {
        viewModel.menuList.observe(viewLifecycleOwner) { result ->
            closeLoading()
            binding.freshLayout.isRefreshing = false
            when (result) {
                is ResultX.Success -> {
                    mMenuList.clear()
                    // Same split as the rewards path, but no reward counts are filled in.
                    val cardMenu = result.data.data.filter { it.iconType == 0 }
                    val listMenu = result.data.data.filter { it.iconType == 1 }
                    mMenuList.add(MenuWrapperBean("cardMenu", cardMenu))
                    mMenuList.add(MenuWrapperBean("listMenu", listMenu))
                    mAdapter.notifyDataSetChanged()
                }
                is ResultX.Error -> {
                    showErrorMsg(result.exception.message)
                    result.exception.printStackTrace()
                }
                ResultX.Loading -> {}
            }
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadUserData() {
        viewModel.loadUserData()
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        // The adapter keeps this list instance, so the observers must clear and refill it rather
        // than replace it.
        mMenuList = ArrayList()
        mAdapter = MultiRecyclerAdapter(context, mMenuList)
            .addItemViewDelegate(CardMenuDelegate())
            .addItemViewDelegate(ListMenuDelegate())
        binding.recycler.adapter = mAdapter
    }

    private fun setViewData(data: UserInfoBean) {
        // 设置头像
        if (!TextUtils.isEmpty(data.LogoUrl)) {
            CommonBindingAdapters.loadCircleImage(
                binding.ivHeadImg,
                data.LogoUrl
            )
        }
        // The display name comes from LocalManager's house info, not from the loaded user data. A
        // null or empty owner name shows the placeholder text.
        binding.tvName.text =
            if (TextUtils.isEmpty(LocalManager.getInstance().houseInfo?.OwnerName)) "暂无昵称" else LocalManager.getInstance().houseInfo?.OwnerName
        // A null or empty account shows as an empty string.
        binding.tvAccount.text = if (TextUtils.isEmpty(data.Account)) "" else data.Account
    }

    private fun setStatusBar() {
        // Reapplied on every resume so the status bar is back in light mode after other screens.
        StatusBarUtil.setLightMode(requireActivity())
    }
}
