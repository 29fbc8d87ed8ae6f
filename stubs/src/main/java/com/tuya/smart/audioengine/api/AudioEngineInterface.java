// Stand-in for the smart-home audio engine (microphone and voice detection), a device that can't be had here (see README).
package com.tuya.smart.audioengine.api;

import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;

/** Voice activity detection over the microphone: 0 is success for each call that answers a number. */
public interface AudioEngineInterface {
    void enableDebug(boolean enable);

    int initVADEngine(int sampleRate, short channels, int vadLevel, int maxSpeechTime);

    int startVADEngine(TuyaAudioEngineListener listener);

    void stopVADEngine();

    void destroyVADEngine();
}
