/*
 * Speaks plain strings through Android's built-in TextToSpeech engine. The constructor starts the
 * engine, which reports readiness later through a callback; that callback registers the progress
 * listener and picks a language, and the outcome sets isTtsInit, which gates every speak call.
 * speak stores the caller's listener, flushes anything still queued and tags the request with one
 * fixed utterance id. The progress listener then relays start, end and error to that stored
 * listener, clearing it after end or error. stop halts speech and drops the listener, and
 * onDestroy shuts the engine down.
 */
package com.tuya.smart.tts.model;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * 使用Android系统的TTS进行文字转语音
 */
public class AndroidTtsModel extends BaseModel implements ITtsModel {

    private static final String TAG = "AndroidTtsModel";

    /**
     * Every request carries this same id, and onDone and onError forward only callbacks whose id
     * matches it, ignoring case.
     */
    private static final String UTTERANCE_ID = "TUYA_TTS_SPEAKER";

    private TextToSpeech tts;

    /**
     * Stays false until the engine's init callback succeeds with a usable language, so speak calls
     * made right after construction report onError.
     */
    private boolean isTtsInit = false;

    /**
     * Belongs to the latest speak call, which replaces it. It is cleared on end, error or stop, so
     * at most one caller receives callbacks.
     */
    private TtsSpeakListener speakListener = null;

    public AndroidTtsModel(Context context, SafeHandler handler) {
        super(context, handler);
        initTts();
    }

    private void initTts() {
        tts = new TextToSpeech(mContext, status -> {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    tts.setOnUtteranceProgressListener(utteranceProgressListener);
                    // isTtsInit follows the language result, so an engine that starts but ends on
                    // a missing or unsupported language still refuses to speak.
                    isTtsInit = setLanguage(Locale.getDefault());
                } catch (Exception e) {
                    L.e(TAG, "TextToSpeech init success but something is wrong with settings.", e);
                    isTtsInit = false;
                }
            } else {
                L.d(TAG, "TextToSpeech init failed.");
                isTtsInit = false;
            }
        });
    }

    /**
     * Uses English when the requested locale is not available. Returns true for LANG_AVAILABLE
     * and for country- or variant-level results.
     */
    @Override
    public boolean setLanguage(Locale locale) {
        if (tts == null) return false;
        int result;
        // isLanguageAvailable returns 0, 1 or 2 for language, country or variant support, and
        // negative values otherwise. For example, a locale reported as -2 (not supported) falls
        // through to English.
        if (tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
            result = tts.setLanguage(locale);
        } else {
            result = tts.setLanguage(Locale.ENGLISH);
        }
        // The English fallback can itself return a negative code, and then this method returns
        // false.
        return result >= TextToSpeech.LANG_AVAILABLE;
    }

    @Override
    public void speak(Object text, TtsSpeakListener speakListener) {
        // Only String input is accepted; any other type gets an immediate onError and its listener
        // is never stored.
        if (!(text instanceof String)) {
            if (speakListener != null) {
                speakListener.onError();
            }
            return;
        }
        String content = (String) text;
        if (content.isEmpty() || tts == null || !isTtsInit) {
            if (speakListener != null) {
                speakListener.onError();
            }
            return;
        }
        // Stored before tts.speak so that onStart has a target. Overwriting it also means a
        // flushed earlier utterance never reports to its caller.
        this.speakListener = speakListener;
        HashMap<String, String> map = new HashMap<>();
        // The utterance id must be supplied, because Android invokes UtteranceProgressListener
        // callbacks only for utterances that have one.
        map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
        tts.speak(content, TextToSpeech.QUEUE_FLUSH, map);

    }

    @Override
    public void stop() {
        if (tts == null) return;
        // The listener is cleared after stopping, so any callbacks from the interrupted utterance
        // find null and report nothing.
        tts.stop();
        if (speakListener != null) {
            speakListener = null;
        }
    }

    @Override
    public void onDestroy() {
        if (tts == null) return;
        tts.shutdown();
    }

    private final UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            // Unlike onDone and onError, this callback forwards without checking the utterance id.
            if (speakListener != null) {
                speakListener.onStart();
            }
        }

        @Override
        public void onDone(String utteranceId) {
            // The listener is cleared after onEnd so that a later error or a repeated callback
            // cannot report a second result for the same request.
            if (UTTERANCE_ID.equalsIgnoreCase(utteranceId) && speakListener != null) {
                speakListener.onEnd();
                speakListener = null;
            }
        }

        @Override
        public void onError(String utteranceId) {
            if (UTTERANCE_ID.equalsIgnoreCase(utteranceId) && speakListener != null) {
                speakListener.onError();
                speakListener = null;
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            L.i(TAG, "onAudioFocusChange: " + focusChange);
        }
    };
}
