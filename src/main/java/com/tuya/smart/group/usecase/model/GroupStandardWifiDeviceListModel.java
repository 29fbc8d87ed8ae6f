/*
 * Creates Wi-Fi groups, lists the devices available for Wi-Fi or standard groups, and saves device
 * lists to a Wi-Fi group. Three methods share one Wi-Fi group object that is created lazily, and
 * whichever of them runs first decides how it is built. The standard-group query goes through
 * StandardBusiness instead and never touches that object.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.group.usecase.business.StandardBusiness;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class GroupStandardWifiDeviceListModel extends BaseModel {

    /**
     * Created on first use and then kept for the model's lifetime, so a later call with a
     * different gid still uses the first instance.
     */
    private ITuyaWifiGroup mTuyaWifiGroup;

    public GroupStandardWifiDeviceListModel() {
        super(null, null);
    }

    public void createWifiGroup(long homeId, String groupName, String productId, List<String> categoryCodes, ITuyaResultCallback<Long> callback) {
        if (mTuyaWifiGroup == null) {
            mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance();
        }
        mTuyaWifiGroup.createWifiGroup(homeId, groupName, productId, categoryCodes, callback);
    }

    public void queryWifiGroupDeviceList(long homeId, String categoryCode, long gid, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        if (mTuyaWifiGroup == null) {
            // A gid of -1 builds the instance without a group id; any other value binds it to that
            // gid.
            if (gid == -1) {
                mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance();
            } else {
                mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance(gid);
            }
        }
        mTuyaWifiGroup.queryWifiGroupDeviceList(homeId, categoryCode, gid, callback);
    }

    public void queryStandardGroupDeviceList(long homeId, String categoryCode, long gid, String meshId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        StandardBusiness.INSTANCE.queryGroupDeviceList(homeId, categoryCode, gid, meshId, callback);
    }

    public void saveDevicesToWifiGroup(long homeId, List<String> deviceIds, long gid, ITuyaResultCallback<Boolean> callback) {
        if (mTuyaWifiGroup == null) {
            mTuyaWifiGroup = TyGroupCoreKit.INSTANCE.newWifiGroupInstance(gid);
        }
        mTuyaWifiGroup.saveDevicesToWifiGroup(homeId, deviceIds, gid, callback);
    }

    /**
     * No cleanup is done; the cached Wi-Fi group instance is not released here.
     */
    @Override
    public void onDestroy() {
    }
}
