package com.cynonex.weiju.info.bluetooth;

/**
 * Stand-in for the Weiju SDK's Bluetooth unlock credential (cloud client).
 */
public class CreateUnlockBluetoothInfo {
    private final String deviceId;
    private final String key;
    private final int count;
    private final long effectTime;
    private final long expiredTime;

    public CreateUnlockBluetoothInfo(String deviceId, String key, int count, long effectTime, long expiredTime) {
        this.deviceId = deviceId;
        this.key = key;
        this.count = count;
        this.effectTime = effectTime;
        this.expiredTime = expiredTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
