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

    /** A found device joins the list (at its positionInList, in the state the presenter gave it). */
    void isFindDevice(TyDisplayActiveBean bean);

    /** The rows wait their turn while another device is paired (in progress, not started). */
    void processDeviceStatus(List<TyDisplayActiveBean> beans);

    /** "Add all": every row that may be added waits its turn. */
    void startAllDeviceActivate();

    /** Every pairing of the page stops. */
    void stopAllActivate();

    /** The row failed in a way that may be tried again, with the message shown in it. */
    void activateCanRetry(int position, String message);

    /** The Wi-Fi network devices are to join, as the Wi-Fi page gave it. */
    String getWifiName();

    String getWifiPwd();

    void resetWifiNamePwd();
}
