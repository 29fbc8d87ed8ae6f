package org.linphone;

import android.view.KeyEvent;

/**
 * Stand-in for linphone-android's LinphoneUtils: only the volume-key hook the call screen uses.
 */
public final class LinphoneUtils {
    private LinphoneUtils() {
    }

    /** The volume keys are taken by the call (true); other keys are left to the screen. */
    public static boolean onKeyVolumeAdjust(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
    }
}
