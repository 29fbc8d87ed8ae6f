package com.cynonex.weiju.command.voip;

import android.content.Context;

import com.cynonex.weiju.WeijuCloud;
import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.voip.VoipInfo;

/**
 * Stand-in for the Weiju SDK's VoIP account query (cloud client).
 */
public class ObtainVoipInfoCommand extends BaseCommand {
    private InfoCallback<VoipInfo> callback;

    public ObtainVoipInfoCommand(Context context) {
        super(context);
    }

    public void setCallback(InfoCallback<VoipInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback != null) {
            callback.onSuccess(new VoipInfo(WeijuCloud.VOIP_USER, WeijuCloud.VOIP_PASSWORD, WeijuCloud.VOIP_DOMAIN, WeijuCloud.VOIP_PORT));
        }
    }
}
