/*
 * Carries customer, house and charge fields; the optional strings default to empty rather than
 * null, and isShowPaidRecord defaults to false.
 */
package com.brirador.common.bean.web

data class Data(
    val ChargeBundleID: String,
    val CustomerID: String,
    val CustomerName: String,
    val HouseID: String,
    val PrecinctID: String,
    val ChargeItemIDs: String? = "",
    val StartDate: String? = "",
    val EndDate: String? = "",
    val UserID: String? = "",
    val isShowPaidRecord: Boolean = false,
    val Mobile: String?=""
)
