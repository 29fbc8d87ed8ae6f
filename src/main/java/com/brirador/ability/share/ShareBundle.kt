/*
 * Mutable holder for share content; type defaults to the wildcard MIME type and the other strings
 * to empty.
 */
package com.brirador.ability.share

class ShareBundle {

    var type = "*/*"

    var channels: List<String>? = null // 分享渠道列表

    var title = "" // 分享标题

    var summary = ""

    var targetUrl = ""

    var thumbUrl = ""

    var thumbData: ByteArray? = null

    var appName = ""

    var path = ""

    var userName = ""
}
