package com.tuya.smart.activator.ui.kit.utils;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.activator.result.api.TyActivatorResultManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The devices a pairing run has added and the ones it could not, for the result page. */
public final class BindDeviceManager {
    private static final BindDeviceManager INSTANCE = new BindDeviceManager();

    private final List<DeviceBean> devList = new ArrayList<>();
    private final List<TyDeviceActiveLimitBean> failureList = new ArrayList<>();

    public static BindDeviceManager getInstance() {
        return INSTANCE;
    }

    public void configDevSuccess(DeviceBean bean) {
        devList.add(bean);
    }

    public void configDevFailure(TyDeviceActiveLimitBean bean) {
        failureList.add(bean);
    }

    public List<DeviceBean> getDevList() {
        return devList;
    }

    public List<TyDeviceActiveLimitBean> getFailureList() {
        return failureList;
    }

    /** Forgets the last run. */
    public void onDestroy() {
        devList.clear();
        failureList.clear();
    }

    /** Hands the run's added and failed devices to the result page. */
    public void setDataToBindDeviceSuccessPage() {
        TyActivatorResultManager.INSTANCE.setDeviceList(new ArrayList<>(devList), new ArrayList<>(failureList));
    }
}
