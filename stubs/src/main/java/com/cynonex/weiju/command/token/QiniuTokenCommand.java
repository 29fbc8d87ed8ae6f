package com.cynonex.weiju.command.token;

import android.content.Context;

import com.cynonex.weiju.base.BaseCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.QiuniutTokenInfo;

/**
 * Stand-in for the Weiju SDK's photo-upload token query (cloud client).
 */
public class QiniuTokenCommand extends BaseCommand {
    private InfoCallback<QiuniutTokenInfo> callback;

    public QiniuTokenCommand(Context context) {
        super(context);
    }

    public void setCallback(InfoCallback<QiuniutTokenInfo> callback) {
        this.callback = callback;
    }

    @Override
    protected void execute() {
        if (callback != null) {
            callback.onSuccess(new QiuniutTokenInfo("http://127.0.0.1/faces/", getToken() + "-upload"));
        }
    }
}
