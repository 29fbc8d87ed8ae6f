// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuyasmart.stencil.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The kit's screen: it colours the system bars as the screen asks. */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBarColor();
    }

    protected void initSystemBarColor() {
    }

    /** Sets up the screen's toolbar; the pairing kit's screens call it before their views. */
    protected void initToolbar() {
    }

    public PadStyleAdapter getCustomPadStyleAdapter() {
        return null;
    }

    /** Whether the screen keeps the default (portrait) orientation. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    /** Whether the screen sets its own theme. */
    public boolean isUseCustomTheme() {
        return false;
    }

    /** The screen's name for the analytics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
