package com.cynonex.weiju.command.unlock;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;

/**
 * Stand-in for the Weiju SDK's cloud unlock (cloud client): the cloud opens a community's door.
 */
public class CloudUnlockCommand extends BaseCommand {
    private final int cid;
    private final String deviceCode;
    private final String apartmentId;
    private CommandCallback callback;

    public CloudUnlockCommand(Context context, int cid, String deviceCode, String apartmentId) {
        super(context);
        this.cid = cid;
        this.deviceCode = deviceCode;
        this.apartmentId = apartmentId;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback == null) {
            return;
        }
        if (WeijuCloud.unlock(cid, deviceCode)) {
            callback.onSuccess();
        } else {
            callback.onFailure(new CommandError(404, "no door " + deviceCode));
        }
    }
}
