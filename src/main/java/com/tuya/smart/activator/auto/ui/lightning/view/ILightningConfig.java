package com.tuya.smart.activator.auto.ui.lightning.view;

import android.graphics.Rect;

import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;

/** The lightning search page and its presenter. */
public interface ILightningConfig {
    interface View {
        /** A device was found; rect is where to show it (null once no more fit), count how many were found. */
        void showScanResult(DeviceScanConfigBean bean, Rect rect, int count);

        /** Gateway sub-devices alone were found: the result page follows. */
        void showSuccessView();

        /** The search ended with nothing found. */
        void showScanFailure();

        void finishActivity();
    }

    interface Presenter {
        void startScan(String uniqueCode);

        void stopScan();

        void cancelScanned();
    }
}
