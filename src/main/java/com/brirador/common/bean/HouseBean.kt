/*
 * Describes one house entry as a data class with its address, owner, precinct identifiers and
 * names, status and flags, and makes it usable wherever a BaseCustomViewModel is expected.
 */
package com.brirador.common.bean

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Generated equals, hashCode and copy cover every constructor field; houseThirdIds is the only
 * mutable field, and houseThirdId is the only argument callers may omit.
 */
data class HouseBean(
    val ActivityOnTime: Boolean,
    val Address: String,
    val AddressID: String,
    val CustomerID: String,
    val HouseID: Long,
    val HouseName: String,
    val IdentityType: Int,
    val IsDefault: Int,
    val OwnerName: String,
    val PrecinctHouseID: Long,
    val PrecinctID: Long,
    val PrecinctName: String,
    val PrecinctShortName: String,
    val PrecinctUUID: String,
    val RepairServices: String,
    val Status: String,
    val ticket: String,
    val StatusName: String,
    val needLimit: Boolean,
    val reminder: String,
    val useReportConfig: Boolean,
    val precinctThirdId: String,
    val customerThirdId: String,
    val houseThirdId: String = "",
    var houseThirdIds: String
) : BaseCustomViewModel()
