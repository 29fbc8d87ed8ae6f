package com.brirador.common.model.user

/**
 * @describe 用户可用奖励信息响应实体
 *
 */

data class RewardsInfoResponse(
    val totalBeanAmount: Int,
    val totalPoint: Int,
    val totalCoupons: Int
)
