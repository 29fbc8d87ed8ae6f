/*
 * Follows the Bluetooth unlock command's pattern, but without a count. The device id is fixed at
 * construction, the effect and expiry times and the callback come from setters, and execute hands
 * them, with getToken's value, to the inherited createUnlockFaceWave. Unset times pass as 0 and an
 * unset callback as null.
 */
package com.cynonex.weiju.command.wave;

import android.content.Context;

import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

public class CreateUnlockFaceWaveCommand extends BaseCommand {

    private InfoCallback<CreateUnlockFaceWaveInfo> callback;
    private String deviceId;
    private long effectTime;
    private long expiredTime;

    public CreateUnlockFaceWaveCommand(Context ctx, String deviceId) {
        super(ctx);
        this.deviceId = deviceId;
    }

    @Override
    protected void execute() {
        createUnlockFaceWave(context, getToken(), deviceId, effectTime, expiredTime, callback);
    }

    public void setCallback(InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        this.callback = callback;
    }

    public void setEffect_time(long effectTime) {
        this.effectTime = effectTime;
    }

    public void setExpired_time(long expiredTime) {
        this.expiredTime = expiredTime;
    }
}
