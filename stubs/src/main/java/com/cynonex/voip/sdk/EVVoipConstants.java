package com.cynonex.voip.sdk;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the EVVoip SDK's sound files (VoIP client): ringing and ring-back tones.
 */
public final class EVVoipConstants {
    private EVVoipConstants() {
    }

    public static String getRinging(Context context) {
        return new File(context.getFilesDir(), "ringing.wav").getAbsolutePath();
    }

    public static String getCalling(Context context) {
        return new File(context.getFilesDir(), "calling.wav").getAbsolutePath();
    }
}
