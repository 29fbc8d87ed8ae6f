package com.talleno.talkback.visualintercom;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

/**
 * Stand-in for the talkback SDK's intercom proxy (VoIP client): answers and hangs up the current
 * call on the SIP engine stand-in (org.linphone) and keeps the speaker switch.
 */
public final class VisualIntercomProxy {
    private static boolean speakerEnable;

    private VisualIntercomProxy() {
    }

    public static void VisalIntercomAnswer() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        LinphoneCall call = lc == null ? null : lc.getCurrentCall();
        if (call != null) {
            lc.acceptCall(call);
        }
    }

    public static void VisalIntercomHangup() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.terminateAllCalls();
        }
    }

    public static synchronized boolean getVisalIntercomSpeakerEnable() {
        return speakerEnable;
    }

    public static synchronized void setVisalIntercomSpeakerEnable(boolean enable) {
        speakerEnable = enable;
    }
}
