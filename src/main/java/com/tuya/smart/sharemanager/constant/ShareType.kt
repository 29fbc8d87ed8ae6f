package com.tuya.smart.sharemanager.constant

/** The ways to share: WeChat, an app account, SMS, e-mail, copying the text, or any app (more). */
enum class ShareType {
    TYPE_WX, TYPE_APP, TYPE_SMS, TYPE_EMAIL, TYPE_COPY, TYPE_MORE
}
