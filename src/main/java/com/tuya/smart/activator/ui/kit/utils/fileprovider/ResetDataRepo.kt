package com.tuya.smart.activator.ui.kit.utils.fileprovider

import com.tuya.smart.activator.device.list.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.kit.R
import com.tuya.smart.sdk.TuyaSdk

/** The link modes' texts and pictures, from the module's resources; a mode without its own has none. */
object ResetDataRepo {
    fun dataProvider(): NetworkResetDataProvider = object : NetworkResetDataProvider {
        override fun getFullDesc(linkMode: Int): String =
            if (linkMode == ConfigModeEnum.WA.type) TuyaSdk.getApplication().getString(R.string.ty_activator_accessory_desc) else ""

        override fun getFullIconUrl(linkMode: Int): String =
            if (linkMode == ConfigModeEnum.WA.type) "res:///" + R.drawable.activator_wifi_accessory else ""
    }
}
