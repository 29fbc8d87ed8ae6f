/*
 * Shows the user's avatar, nickname and account above a menu list, all fed by a fragment-scoped
 * UserRequester. initViewModel obtains the requester, and initView builds the adapter and shows
 * loading. initData requests user data and the menu, and onResume requests user data again.
 * Observers set in onViewCreated put user data into the header and the menu into two wrapper rows.
 * Since the requester and adapter are lateinit, initViewModel and initView must run before
 * onViewCreated and onResume use them.
 */
package com.brirador.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.user.bean.MenuWrapperBean
import com.brirador.user.databinding.UserActivityUserBinding
import com.brirador.user.detegate.CardMenuDelegate
import com.brirador.user.detegate.ListMenuDelegate
import com.brirador.user.domain.request.UserRequester

/**
 * 个人页面
 */
@Deprecated(message = "废弃")
class UserFragment : BaseFragment() {

    private val binding: UserActivityUserBinding by viewBindingFragment(UserActivityUserBinding::bind)
    private lateinit var mUserRequester: UserRequester

    /**
     * Cached from the latest user result and handed to PersonalActivity on click; it stays null
     * until the first result arrives.
     */
    private var mUserInfo: UserInfoBean? = null
    /**
     * Backing list shared with mAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private lateinit var mMenuList: ArrayList<MenuWrapperBean>
    private lateinit var mAdapter: MultiRecyclerAdapter<MenuWrapperBean>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserRequester.failedResult.observe(viewLifecycleOwner) {
            showContent()
            showFailure(it)
        }
        mUserRequester.getUserResult().observe(viewLifecycleOwner) {
            mUserInfo = it
            setViewData(it)
        }
        //初始化菜单0 菜单1
        mUserRequester.getMenuResult().observe(viewLifecycleOwner) {
            //按 iconType 拆分菜单: 0 为卡片菜单, 1 为列表菜单
            showContent()
            mMenuList.clear()
            // Splits by iconType: data with iconTypes 0, 1, 0, 2 gives a card menu of two items
            // and a list menu of one, while the item with 2 goes into neither.
            val cardMenu = it.data.filter { it.iconType == 0 }.toList()
            val listMenu = it.data.filter { it.iconType == 1 }.toList()
            // The card wrapper is added first, so it sits at position 0 and the list wrapper at
            // position 1.
            mMenuList?.add(MenuWrapperBean("cardMenu", cardMenu))
            mMenuList?.add(MenuWrapperBean("listMenu", listMenu))
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun onResume() {
        super.onResume()
        mUserRequester.requestUserData()
        // Position 1 is the list-menu wrapper, given the order in which the menu observer adds
        // rows.
        mAdapter?.notifyItemChanged(1)
    }

    override fun initViewModel() {
        mUserRequester = getFragmentScopeViewModel(UserRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_user
    }

    override fun initView() {
        initAdapter()
        binding.rvContentView.apply {
            setLoadSir(this)
            showLoading()
        }
        setOnClickListener(binding.llLayout)
    }

    override fun initData() {
        mUserRequester.requestUserData()
        mUserRequester.requestMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        PersonalActivity.start(mActivity, mUserInfo)
    }

    private fun initAdapter() {
        mMenuList = arrayListOf()
        mAdapter = MultiRecyclerAdapter(context, mMenuList)
            .addItemViewDelegate(CardMenuDelegate())
            .addItemViewDelegate(ListMenuDelegate())
        binding.rvContentView.adapter = mAdapter
    }

    private fun setViewData(userInfo: UserInfoBean) {

        // With an empty LogoUrl the avatar view is left as it was.
        if (!TextUtils.isEmpty(userInfo.LogoUrl)) {
            CommonBindingAdapters.loadCircleImage(binding.ivHeadImg, userInfo.LogoUrl)
        }
        binding.tvName.text =
            if (TextUtils.isEmpty(userInfo.NickName)) "暂无昵称" else userInfo.NickName
        binding.tvAccount.text = if (TextUtils.isEmpty(userInfo.Account)) "" else userInfo.Account
    }
}
