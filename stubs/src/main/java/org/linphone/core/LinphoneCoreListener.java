package org.linphone.core;

/**
 * Stand-in for liblinphone's core listener (SIP engine): the call events the screens take.
 */
public interface LinphoneCoreListener {
    void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message);

    void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken);

    void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf);
}
