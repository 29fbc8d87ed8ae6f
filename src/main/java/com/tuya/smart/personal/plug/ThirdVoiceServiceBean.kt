/*
 * Holds the data for the third-party service row: title text, icon URL, the services and the
 * layout type. Equality over these lets the view holder skip rebinding an unchanged bean.
 */
package com.tuya.smart.personal.plug

import com.tuya.smart.personal.ui.base.bean.SingleServiceBean
import com.tuya.smart.uispec.list.plug.text.TextBean

class ThirdVoiceServiceBean : TextBean() {
    var itemName: String? = null
    var iconUrl: String? = null
    var list: List<SingleServiceBean>? = null
    var type = ThirdType.NONE

    /**
     * Compares only these four fields; anything inherited from TextBean is ignored, and hashCode
     * uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ThirdVoiceServiceBean
        if (itemName != other.itemName) return false
        if (iconUrl != other.iconUrl) return false
        if (list != other.list) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = itemName?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
