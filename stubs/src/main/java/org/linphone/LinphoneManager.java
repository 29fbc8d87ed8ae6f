package org.linphone;

import org.linphone.core.LinphoneCore;

/**
 * Stand-in for linphone-android's LinphoneManager (the SIP/media engine host of the intercom
 * SDK): a SIP engine is not rebuilt. It holds one in-process core (see LinphoneCore) that has no
 * call until one is placed on it.
 */
public class LinphoneManager {
    private static LinphoneManager instance;
    private final LinphoneCore core = new LinphoneCore();
    private boolean destroyed;

    public static synchronized LinphoneManager getInstance() {
        if (instance == null) {
            instance = new LinphoneManager();
        }
        return instance;
    }

    public static synchronized LinphoneCore getLc() {
        return getInstance().core;
    }

    public static synchronized LinphoneCore getLcIfManagerNotDestroyedOrNull() {
        return instance == null || instance.destroyed ? null : instance.core;
    }

    /** True while the current call's media streams run: a door's picture streams from its ring (early media) until the call ends. */
    public static synchronized boolean getStreamsRunningFlag() {
        return instance != null && instance.core.getCurrentCall() != null;
    }

    public boolean addVideo() {
        org.linphone.core.LinphoneCall call = core.getCurrentCall();
        if (call == null) {
            return false;
        }
        call.getCurrentParamsCopy().setVideoEnabled(true);
        return true;
    }

    public synchronized void destroy() {
        core.terminateAllCalls();
        destroyed = true;
        instance = null;
    }
}
