/*
 * Implements IChatModel with every listening, permission and destroy callback left empty.
 */
package com.tuya.smart.speech.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.speech.api.model.IChatModel;

public class ChatModel extends BaseModel implements IChatModel {

    public ChatModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
    }

    public ChatModel(Context context) {
        super(context);
    }

    @Override
    public void startListen() {

    }

    @Override
    public void stopListen() {

    }

    @Override
    public void cancelListen() {

    }

    /**
     * Returns null even when a SafeHandler was passed to the constructor, so callers cannot get a
     * handler from here.
     */
    @Override
    public SafeHandler getHandler() {
        return null;
    }

    @Override
    public void noPermission() {

    }

    @Override
    public void onDestroy() {

    }
}
