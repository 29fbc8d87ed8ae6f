/*
 * Fixed agreement kinds, each pairing a numeric typeId with its page title; the ids skip 4.
 */
package com.brirador.common.bean

/**
 * 协议类型：typeId 对应服务器协议链接（8023）中的 Type，cname 为页面标题
 */
enum class AgreementType(val typeId: Int, val cname: String) {
    USER_AGREEMENT(1, "用户服务协议"),
    SHOP_AGREEMENT(2, "商城服务协议"),
    SERVICE_DESC(3, "服务说明"),
    PRIVACY_POLICY(5, "隐私政策"),
}
