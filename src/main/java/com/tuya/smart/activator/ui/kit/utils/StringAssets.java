package com.tuya.smart.activator.ui.kit.utils;

/** The pairing kit's settings from its asset file; each is null when the file does not give it. */
public class StringAssets {
    /** The Wi-Fi names (separated by "|") that devices' own hotspots start with. */
    private String ap_mode_ssid;

    public String getAp_mode_ssid() {
        return ap_mode_ssid;
    }

    public void setAp_mode_ssid(String ap_mode_ssid) {
        this.ap_mode_ssid = ap_mode_ssid;
    }
}
