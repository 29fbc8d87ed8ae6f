package com.cynonex.voip;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the EVVoip SDK's config files (VoIP client): where the SIP engine keeps its
 * settings.
 */
public final class CynonexVoiprcConfig {
    private CynonexVoiprcConfig() {
    }

    public static String getDefaultConfig(Context context) {
        return new File(context.getFilesDir(), ".linphonerc").getAbsolutePath();
    }

    public static String getFactoryConfig(Context context) {
        return new File(context.getFilesDir(), "linphonerc").getAbsolutePath();
    }
}
