package com.cynonex.voip.sdk;

/**
 * Stand-in for the EVVoip SDK's call parameters (VoIP client): the view showing the other side.
 */
public class EVVoipCallParams {
    private EVVideoView display;

    public void setDisplay(EVVideoView display) {
        this.display = display;
    }

    public EVVideoView getDisplay() {
        return display;
    }
}
