/*
 * Turns a clickable item described by Actionable into an ActionBean that names a navigation type
 * and its target. defineOnClickAction checks the target type first, then the mini-program ids,
 * then the element code via parseMenu, and finally the URLs via toWebPage. Payment entries go to
 * toChargePayPage, which appends the stored house data as JSON to the configured URL, or returns
 * the native pay screen when no URL is set.
 */
package com.brirador.common.model

import android.text.TextUtils
import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.common.ActionBean
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.web.Data
import com.brirador.common.bean.web.H5ChargePayInfo
import com.brirador.common.global.LocalManager
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.UrlUtils

class ActionCreator {
    fun defineOnClickAction(data: Actionable): ActionBean {
        // The target type wins over everything else, so type 5 gives COMMUNITY even when a code or
        // URL is also configured.
        return when (data.actionTargetType()) {
            5 -> ActionBean(ActionType.COMMUNITY, "")
            1 -> ActionBean(ActionType.WX_MINI_APP, "")
            else -> {
                // Both ids must be non-empty; one alone falls through to the code and URL checks.
                if (!TextUtils.isEmpty(data.actionMiniProgramAppId()) && !TextUtils.isEmpty(data.actionMiniProgramUsername())) {
                    return ActionBean(ActionType.WX_MINI_APP, "")
                }
                if (!TextUtils.isEmpty(data.actionElementCode())) {
                    return parseMenu(data)
                } else toWebPage(data)
            }
        }
    }

    /**
     * Unknown codes, and OTHER entries not named 缴费记录, fall back to the web link handling.
     */
    private fun parseMenu(data: Actionable): ActionBean {
        val code = data.actionElementCode()
        return when (code) {
            "MY_COMMUNITY" -> ActionBean(ActionType.MY_COMMUNITY, "native")
            "PUBLIC_MONITOR" -> ActionBean(ActionType.PUBLIC_MONITOR, "native")
            "ABOUT_US" -> ActionBean(ActionType.ABOUT_US, "native")
            "SMART_HOME" -> ActionBean(ActionType.SMART_HOME, "native")
            "MORE" -> ActionBean(ActionType.MORE, "native")
            "PAY" -> toChargePayPage(data)
            "OTHER" -> {
                if (data.actionElementName() == "缴费记录") {
                    toChargePayPage(data)
                } else {
                    return toWebPage(data)
                }
            }

            else -> toWebPage(data)
        }
    }

    private fun toWebPage(data: Actionable): ActionBean {
        // The external URL takes priority over the internal one.
        return if (!TextUtils.isEmpty(data.actionExternalUrl())) {
            ActionBean(ActionType.WEB_URL, UrlUtils.urlWithParam(data.actionExternalUrl()).toString())
        } else if (!TextUtils.isEmpty(data.actionInternalUrl())) {
            ActionBean(ActionType.WEB_URL_PARAM, UrlUtils.urlWithParam(data.actionInternalUrl()).toString())
        } else {
            ActionBean(ActionType.UNKNOWN, "菜单未配置")
        }
    }

    private fun toChargePayPage(data: Actionable): ActionBean {
        // The OTHER entry named 缴费记录 also reaches here and is flagged as a group member request.
        val isGroupMember = data.actionElementCode() != "PAY"
        var externalUrl = getPayUrl(data)
        if (externalUrl.isEmpty()) {
            return ActionBean(ActionType.PAY, "native")
        } else {
            val houseBean = LocalManager.getInstance().houseInfo
            // Without stored house info, a configured URL is not used and control drops to the
            // UNKNOWN result below.
            if (houseBean != null) {
                // The BT package sends third-party house and precinct ids plus the username, while
                // other packages send the local ids as strings.
                val data = if (PackageUtils.isPackageBT()) Data(
                    "", houseBean.CustomerID ?: "",
                    CustomerName = houseBean.OwnerName,
                    HouseID = houseBean.houseThirdIds,
                    PrecinctID = houseBean.precinctThirdId, null,
                    null, null, null, isGroupMember,
                    LocalManager.getInstance().username
                ) else Data(
                    "", houseBean.CustomerID ?: "",
                    houseBean.OwnerName, "${houseBean.HouseID}",
                    "${houseBean.PrecinctHouseID}", null, null, null, null,
                    isGroupMember, null
                )
                externalUrl = UrlUtils.normalizeUrl(externalUrl)
                val json = GsonUtils.toJson(H5ChargePayInfo(data))
                val finalUrl = "${externalUrl}Request=${json}&OwnerID=${LocalManager.getInstance().ownerId}"
                return ActionBean(ActionType.PAY, finalUrl)
            }
        }

        return ActionBean(ActionType.UNKNOWN, "菜单未配置")
    }

    private fun getPayUrl(data: Actionable): String {
        // An empty result here means that neither URL is set.
        return if (TextUtils.isEmpty(data.actionExternalUrl())) {
            data.actionInternalUrl()
        } else {
            data.actionExternalUrl()
        }
    }
}
