/*
 * Describes one fee line, with its amount and dates kept as strings.
 */
package com.brirador.common.model

data class FeeItem(
    val ChargeId: String,
    val Name: String,
    val Desc: String,
    val Amount: String,
    val SDate: String,
    val TDate: String,
    val ObjectId: String,
    val ObjectName:String
)
