// Stand-in for the smart-home SDK, which is not served here (see README): only the members the pairing pages call.
package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;

/** What a mesh gateway pairing needs: the devices heard, the home's mesh and home, and the Wi-Fi it joins. */
public class TuyaBlueMeshActivatorBuilder {
    public String ssid;
    public String password;
    public List<SearchDeviceBean> searchDeviceBeans;
    public BlueMeshBean blueMeshBean;
    public long homeId;
    public ITuyaBlueMeshActivatorListener listener;

    public TuyaBlueMeshActivatorBuilder setWifiSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setWifiPassword(String password) {
        this.password = password;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setVersion(String version) {
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setSearchDeviceBeans(List<SearchDeviceBean> beans) {
        searchDeviceBeans = beans;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setBlueMeshBean(BlueMeshBean bean) {
        blueMeshBean = bean;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setTuyaBlueMeshActivatorListener(ITuyaBlueMeshActivatorListener listener) {
        this.listener = listener;
        return this;
    }
}
