package com.cynonex.voip.sdk;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        view.setVisibility(visibility);
        return view;
    }

    public int getVisibility() {
        return visibility;
    }
}
