/*
 * Carries a fee query result: a result flag, an error message and the fee items.
 */
package com.brirador.common.model

data class EsFeeResponse(
    val Result: String,
    val ErrorMesage: String,
    val data: List<FeeItem>
)
