/*
 * Requests or releases transient audio focus on the music stream through AudioManager and reports
 * whether the system granted it. The private constructor throws, so the class is used only through
 * its static method.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.media.AudioManager;

public class MediaUtils {

    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取Audio Focus
     *
     * @param context : context
     * @param muteOrNot : 获取OR放弃焦点
     * @return : 是否成功
     */
    public static boolean muteAudioFocus(Context context, boolean muteOrNot) {
        boolean bool = false;
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (muteOrNot) {
            // With a null listener the app gets no callbacks about later focus changes.
            int result = audioManager.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            // The null listener matches the one passed when requesting.
            int result = audioManager.abandonAudioFocus(null);
            bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        return bool;
    }



}
