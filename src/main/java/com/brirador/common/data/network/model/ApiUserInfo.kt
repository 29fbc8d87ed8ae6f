/*
 * Holds one user's account record as a network-layer model, with contact, precinct and count
 * fields plus a list of per-house flow entries; both classes are plain immutable data classes with
 * no behaviour of their own.
 */
package com.brirador.common.data.network.model

/**
 * Every property is non-nullable, so each value must be present when an instance is built; IDs and
 * counts are typed as Double rather than integers.
 */
data class ApiUserInfo(
    val Account: String,
    val ActivityOnTime: Boolean,
    val Birthday: String,
    val CompanyCall: String,
    val ComplaintCount: Double,
    val CustomerID: Double,
    val ExpressOrderCount: Double,
    val Flows: List<ApiFlow>,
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
    val useReportConfig: Boolean
) {
    /**
     * Each entry describes one house and has flags named like the outer ActivityOnTime, needLimit
     * and useReportConfig, so it carries its own values for them.
     */
    data class ApiFlow(
        val ActivityOnTime: Boolean,
        val AddressID: Double,
        val HouseID: Double,
        val HouseName: String,
        val OrderContactPhone: String,
        val needLimit: Boolean,
        val useReportConfig: Boolean
    )
}
