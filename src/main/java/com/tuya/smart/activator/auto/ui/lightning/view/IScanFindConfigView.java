package com.tuya.smart.activator.auto.ui.lightning.view;

import android.content.Intent;

/** The found-devices page, as its presenter reports to it. */
public interface IScanFindConfigView {
    /** The result page closed after pairing; data holds the type, the mesh id and the ids added and failed. */
    void onResultByBindDeviceSuccessPage(Intent data);

    void showLoading();

    void hideLoading();
}
