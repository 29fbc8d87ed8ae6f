package com.fennotec.pontexlife.utils;

import android.view.View;
import android.widget.ImageView;

import com.fennotec.pontexlife.R;

/**
 * The mark on an activity's picture for its time state: 0 not open yet, 1 open for sign-up,
 * 2 over; any other state shows no mark.
 */
public class ActiviesImaeState {

    public static void ActiviesImaeState(int state, ImageView image) {
        switch (state) {
            case 0:
                image.setImageResource(R.drawable.activity_state_wait);
                break;
            case 1:
                image.setImageResource(R.drawable.activity_state_open);
                break;
            case 2:
                image.setImageResource(R.drawable.activity_state_end);
                break;
            default:
                image.setVisibility(View.GONE);
                return;
        }
        image.setVisibility(View.VISIBLE);
    }
}
