/*
 * Routes a tapped menu Actionable to a web page, a native screen or a mini program, and checks
 * house authentication before any route. The four-argument startWebPage does the work: it calls
 * checkIdentity with the item's needAuthFlag, and it dispatches on the action type only when the
 * result is NO_NEED_AUTH. The shorter overloads pass an empty list for the MORE route and, for
 * web-URL types, a default listener that opens BrowserActivity. checkIdentity reads the house
 * records and precinct id held by LocalManager. startIdentity shows a confirm dialog, and
 * confirming it opens the authentication page.
 */
package com.brirador.common.global

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.ability.Ability
import com.brirador.common.R
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.utils.ToastUtil

object WebRoute {

    const val TYPE_PAY = "PAY" //支付
    const val TYPE_MORE = "MORE" //更多
    const val TYPE_OTHER = "OTHER" //其他
    const val TYPE_SMART_HOME = "SMART_HOME" //智能家居-涂鸦智能
    const val PUBLIC_MONITOR = "PUBLIC_MONITOR" //公共监控
    const val TYPE_MY_COMMUNITY = "MY_COMMUNITY" //我的小区
    const val TYPE_ABOUT_US = "ABOUT_US" //关于我们

    const val TYPE_MY_ADDRESS = "ADDRESS" //地址

    // 房屋认证H5地址
    private const val HOUSE_URL = "O2OH5/dist/index.html#/subPackages/selectCity/index"
    /**
     * startIdentity uses this path instead of HOUSE_URL when PackageUtils.isPackageBT() is true.
     * Each path is appended as it stands after the part of the server URL that comes before
     * "property-service".
     */
    private const val HOUSE_MD_URL = "/O2OH5/index.html#/subPackagesA/HJMyestate/index"
    /**
     * 跳转H5 or 原生，结合need_auth_flag 判断是否需要验证
     */
    fun startWebPage(context: Context, data: Actionable, listener: OnWebPageListener) {
        // Passes an empty list, so a MORE action that goes through this overload opens the service
        // menu with no items.
        startWebPage(context, data, listOf(), listener)
    }

    /**
     * 跳转H5 or 原生，结合need_auth_flag 判断是否需要验证
     */
    fun startWebPage(context: Context, data: Actionable) {
        // The default listener opens BrowserActivity with the action value and the element name.
        startWebPage(context, data, object : OnWebPageListener {
            override fun action(data: Actionable) {
                val action = data.action
                BrowserActivity.start(context, action.value, data.actionElementName())
            }

        })
    }

    /**
     * 跳转H5 or 原生，结合need_auth_flag 判断是否需要验证
     * @param dataList 更多的list集合，点击更多页面传递的menuList
     */
    fun startWebPage(context: Context, data: Actionable, dataList: List<Actionable>, listener: OnWebPageListener) {
        // Authentication runs before any dispatch. NEED_AUTH shows the authentication dialog and
        // AUTH_IN_PROGRESS only shows a toast, so no route opens in either case.
        val status = checkIdentity(data.needAuthFlag())
        when (status) {
            AuthStatus.NEED_AUTH -> startIdentity(context)
            AuthStatus.AUTH_IN_PROGRESS -> ToastUtil.show(status.desc)
            else -> {
                val action = data.action
                when (action.type) {
                    // Both web-URL types go to the listener unchanged, so the caller decides how
                    // the page opens.
                    ActionType.WEB_URL,
                    ActionType.WEB_URL_PARAM -> {
                        listener.action(data)
                    }
                    ActionType.PAY -> {//缴费
                        // The value "native" opens the native bill screen in mode 1. Any other
                        // value is treated as a URL and opened in the browser with an extra
                        // "android" argument.
                        if (action.value == "native") {
                            ARouter.getInstance()
                                .build("/charge/Bill")
                                .withInt("extra_mode", 1)
                                .navigation()
                        } else {
                            BrowserActivity.start(context, action.value, data.actionElementName(), "android")
                        }
                    }
                    ActionType.MORE -> {
                        ARouter.getInstance()
                            .build("/home/ServiceMenu")
                            .withSerializable("menu_list", dataList.toCollection(ArrayList()))
                            .navigation()
                    }
                    ActionType.WX_MINI_APP -> {
                        // The app launches only when both the app id and the username are
                        // non-empty. Otherwise each missing value shows its own toast, so two
                        // toasts appear when both are missing.
                        if (!TextUtils.isEmpty(data.actionMiniProgramAppId()) && !TextUtils.isEmpty(data.actionMiniProgramUsername())) {
                            Ability.gotoWxMiniApp(
                                data.actionMiniProgramAppId(),
                                UrlUtils.urlWithParam(data.actionMiniProgramPath()).toString(),
                                data.actionMiniProgramUsername()
                            )
                        } else {
                            if (TextUtils.isEmpty(data.actionMiniProgramAppId())) {
                                ToastUtil.show("小程序信息配置有误，companyAppId 不存在")
                            }

                            if (TextUtils.isEmpty(data.actionMiniProgramUsername())) {
                                ToastUtil.show("小程序信息配置有误，originalAppletId 不存在")
                            }
                        }
                    }
                    ActionType.SMART_HOME-> {
                        ARouter.getInstance().build("/tuya/TuYaHome").navigation()
                    }
                    ActionType.PUBLIC_MONITOR -> {
                        // The two package checks are separate ifs. When neither holds, nothing
                        // opens; when both hold, both routes start.
                        if (PackageUtils.isPackageLX()) {
                            ARouter.getInstance().build("/tuya/TuYaCommunityPublic").navigation()
                        }
                        if (PackageUtils.isPackageXNY()) {
                            //海康公共监控
                            ARouter.getInstance().build("/hik/hik_public").navigation()
                        }
                    }
                    ActionType.MY_COMMUNITY -> {
                        ARouter.getInstance().build("/home/CitySelect").navigation()
                    }

                    ActionType.ABOUT_US -> {
                        ARouter.getInstance().build("/user/About").navigation()
                    }
                    // UNKNOWN and COMMUNITY only show a toast. Any other type reaches the empty
                    // branch and does nothing.
                    ActionType.UNKNOWN->{
                        ToastUtil.show("菜单未配置")
                    }

                    ActionType.COMMUNITY -> {
                        ToastUtil.show("功能待开发")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 跳转到房产认证H5页面
     * @param context
     */
    fun startIdentity(context: Context) {
        // The dialog has an empty title. The trailing lambda runs only when the user confirms.
        XPopup.Builder(context)
            .asConfirm(
                "",
                context.getString(R.string.common_identity_tip)
            ) {
                BrowserActivity.start(
                    context,
                    UrlUtils.urlWithParam(
                        "${LocalManager.getInstance().serverUrl.split("property-service")[0]}${if (PackageUtils.isPackageBT()) HOUSE_MD_URL else HOUSE_URL}"
                    ).toString()
                )
            }
            .show()
    }

    /**
     * 判断是否需要认证
     * @param needAuthFlag 为1时需要校验房产认证状态，其他值无需认证
     */
    fun checkIdentity(needAuthFlag: Int): AuthStatus {
        // Any flag other than 1 skips the lookup and returns NO_NEED_AUTH.
        if (needAuthFlag == 1) {
            val houseInfo = LocalManager.getInstance().houseInfo
            // When there is no current house, the list is scanned for an entry in the current
            // precinct with Status "0". Finding one means review is pending. Otherwise the result
            // is NEED_AUTH, which is also the result for an empty list.
            if (houseInfo == null) {
                val houseInfoList = LocalManager.getInstance().houseInfoList
                if (houseInfoList.isEmpty()) {
                    return AuthStatus.NEED_AUTH
                } else {
                    for (house in houseInfoList) {
                        val pid = LocalManager.getInstance().precinctId
                        if (pid == house.PrecinctID) {
                            if (house.Status == "0") {
                                return AuthStatus.AUTH_IN_PROGRESS
                            }
                        }
                    }
                }
                return AuthStatus.NEED_AUTH
            } else {
                // "1" is the only Status that passes and "0" means pending. "2" or any other value
                // needs authentication.
                when (houseInfo.Status) {
                    "0"-> return AuthStatus.AUTH_IN_PROGRESS
                    "1"-> return AuthStatus.NO_NEED_AUTH
                    "2"-> return AuthStatus.NEED_AUTH
                }
                return AuthStatus.NEED_AUTH
            }
        }
        return AuthStatus.NO_NEED_AUTH
    }


}
