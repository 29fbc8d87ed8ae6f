/*
 * Wraps two cloud calls for remote-controller binding. One lists the sub-devices that can be bound
 * to a group, and the other saves a chosen list of device ids. Both need a session, are scoped to
 * a home through gid and report to the listener asynchronously. The type and action constants
 * choose the device family and whether ids are added or removed.
 */
package com.tuya.smart.group.usecase.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupBusiness extends Business {
    /**
     * Values posted as the type field of both requests.
     */
    public static final int TYPE_ZIGBEE = 0;
    public static final int TYPE_MESH = 1;
    /**
     * Values posted as the action field of saveDevicesToGroup.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_DELETE = 1;

    private static final String ZIGBEE_MESH_LIST = "tuya.m.remote.control.bind.dev.list";
    private static final String ZIGBEE_MESH_SAVE = "tuya.m.remote.control.bind.save.relation";
   //查询可添加到分组的Zigbee子设备
    public void queryDevicesToAddGroup(int type,
                                       long gid,
                                       String uuid,
                                       String belongGroup,
                                       String controlCode,
                                       List<String> categoryCodeList,
                                       List<String> pccList,
                                       ResultListener<ArrayList<GroupDeviceRespBean>> listener) {
        ApiParams apiParams = new ApiParams(ZIGBEE_MESH_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        // The uuid argument becomes devId and belongGroup becomes meshId in the request body.
        apiParams.putPostData("devId", uuid);
        apiParams.putPostData("meshId", belongGroup);
        apiParams.putPostData("type", type);
        // The filter fields are bundled into one JSON object and posted as a single serialized
        // string under condition, not as separate form fields.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("categoryCode", controlCode);
        jsonObject.put("categories", categoryCodeList);
        jsonObject.put("pcc", pccList);
        apiParams.putPostData("condition", jsonObject.toJSONString());
        // asyncArrayList parses the response as an array of GroupDeviceRespBean for the listener.
        asyncArrayList(apiParams, GroupDeviceRespBean.class, listener);
    }
    //保存Zigbee子设备到分组
    public void saveDevicesToGroup(int type, long gid,
                                   String meshId, List<String> deviceIds, String categoryCode, int action, boolean allUpdate, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(ZIGBEE_MESH_SAVE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("type", type);
        // The meshId argument is posted under the devId key, while the device list goes under
        // devIds.
        apiParams.putPostData("devId", meshId);
        apiParams.putPostData("devIds", deviceIds);
        apiParams.putPostData("categoryCode", categoryCode);
        apiParams.putPostData("action", action);
        // allUpdate is forwarded as given; ZigbeeControllerGroupModel always passes true.
        apiParams.putPostData("allUpdate", allUpdate);
        apiParams.setGid(gid);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
