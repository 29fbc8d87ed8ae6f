// Stand-in for the smart-home audio engine (microphone and voice detection), a device that can't be had here (see README).
// Its microphone hears the phrase that was said to it (say); the voice it hands on is that phrase as 16-bit samples,
// which the cloud's speech recognition stand-in reads back. With nothing said, it stays silent.
package com.tuya.smart.audioengine;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.audioengine.api.AudioEngineInterface;
import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;

import java.nio.charset.StandardCharsets;

public final class AudioEngineManager {
    private static Engine engine;
    private static String heard;

    private AudioEngineManager() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static AudioEngineInterface getAudioEngine() {
        return engine;
    }

    /** What the user says into the microphone next. */
    public static void say(String phrase) {
        heard = phrase;
    }

    public static final class Builder {
        public void build() {
            if (engine == null) engine = new Engine();
        }
    }

    static final class Engine implements AudioEngineInterface {
        private final Handler main = new Handler(Looper.getMainLooper());
        private TuyaAudioEngineListener listener;
        private int maxBytes;

        @Override
        public void enableDebug(boolean enable) {
        }

        @Override
        public int initVADEngine(int sampleRate, short channels, int vadLevel, int maxSpeechTime) {
            maxBytes = sampleRate * channels * 2 * Math.max(1, maxSpeechTime / 1000);
            return 0;
        }

        @Override
        public int startVADEngine(TuyaAudioEngineListener l) {
            listener = l;
            String phrase = heard;
            heard = null;
            if (phrase != null) {
                main.post(() -> {
                    if (listener != l) return;
                    l.onVoiceDetected();
                    byte[] text = phrase.getBytes(StandardCharsets.UTF_8);
                    byte[] voice = new byte[Math.min(maxBytes, (text.length + 1) & ~1)];
                    System.arraycopy(text, 0, voice, 0, Math.min(text.length, voice.length));
                    l.onVoiceData(voice, voice.length, 0);
                });
            }
            return 0;
        }

        @Override
        public void stopVADEngine() {
            listener = null;
        }

        @Override
        public void destroyVADEngine() {
            listener = null;
        }
    }
}
