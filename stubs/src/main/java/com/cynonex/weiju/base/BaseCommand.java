package com.cynonex.weiju.base;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.bluetooth.CreateUnlockBluetoothInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;

/**
 * Stand-in for the Weiju SDK's command base (cloud client): a command runs once against the
 * stand-in cloud (WeijuCloud) with the signed-in user's token.
 */
public abstract class BaseCommand {
    protected Context context;

    public BaseCommand(Context context) {
        this.context = context;
    }

    protected String getToken() {
        return WeijuCloud.TOKEN;
    }

    protected abstract void execute();

    /** Runs the command (WeijuManage.execute). */
    public final void run() {
        execute();
    }

    protected void createUnlockBluetooth(Context ctx, String token, String deviceId, int count, long effectTime,
                                         long expiredTime, InfoCallback<CreateUnlockBluetoothInfo> callback) {
        if (callback == null) {
            return;
        }
        if (deviceId == null || expiredTime < effectTime) {
            callback.onFailure(new CommandError(400, "bad device or time range"));
            return;
        }
        callback.onSuccess(new CreateUnlockBluetoothInfo(deviceId, token + ":" + deviceId + ":" + effectTime, count, effectTime, expiredTime));
    }

    protected void createUnlockFaceWave(Context ctx, String token, String deviceId, long effectTime, long expiredTime,
                                        InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        if (callback == null) {
            return;
        }
        if (deviceId == null || expiredTime < effectTime) {
            callback.onFailure(new CommandError(400, "bad device or time range"));
            return;
        }
        callback.onSuccess(new CreateUnlockFaceWaveInfo(deviceId, token + ":" + deviceId, effectTime, expiredTime));
    }
}
