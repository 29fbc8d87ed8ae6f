/*
 * Shows the about page: a title, the installed app version, and four labels that each hand one
 * AgreementType to a shared AgreementLinkAssist. The helper is built in initData and only read by
 * the click listeners, so it must exist before the first tap.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.user.databinding.UserActivityAboutBinding

class AboutActivity : BaseViewBindingActivity<UserActivityAboutBinding>() {

    /**
     * Set in initData; a label tap before that would throw, because the property is lateinit.
     */
    private lateinit var linkAssist: AgreementLinkAssist

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_about
    }

    override fun initView() {
        titleBar.setTitle("关于我们")
        // Reads the version name of this app's own package and adds a V prefix, so version name
        // 1.2.0 shows as V1.2.0.
        binding.tvAppVersion.text = "V${AppUtils.getAppVersionName(AppUtils.getAppPackageName())}"
    }

    override fun initData() {
        linkAssist = AgreementLinkAssist(this);
    }

    override fun initListener() {
        super.initListener()
        binding.tvUserAgreement.setOnClickListener {
            linkAssist.setAction(AgreementType.USER_AGREEMENT)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            linkAssist.setAction(AgreementType.PRIVACY_POLICY)
        }
        binding.tvShopAgreement.setOnClickListener {
            linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
        }
        binding.tvServiceDesc.setOnClickListener {
            linkAssist.setAction(AgreementType.SERVICE_DESC)
        }
    }

    override fun isAddState(): Boolean {
        return false;
    }
}
