/*
 * Requests a Bluetooth unlock for one device. The device id is fixed at construction, and the
 * count, effect and expiry times and the callback come from setters. execute passes all of them,
 * with the token from getToken, to the inherited createUnlockBluetooth. The setters must run
 * before execute, because the values are only read there; any that are unset go through as 0 or
 * null.
 */
package com.cynonex.weiju.command.bluetooth;

import android.content.Context;

import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.bluetooth.CreateUnlockBluetoothInfo;

public class CreateUnlockBluetoothCommand extends BaseCommand {

    private InfoCallback<CreateUnlockBluetoothInfo> callback;
    private String deviceId;
    private int count;
    private long effectTime;
    private long expiredTime;

    public CreateUnlockBluetoothCommand(Context ctx, String deviceId) {
        super(ctx);
        this.deviceId = deviceId;
    }

    @Override
    protected void execute() {
        createUnlockBluetooth(context, getToken(), deviceId, count, effectTime, expiredTime, callback);
    }

    public void setCallback(InfoCallback<CreateUnlockBluetoothInfo> callback) {
        this.callback = callback;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEffect_time(long effectTime) {
        this.effectTime = effectTime;
    }

    public void setExpired_time(long expiredTime) {
        this.expiredTime = expiredTime;
    }
}
