/*
 * Carries the current and new phone numbers plus a verification code.
 */
package com.brirador.common.bean.user

data class UpdatePhoneReq(val newMobilePhone : String,
                          val mobilePhone : String,
                          val verifyCode : String)
