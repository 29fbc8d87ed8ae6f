// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.sdk.bean.message;

import java.util.ArrayList;

/** The devices of one home that can be kept quiet, under the home's name. */
public class NodisturbDevicesBean {
    public static class DeviceBean {
        private String devId;
        private String deviceName;
        private String deviceIcon;

        public String getDevId() {
            return devId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceIcon() {
            return deviceIcon;
        }
    }

    private String locationName;
    private ArrayList<DeviceBean> devices = new ArrayList<>();

    public String getLocationName() {
        return locationName;
    }

    public ArrayList<DeviceBean> getDevices() {
        return devices;
    }
}
