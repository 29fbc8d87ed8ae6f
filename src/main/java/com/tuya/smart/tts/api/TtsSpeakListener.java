package com.tuya.smart.tts.api;

/** The progress of one spoken reply. */
public interface TtsSpeakListener {
    void onStart();

    void onEnd();

    void onError();
}
