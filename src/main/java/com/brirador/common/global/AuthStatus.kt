/*
 * Result of WebRoute's house check; desc is toasted only for AUTH_IN_PROGRESS.
 */
package com.brirador.common.global

enum class AuthStatus (val desc: String) {
    NEED_AUTH("此功能需要房产认证"),
    AUTH_IN_PROGRESS("房屋认证申请审核中，请耐心等待~"),
    NO_NEED_AUTH("")
}
