package com.cynonex.voip.sdk;

import android.app.Fragment;
import android.view.View;

/**
 * Stand-in for the EVVoip SDK's video fragment (video renderer): the place a call's picture goes,
 * shown or hidden with the call.
 */
public class EVVideoView extends Fragment {
    private int visibility = View.VISIBLE;

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }

    public int getVisibility() {
        return visibility;
    }
}
