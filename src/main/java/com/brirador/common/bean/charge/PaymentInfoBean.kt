package com.brirador.common.bean.charge

import java.io.Serializable

/**
 * 下单（5102）所需的缴费信息
 */
data class PaymentInfoBean(
    val contractNo: String = "",
    val payAmount: String = "",
    val subject: String = "",
    val precinctShortName: String = "",
    val orderAddress: String = "",
    val precinctId: Int = 0
) : Serializable
