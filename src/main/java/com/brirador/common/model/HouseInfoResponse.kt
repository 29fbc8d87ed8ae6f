/*
 * Holds one house record tying a customer, address and precinct together with status text and
 * flags; being a data class, it gets generated equality, copy and toString.
 */
package com.brirador.common.model

/**
 * Because every property has a default, HouseInfoResponse() builds an empty record.
 */
data class HouseInfoResponse(
    val ActivityOnTime: Boolean = false,
    val Address: String = "",
    val AddressID: Int = 0,
    val CustomerID: Int = 0,
    val HouseID: Int = 0,
    val HouseName: String = "",
    val IdentityType: Int = 0,
    val IsDefault: Int = 0,
    val OwnerName: String = "",
    val PrecinctHouseID: Int = 0,
    val PrecinctID: Int = 0,
    val PrecinctName: String = "",
    val PrecinctShortName: String = "",
    val PrecinctUUID: String = "",
    val RepairServices: String = "",
    val Status: String = "",
    val StatusName: String = "",
    val needLimit: Boolean = false,
    val reminder: String = "",
    val ticket: String = "",
    val useReportConfig: Boolean = false
)
