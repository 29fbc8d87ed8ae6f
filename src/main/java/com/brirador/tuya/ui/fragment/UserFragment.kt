/*
 * Shows the current user's profile page with a status bar and title bar added by the base class.
 * Loading data sends a user info request keyed by the owner and precinct ids from LocalManager. On
 * success only the first returned record is shown, and an empty list produces a toast instead. The
 * home and message rows open Tuya router pages by their route names.
 */
package com.brirador.tuya.ui.fragment

import android.text.TextUtils
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.core.base.fragment.BaseViewBindingFragment
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentUserBinding
import com.orhanobut.logger.Logger
import com.tuya.smart.api.router.UrlBuilder
import com.tuya.smart.api.router.UrlRouter

class UserFragment : BaseViewBindingFragment<TuyaFragmentUserBinding>() {

    companion object {
        fun newInstance() = UserFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_user
    }

    override fun isAddStatusBar(): Boolean {
        return true
    }

    override fun isAddTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()

        titleBar.setTitle("智能家居")
    }

    override fun initData() {
        super.initData()

        // Each initData call issues one network request, and the request's callbacks drive the
        // content or failure state.
        loadUserData()

    }

    override fun initListener() {
        super.initListener()

        binding.vidHomeTv.setOnClickListener {
            UrlRouter.execute(UrlRouter.makeBuilder(requireContext(), "family_manage"))
        }

        binding.vidMessageTv.setOnClickListener {
            UrlRouter.execute(UrlBuilder(requireContext(), "messageCenter"))
        }
    }

    private fun loadUserData() {
        ApiRetrofit.getInstance().loadUserData(
            LocalManager.getInstance().ownerId.toString(),
            LocalManager.getInstance().precinctId.toString()
        )
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<UserInfoBean>>() {
                override fun onSuccess(t: List<UserInfoBean>) {
                    // Content state is shown before the emptiness check, so an empty result still
                    // leaves the content view visible with a toast.
                    showContent()
                    if (t.isEmpty()) {
                        showToast("用户信息为空")
                    } else {
                        setViewData(t[0])
                    }
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")

                    // The failure text joins the error code and the throwable message with a
                    // hyphen, and the same string is logged.
                    showFailure("$errorCode-${throwable.message}")
                }

            })

    }

    private fun setViewData(userInfo: UserInfoBean) {

        // The avatar is only loaded for a non-empty URL, so an empty one leaves the view's current
        // image in place.
        if (!TextUtils.isEmpty(userInfo.LogoUrl)) {
            CommonBindingAdapters.loadCircleImage(binding.vidIv, userInfo.LogoUrl)
        }
        // Empty or null nicknames fall back to a placeholder label, while an empty account clears
        // the phone text.
        binding.vidNameTv.text =
            if (TextUtils.isEmpty(userInfo.NickName)) "暂无昵称" else userInfo.NickName
        binding.vidPhoneTv.text = if (TextUtils.isEmpty(userInfo.Account)) "" else userInfo.Account

    }

}
