package com.brirador.user.domain

/**
 * The user info data.
 */
data class UserInfo(
    val logoUrl: String,//头像
    val nickName: String,//昵称
    val account: String,//系统号
    val status: String,
    val phoneNumber: String,//联系电话
    val sexName: String//性别
)
