/*
 * Groups module parameters; showCount may be null, and noticeCategory and templateId default to
 * empty.
 */
package com.brirador.common.bean.home

data class ModuleDataReq(
    val componentCode: String,
    val noticeCategory: String = "",
    val authFlag: Int,
    val showCount: Int?,
    val templateId: String =""
)
