package com.tuya.smart.activator.ui.body.ui.contract

/** The Wi-Fi accessory page and what its presenter tells it. */
interface WifiAccessoryContract {
    interface View {
        /** Shows or hides the "not connected? help" link. */
        fun showHelpVisibility(visibility: Int)
    }
}
