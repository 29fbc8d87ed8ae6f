/*
 * Holds two fixed codes whose defaults apply unless callers pass their own.
 */
package com.brirador.common.bean.web

data class Head(
    val NWCode: String = "o2oapp",
    val NWPartner: String = "000001"
)
