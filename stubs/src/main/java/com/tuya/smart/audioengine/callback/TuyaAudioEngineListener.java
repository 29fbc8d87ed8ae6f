// Stand-in for the smart-home audio engine (microphone and voice detection), a device that can't be had here (see README).
package com.tuya.smart.audioengine.callback;

public interface TuyaAudioEngineListener {
    void onVoiceDetected();

    void onErrorHappened(int error);

    void onVoiceData(byte[] voiceData, int voiceLength, int vadType);
}
