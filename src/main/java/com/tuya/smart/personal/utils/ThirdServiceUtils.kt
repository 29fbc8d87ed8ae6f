package com.tuya.smart.personal.utils

import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.loginapi.LoginUserService
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean

/** The third-party services row's actions: a trial user completes the account first; a service opens its web page. */
object ThirdServiceUtils {
    /** False when no login service is registered. */
    val isTemporaryUser: Boolean
        get() = loginService()?.isTemporaryUser ?: false

    fun gotoCompleteUserInfoViewController(context: Context) {
        loginService()?.gotoCompleteUserInfoViewController(context)
    }

    fun jumpThirdService(service: SingleServiceBean, context: Context) {
        val bundle = Bundle()
        bundle.putString("Uri", service.url)
        UrlRouter.execute(UrlRouter.makeBuilder(context, "tuyaweb", bundle))
    }

    private fun loginService(): LoginUserService? =
        MicroContext.getServiceManager().findServiceByInterface<LoginUserService>(LoginUserService::class.java.name)
}
