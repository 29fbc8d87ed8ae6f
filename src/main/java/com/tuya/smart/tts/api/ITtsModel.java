/*
 * Speaks replies aloud: speak takes the text and a listener told of its progress.
 */
package com.tuya.smart.tts.api;

import java.util.Locale;

/** Speaks a reply aloud. */
public interface ITtsModel {
    boolean setLanguage(Locale locale);

    void speak(Object text, TtsSpeakListener listener);

    void stop();

    void onDestroy();
}
