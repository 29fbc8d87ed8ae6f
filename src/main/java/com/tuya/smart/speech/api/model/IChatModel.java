package com.tuya.smart.speech.api.model;

import com.tuya.smart.android.common.utils.SafeHandler;

/** Listens for one utterance and reports it, by result code, to the presenter's handler. */
public interface IChatModel {
    void startListen();

    void stopListen();

    void cancelListen();

    SafeHandler getHandler();

    void noPermission();

    void onDestroy();
}
