package com.tuya.smart.activator.ui.kit.data.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean;

import java.util.ArrayList;

/** State the entrance screen shares with its auto-scan panel and its receivers. */
public class AutoScanViewModel extends ViewModel {
    private final MutableLiveData<Integer> locationState = new MutableLiveData<>();
    private final MutableLiveData<Integer> bluetoothState = new MutableLiveData<>();
    private final MutableLiveData<Integer> wifiState = new MutableLiveData<>();
    private final MutableLiveData<Integer> searchState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isScrolling = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isGoTop = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TyActivatorScanDeviceBean>> scanDevList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isNeedStopScan = new MutableLiveData<>();
    private final MutableLiveData<String> curGateWayId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isGwSubOverLimit = new MutableLiveData<>();

    public MutableLiveData<Integer> getLocationState() {
        return locationState;
    }

    public MutableLiveData<Integer> getBluetoothState() {
        return bluetoothState;
    }

    public MutableLiveData<Integer> getWifiState() {
        return wifiState;
    }

    public MutableLiveData<Integer> getSearchState() {
        return searchState;
    }

    public MutableLiveData<Boolean> getIsScrolling() {
        return isScrolling;
    }

    public MutableLiveData<Boolean> getIsGoTop() {
        return isGoTop;
    }

    public MutableLiveData<ArrayList<TyActivatorScanDeviceBean>> getScanDevList() {
        return scanDevList;
    }

    /** Set when a page of the pairing flow opens: the entrance's searches are to stop. */
    public MutableLiveData<Boolean> getIsNeedStopScan() {
        return isNeedStopScan;
    }

    /** The gateway chosen for sub-device search; "" for none. */
    public MutableLiveData<String> getCurGateWayId() {
        return curGateWayId;
    }

    /** Set when the chosen gateway takes no more sub-devices. */
    public MutableLiveData<Boolean> getIsGwSubOverLimit() {
        return isGwSubOverLimit;
    }
}
