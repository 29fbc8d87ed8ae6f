package com.cynonex.weiju.command.elevator;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.info.CommandError;

/**
 * Stand-in for the Weiju SDK's elevator call (cloud client): calls a community's elevator group.
 */
public class ElevatorCallCommand extends BaseCommand {
    private final int cid;
    private final String group;
    private final String deviceCode;
    private CommandCallback callback;

    public ElevatorCallCommand(Context context, int cid, String group, String deviceCode) {
        super(context);
        this.cid = cid;
        this.group = group;
        this.deviceCode = deviceCode;
    }

    public void setCallback(CommandCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback == null) {
            return;
        }
        if (WeijuCloud.callElevator(cid, group)) {
            callback.onSuccess();
        } else {
            callback.onFailure(new CommandError(404, "no elevator " + group));
        }
    }
}
