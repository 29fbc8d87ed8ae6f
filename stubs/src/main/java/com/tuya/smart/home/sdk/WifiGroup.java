// Stand-in for the smart-home SDK, which is not served here (see README): only the members the group pages call.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/** Wi-Fi groups, kept by the cloud stand-in. */
final class WifiGroup implements ITuyaWifiGroup {
    @Override
    public void createWifiGroup(long homeId, String groupName, String productId, List<String> categoryCodes,
                                ITuyaResultCallback<Long> callback) {
        StubCloud.call(c -> c.createGroup(homeId, groupName, productId), callback::onSuccess, callback::onError);
    }

    @Override
    public void queryWifiGroupDeviceList(long homeId, String categoryCode, long gid,
                                         ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        StubCloud.call(c -> c.groupCandidates(homeId, categoryCode, gid), callback::onSuccess, callback::onError);
    }

    @Override
    public void saveDevicesToWifiGroup(long homeId, List<String> deviceIds, long gid, ITuyaResultCallback<Boolean> callback) {
        StubCloud.call(c -> {
            c.saveGroupDevices(homeId, gid, deviceIds);
            return true;
        }, callback::onSuccess, callback::onError);
    }
}
