package com.cynonex.weiju.info.unlock;

/**
 * Stand-in for the Weiju SDK's face-wave unlock credential (cloud client).
 */
public class CreateUnlockFaceWaveInfo {
    private final String deviceId;
    private final String key;
    private final long effectTime;
    private final long expiredTime;

    public CreateUnlockFaceWaveInfo(String deviceId, String key, long effectTime, long expiredTime) {
        this.deviceId = deviceId;
        this.key = key;
        this.effectTime = effectTime;
        this.expiredTime = expiredTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKey() {
        return key;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
