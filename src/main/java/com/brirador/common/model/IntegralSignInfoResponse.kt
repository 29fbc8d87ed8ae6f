/*
 * Carries this month's sign-in days, the total points and whether today is signed in, with each
 * property mapped from a snake_case key through Gson's @SerializedName.
 */
package com.brirador.common.model

import com.google.gson.annotations.SerializedName

data class IntegralSignInfoResponse(
    @SerializedName("sign_days_month_number")
    val signDaysMonthNumber: String, // 签到天数
    @SerializedName("point_total")
    val pointTotal: String, // 积分数
    @SerializedName("signed_in_today")
    val signedInToday: Boolean // 是否今天签到
)
