/*
 * Manages Zigbee group membership in two ways: cloud calls through ZigbeeControllerGroupBusiness
 * for device lists bound to a controller, and gateway-side add and remove operations through a
 * Zigbee group instance from TyGroupCoreKit. The cloud calls fix the type to Zigbee. The business
 * object lives as long as the model and is destroyed in onDestroy.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.group.usecase.business.ZigbeeControllerGroupBusiness;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupModel extends BaseModel {

    private ZigbeeControllerGroupBusiness mBusiness = new ZigbeeControllerGroupBusiness();

    public ZigbeeControllerGroupModel() {
        super(null);
    }

    public void queryZigbeeDeviceListToAddGroup(long gid, String belongDeviceId, String belongGroupId, String controlCode, List<String> categoryCodeList, Business.ResultListener<ArrayList<GroupDeviceRespBean>> listener){
        // The pcc filter is always sent as an empty list here.
        mBusiness.queryDevicesToAddGroup(ZigbeeControllerGroupBusiness.TYPE_ZIGBEE,gid,belongDeviceId, belongGroupId,controlCode, categoryCodeList,new ArrayList<String>(), listener);
    }

    public void saveZigbeeDeviceListToGroup(long gid, String belongGroupId, List<String> deviceIds, String controlCode, Business.ResultListener<Boolean> listener){
        // Saving always uses the add action with allUpdate set to true, and belongGroupId is sent
        // as the request's devId.
        mBusiness.saveDevicesToGroup(ZigbeeControllerGroupBusiness.TYPE_ZIGBEE, gid,belongGroupId, deviceIds, controlCode,
               ZigbeeControllerGroupBusiness.ACTION_ADD, true, listener);
    }
 //向网关zigbee分组添加设备
    public void addGateWayZigbeeGroup(String meshId, String groupId, List<String> deviceIds, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback){
        // A null or empty list returns without calling the callback, so a caller waiting on it
        // gets no result.
        if (deviceIds == null || deviceIds.size() == 0){
            return;
        }
        // A new Zigbee group instance is created for each call; nothing is cached between add and
        // delete.
        TyGroupCoreKit.INSTANCE.newZigbeeGroupInstance().addDeviceToGroup(meshId, deviceIds, groupId, callback);
    }
//从网关zigbee分组移除设备
    public void delGateWayZigbeeGroup(String meshId, String groupId, List<String> deviceIds, ITuyaResultCallback<ZigbeeGroupCreateResultBean> callback){
        // Same early return as the add path: with no ids the callback is never invoked.
        if (deviceIds == null || deviceIds.size() == 0){
            return;
        }
        TyGroupCoreKit.INSTANCE.newZigbeeGroupInstance().delDeviceToGroup(meshId, deviceIds, groupId, callback);
    }

    @Override
    public void onDestroy() {
        // Passes destruction on to the business object created with this model.
        mBusiness.onDestroy();
    }
}
