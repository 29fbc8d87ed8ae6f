// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/** Wi-Fi device groups of a home. */
public interface ITuyaWifiGroup {
    void createWifiGroup(long homeId, String groupName, String productId, List<String> categoryCodes,
                         ITuyaResultCallback<Long> callback);

    void queryWifiGroupDeviceList(long homeId, String categoryCode, long gid,
                                  ITuyaResultCallback<List<GroupDeviceBean>> callback);

    void saveDevicesToWifiGroup(long homeId, List<String> deviceIds, long gid, ITuyaResultCallback<Boolean> callback);
}
