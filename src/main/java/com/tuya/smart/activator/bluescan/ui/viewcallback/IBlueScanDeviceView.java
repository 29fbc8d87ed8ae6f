package com.tuya.smart.activator.bluescan.ui.viewcallback;

import com.tuya.smart.activator.bluescan.ui.bean.TyDisplayActiveBean;

import java.util.List;

/** The scan page as its pairing presenters see it: the found rows, and each row's pairing shown by its place in the list. */
public interface IBlueScanDeviceView {
    List<TyDisplayActiveBean> getAllData();

    void startDeviceActivate(List<TyDisplayActiveBean> beans);

    void activateSuccess(int position);

    void activateFailure(int position, String message);

    void activateCancel(int position);

    /** A device that may also pair over Bluetooth goes on that way; the row shows the message meanwhile. */
    void activateByMultBle(int position, String message);

    void showNextBtn();
}
