package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCallParams (SIP engine): whether a call carries video.
 */
public class LinphoneCallParams {
    private boolean videoEnabled = true;

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }
}
