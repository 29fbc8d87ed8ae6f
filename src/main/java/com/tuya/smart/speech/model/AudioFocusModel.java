/*
 * Takes and releases system audio focus for the speech assistant. It uses the focus-request API on
 * Android O and later and the stream-based call before that. The gain type defaults to a transient
 * gain and can be changed before requesting. Focus changes are only logged, and onDestroy releases
 * focus.
 */
package com.tuya.smart.speech.model;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;

/**
 * @description :焦点管理，占用释放。
 */
public class AudioFocusModel extends BaseModel {
    private static final String TAG = "AudioFocusModel";

    private int audioFocusGainType;

    /**
     * Only logs the focus-change code; it does not pause or resume anything.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            L.i(TAG, "onAudioFocusChange: " + i);

        }
    };

    /**
     * Obtained from the application context, not from the context passed to the constructor.
     */
    private final AudioManager audioManager = (AudioManager) MicroContext.getApplication().getSystemService(Context.AUDIO_SERVICE);

    public AudioFocusModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        audioFocusGainType = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    }

    /**
     * Takes effect on the next requestAudioFocus call; a request already made keeps its type.
     */
    public void setAudioFocusGainType(int audioFocusGainType) {
        this.audioFocusGainType = audioFocusGainType;
    }

    public void requestAudioFocus() {
        L.i(TAG, "requestAudioFocus");

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                AudioFocusRequest focusRequest =
                        new AudioFocusRequest.Builder(audioFocusGainType)
                                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                                .setAudioAttributes(audioAttributes)
                                .build();
                // The grant result is ignored and any exception is only logged, so callers get no
                // signal whether focus was obtained.
                audioManager.requestAudioFocus(focusRequest);
            } else {
                audioManager.requestAudioFocus(
                        audioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        audioFocusGainType);
            }

        } catch (Exception e) {
            L.e(TAG, "Failed to requestAudioFocus", e);
        }
    }

    /**
     * 释放焦点
     */
    public void abandonAudioFocus() {
        if (audioManager == null) {
            return;

        }
        // Abandons by the same listener instance that both request paths register.
        audioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    @Override
    public void onDestroy() {

        abandonAudioFocus();
    }

}
