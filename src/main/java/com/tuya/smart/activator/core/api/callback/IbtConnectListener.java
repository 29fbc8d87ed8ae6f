package com.tuya.smart.activator.core.api.callback;

/** The end of a classic Bluetooth bonding: success once the bond is made, else the error. */
public interface IbtConnectListener {
    void success();

    void error(String code, String msg);
}
