/*
 * Bundles one account's contact, precinct, service-call and count fields into an immutable data
 * class. Its equals, hashCode, toString and copy are generated from all twenty-four constructor
 * properties.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Every property is read-only and non-null. The numeric ones, IDs included, are Double, so a
 * CustomerID of 12 prints as 12.0.
 */
data class UserInfoBean(
    val Account: String,
    val ActivityOnTime: Boolean,
    val Birthday: String,
    val CompanyCall: String,
    val ComplaintCount: Double,
    val CustomerID: Double,
    val ExpressOrderCount: Double,
    val Flows: List<Flow>,
    val LogoUrl: String,
    val MaintenanceCount: Double,
    val MobilePhone: String,
    val NickName: String,
    val OwnerID: Double,
    val OwnerName: String,
    val PraiseCount: Double,
    val PrecinctID: Double,
    val PrecinctName: String,
    val ServiceCall: String,
    val ServiceCallLogo: String,
    val SexName: String,
    val Status: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean,
    val IDCardNo: String
) : BaseCustomViewModel()
