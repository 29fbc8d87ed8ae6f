package com.tuya.smart.activator.auto.ui.lightning.view;

import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;

import java.util.List;

/** The lightning bind page and its presenter. */
public interface ILightningBindContract {
    interface View {
        /** A device's result (or the failed ones) was added to the presenter's rows. */
        void onShowActiveResult();
    }

    interface Presenter {
        void startActive(List<DeviceScanConfigBean> list);

        void stopActive();

        void onDestroy();
    }
}
