package com.cynonex.voip.sdk;

/**
 * Stand-in for the EVVoip SDK's call (VoIP client, no media): its direction, the other side and
 * its state, told to the state callback as it is accepted or hung up.
 */
public class EVVoipCall {
    public enum CallDirection { INCOMING, OUTGOING }

    public enum CallState { INCOMING, OUTGOING, CONNECTED, END }

    public enum EndReason {
        NONE, BUSY, NOTFOUND, TIMEOUT, REJECTED, UNKNOW;

        public int getCode() {
            return ordinal();
        }
    }

    public interface CallStateCallback {
        void onState(CallState state, EndReason reason);
    }

    public interface ApplyRemoteMicrophoneCallback {
        void onSuccess();

        void onFailure();

        void onRelease();

        void onTimeout();
    }

    private final CallDirection direction;
    private final EVVoipAccount remote;
    private CallState state;
    private boolean video = true;
    private boolean speaker;
    private boolean microphone = true;
    private boolean remoteMicrophone;
    private CallStateCallback callback;
    private ApplyRemoteMicrophoneCallback microphoneCallback;

    public EVVoipCall(CallDirection direction, EVVoipAccount remote) {
        this.direction = direction;
        this.remote = remote;
        state = direction == CallDirection.INCOMING ? CallState.INCOMING : CallState.OUTGOING;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public EVVoipAccount getRemoteAccount() {
        return remote;
    }

    public synchronized CallState getState() {
        return state;
    }

    public boolean isVideoEnabled() {
        return video;
    }

    public void setCallStateCallback(CallStateCallback callback) {
        this.callback = callback;
    }

    public void setApplyRemoteMicrophoneCallback(ApplyRemoteMicrophoneCallback callback) {
        microphoneCallback = callback;
    }

    public synchronized CallState getCallState() {
        return state;
    }

    public void enableVideo(boolean enable) {
        video = enable;
    }

    public boolean isEnableVideo() {
        return video;
    }

    public void enableSpeaker(boolean enable) {
        speaker = enable;
    }

    public boolean isSpeakerEnabled() {
        return speaker;
    }

    public void enableMicrophone(boolean enable) {
        microphone = enable;
    }

    public boolean isMicrophoneEnabled() {
        return microphone;
    }

    /** Asks to talk through the door's microphone; granted while the call is connected. */
    public void applyRemoteMicrophone() {
        ApplyRemoteMicrophoneCallback cb = microphoneCallback;
        remoteMicrophone = getCallState() == CallState.CONNECTED;
        if (cb != null) {
            if (remoteMicrophone) {
                cb.onSuccess();
            } else {
                cb.onFailure();
            }
        }
    }

    public void cancelRemoteMicrophone() {
        ApplyRemoteMicrophoneCallback cb = microphoneCallback;
        if (remoteMicrophone && cb != null) {
            cb.onRelease();
        }
        remoteMicrophone = false;
    }

    public void resumeIfPaused() {
    }

    /** No video flows through the stand-in, so there is no picture to save. */
    public boolean snapshot(java.io.File file) {
        return false;
    }

    public void accept(EVVideoView view) throws EVVoipException {
        change(CallState.CONNECTED, EndReason.NONE);
    }

    public void hangup() throws EVVoipException {
        change(CallState.END, EndReason.NONE);
    }

    private void change(CallState next, EndReason reason) throws EVVoipException {
        CallStateCallback cb;
        synchronized (this) {
            if (state == CallState.END) {
                throw new EVVoipException("call already ended");
            }
            state = next;
            cb = callback;
        }
        if (cb != null) {
            cb.onState(next, reason);
        }
    }
}
