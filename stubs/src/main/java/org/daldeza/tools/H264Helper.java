package org.daldeza.tools;

import org.daldeza.core.LinphoneCore;

/**
 * Stand-in for the SIP library's H.264 helper (video codec): records the chosen encoder mode.
 */
public final class H264Helper {
    public static final String MODE_OPENH264 = "OpenH264";
    private static String mode;

    private H264Helper() {
    }

    public static void setH264Mode(String m, LinphoneCore core) {
        mode = m;
    }
}
