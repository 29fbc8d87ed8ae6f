/*
 * Resolves ITuYaCommunityProvider through ARouter by its interface class, so callers must check
 * for null before calling thirdLoginWithTicket.
 */
package com.brirador.core.router.module.tuyacommunity

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 涂鸦社区模块的服务入口；模块未注册服务时为 null
 */
object TuYaCommunityNav {

    interface ITuYaCommunityProvider : IProvider {
        /**
         * 社区三方登录
         */
        fun thirdLoginWithTicket()
    }

    fun tuYaCommunityProvider(): ITuYaCommunityProvider? =
        ARouter.getInstance().navigation(ITuYaCommunityProvider::class.java)
}
