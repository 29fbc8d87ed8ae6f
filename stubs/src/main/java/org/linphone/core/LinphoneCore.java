package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for liblinphone's LinphoneCore (SIP engine, not rebuilt): it keeps the current call,
 * its listeners and the video windows, and tells the listeners of each state change. No media
 * flows; DTMF sent on a call is kept as the call's last tone.
 */
public class LinphoneCore {
    private final List<LinphoneCoreListener> listeners = new ArrayList<>();
    private LinphoneCall current;
    private Object videoWindow;
    private Object previewWindow;
    private char lastDtmf;

    public synchronized void addListener(LinphoneCoreListener l) {
        listeners.add(l);
    }

    public synchronized void removeListener(LinphoneCoreListener l) {
        listeners.remove(l);
    }

    public synchronized LinphoneCall getCurrentCall() {
        return current;
    }

    public synchronized int getCallsNb() {
        return current == null ? 0 : 1;
    }

    /** A call comes in (what the intercom server does when a visitor rings). */
    public LinphoneCall receiveCall() {
        LinphoneCall call = new LinphoneCall();
        synchronized (this) {
            current = call;
        }
        changeState(call, LinphoneCall.State.IncomingReceived);
        return call;
    }

    public void acceptCall(LinphoneCall call) {
        changeState(call, LinphoneCall.State.StreamsRunning);
    }

    public void terminateAllCalls() {
        LinphoneCall call;
        synchronized (this) {
            call = current;
            current = null;
        }
        if (call != null) {
            changeState(call, LinphoneCall.State.CallEnd);
            changeState(call, LinphoneCall.State.CallReleased);
        }
    }

    public void updateCall(LinphoneCall call, LinphoneCallParams params) {
        call.getCurrentParamsCopy().setVideoEnabled(params.getVideoEnabled());
    }

    public synchronized void sendDtmf(char tone) {
        lastDtmf = tone;
    }

    public synchronized char getLastDtmf() {
        return lastDtmf;
    }

    public synchronized void setVideoWindow(Object window) {
        videoWindow = window;
    }

    public synchronized void setPreviewWindow(Object window) {
        previewWindow = window;
    }

    private void changeState(LinphoneCall call, LinphoneCall.State state) {
        List<LinphoneCoreListener> ls;
        synchronized (this) {
            call.setState(state);
            ls = new ArrayList<>(listeners);
        }
        for (LinphoneCoreListener l : ls) {
            l.callState(this, call, state, state.toString());
        }
    }
}
