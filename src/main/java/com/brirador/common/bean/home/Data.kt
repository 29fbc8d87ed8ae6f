/*
 * Holds one record of string and integer fields and answers each Actionable query by returning one
 * of those fields. Each getter reads its field at call time, so reassigning a var such as
 * transferType or tcode changes what the next call returns. Serializable lets the whole record be
 * passed as one object.
 */
package com.brirador.common.bean.home

import android.text.TextUtils
import com.brirador.common.model.Actionable
import java.io.Serializable

/**
 * Every Int property except localRewardNum and localBadgeNum, and typeCode, has no default and
 * must be supplied. Other strings default to empty, and the two local counters default to -1.
 */
data class Data (
    val appHtmlUrl: String = "",
    val baseUrl: String = "",
    var companyAppId: String = "",
    var iconFullUrl: String = "",
    var iconUrl: String = "",
    var name: String = "",
    val needAuthFlag: Int,
    val orderId: Int,
    val precinctId: Int,
    val ruleValue: String = "",
    var tcode: String = "",
    val transferApplet: Int,
    val transferFullUrl: String = "",
    var transferUrl: String = "",
    val url: String = "",
    val appId: String = "",
    val id: Int,
    val noticeCategory: String = "",
    var originalAppletId: String = "",
    val pictureUrls: String = "",
    val publishDate: String = "",
    val ruleCategory: Int,
    val desc: String = "",
    val typeCode: String,
    val typeName: String = "",
    val precinctName: String = "",
    val count: Int,
    val online: Int,
    val status: Int,
    val startTime: String = "",
    val endTime: String = "",
    val iconSize: Int,
    val bgFullUrl: String = "",
    val bgUrl: String = "",
    val iconCode: String = "",
    val iconType: Int,
    var transferType: Int,
    val payActivity: Int,
    val provinceName: String = "",
    val cityName: String = "",
    val areaName: String = "",
    val housePic: String = "",
    val houseName: String = "",
    val keyword: String = "",
    val houseAddress: String = "",
    val appletAppId: String = "",
    val originalAppletAppId: String = "",
    val appletAppUrl: String = "",
    val h5Url: String = "",
    val urlType: Int,
    val appid: String = "",
    val applicationType: String = "",
    val createTime: String = "",
    val createUserId: Int,
    val iconName: String = "",
    val iconShowType: Int,
    val interviewNum: Int,
    val serviceType: String = "",
    val showInOverview: Int,
    val iconContent: String = "",
    var localHomeGroup: Int,
    var localRewardNum: Int = -1,
    var localBadgeNum: Int = -1
): Serializable,
    Actionable {
    /**
     * 后台跳转类型
     */
    override fun actionTargetType(): Int {
        return transferType
    }

    override fun actionInternalUrl(): String {
        return appHtmlUrl
    }

    // The mini program app id comes from companyAppId, not from appId, appid or appletAppId.
    override fun actionMiniProgramAppId(): String {
        return companyAppId
    }

    // The username comes from originalAppletId, not from originalAppletAppId.
    override fun actionMiniProgramUsername(): String {
        return originalAppletId
    }

    override fun actionElementCode(): String {
        return tcode
    }

    override fun actionElementName(): String {
        return name
    }

    // First non-empty of h5Url, url, transferFullUrl
    override fun actionExternalUrl(): String {
        // TextUtils.isEmpty treats both null and "" as empty but not whitespace. For example,
        // h5Url "" and url "a" gives "a", while h5Url " " wins over url.
        return if (!TextUtils.isEmpty(h5Url)) {
            h5Url
        } else if (!TextUtils.isEmpty(url)) {
            url
        } else if (!TextUtils.isEmpty(transferFullUrl)) {
            // If all three fields are empty, the result is the empty string rather than null.
            transferFullUrl
        } else {
            ""
        }
    }

    // The path comes from the mutable transferUrl, not from transferFullUrl.
    override fun actionMiniProgramPath(): String {
        return transferUrl
    }

    override fun needAuthFlag(): Int {
        return needAuthFlag
    }
}
