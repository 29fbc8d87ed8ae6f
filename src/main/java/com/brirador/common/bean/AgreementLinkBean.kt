/*
 * Holds one agreement link entry from the server; getUrlByType returns Url for any Type, since
 * every branch of its when, else included, yields that same field.
 */
package com.brirador.common.bean

import com.brirador.common.contract.BaseCustomViewModel

data class AgreementLinkBean(
        val ActivityOnTime:Boolean,
        val Name:String,
        val PicUrl:String,
        val Type:Int,
        val Url:String,
        val needLimit: Boolean,
        val useReportConfig: Boolean
) : BaseCustomViewModel() {
    fun getUrlByType(): String{
        // For example, Type 7 falls to else and still gets Url.
        return when (Type) {
            1 -> Url
            2 -> {
                Url
            }
            3 -> {
                Url
            }
            4 -> {
                Url
            }
            5 -> {
                Url
            }
            9 -> {
                Url
            }
            else -> Url
        }
    }
}
