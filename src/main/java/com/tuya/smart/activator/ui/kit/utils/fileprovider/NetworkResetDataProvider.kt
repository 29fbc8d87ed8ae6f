package com.tuya.smart.activator.ui.kit.utils.fileprovider

/** What a pairing page shows for a link mode: the full description and the picture's address. */
interface NetworkResetDataProvider {
    fun getFullDesc(linkMode: Int): String

    fun getFullIconUrl(linkMode: Int): String
}
