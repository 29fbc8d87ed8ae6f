/*
 * Groups four string parameters; templateId and companyId default to empty.
 */
package com.brirador.common.bean.home

data class GroupMenuReq(
    val showInOverviewFlag: String,
    val componentId: String,
    val templateId: String = "",
    val companyId:String = ""
)
