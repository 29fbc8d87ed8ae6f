/*
 * Handles taps on the "My" page menu and supplies that page's menu list from `myPageRepository`.
 * `executeMenuBean` runs in a fixed order: it applies a temporary-user gate for some tags, logs an
 * analytics event, clears the red dot, resolves the target URI and routes to it. The login service
 * is looked up through `MicroContext` on each use, so a missing service makes the user count as
 * non-temporary and turns the redirect into a no-op.
 */
package com.tuya.smart.personal.data

import android.content.Context
import android.text.TextUtils
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.loginapi.LoginUserService
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personal.RouterConstants
import com.tuya.smart.personal.utils.StatUtils
import com.tuya.smart.personalsdk.usecase.ITuyaMyPageUseCase
import com.tuyasmart.stencil.bean.MenuBean
import com.tuyasmart.stencil.utils.UmengHelper
import java.util.ArrayList

class TuyaDefaultMyUseCase(context: Context) : ITuyaMyPageUseCase {

    /**
     * A menu with an empty tag does nothing at all. An example: tag "help" for a temporary user
     * opens the complete-info screen and returns, skipping the event, the red-dot reset and
     * routing. With eventName "event_x" the event goes to `UmengHelper`, while "x" goes to
     * `StatUtils`.
     */
    override fun executeMenuBean(menu: MenuBean) {
        if (!TextUtils.isEmpty(menu.tag)) {
            when (menu.tag) {
                "help", "moreService" -> {
                    // Temporary users have to complete their account before opening these pages
                    if (isTemporaryUser) {
                        gotoCompleteUserInfoViewController()
                        return
                    }
                }
            }
            val eventName = menu.eventName

            if (!TextUtils.isEmpty(eventName)) {
                if (eventName.startsWith("event_")) {
                    UmengHelper.event(mContext, eventName)
                } else {
                    StatUtils.event(eventName)
                }
            }
            if (menu.isNeedShowRedDot) {
                menu.isNeedShowRedDot = false
            }

            // The menu's own uri is the default target, and the verify icon can replace it below.
            var url: String? = menu.uri
            val icon = menu.icon
            if (!TextUtils.isEmpty(icon) && icon == "personal_me_verify") {
                // `user!!` throws when no user is logged in. A user with no mobile goes to the
                // bind page, and one with a mobile goes to the change page.
                val user = TuyaHomeSdk.getUserInstance().user
                url = if (TextUtils.isEmpty(user!!.mobile)) {
                    RouterConstants.getUri("bind_cellphone")
                } else {
                    RouterConstants.getUri("bind_cellphone_change")
                }
            }
            // A menu with no uri, and no verify override, ends here after its event and red-dot
            // handling.
            if (TextUtils.isEmpty(url)) {
                return
            }
            UrlRouter.execute(mContext, url)
        }
    }

    private val mContext: Context
    val myPageRepository: IMyPageRepository = MyPageRepositoryImpl()
    override fun getMenuList(): ArrayList<MenuBean> {
        return myPageRepository.menuList
    }

    init {
        mContext = context
    }

    /**
     * Looked up anew on each read rather than cached.
     */
    private val isTemporaryUser: Boolean
        get() {
            val loginUserService =
                MicroContext.getServiceManager().findServiceByInterface<LoginUserService>(LoginUserService::class.java.name)
            return loginUserService?.isTemporaryUser ?: false
        }

    private fun gotoCompleteUserInfoViewController() {
        val loginUserService =
            MicroContext.getServiceManager().findServiceByInterface<LoginUserService>(LoginUserService::class.java.name)
        loginUserService?.gotoCompleteUserInfoViewController(mContext)
    }
}
