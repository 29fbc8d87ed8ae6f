/*
 * Requests a locally allocated mesh group id from the cloud API for a given mesh and type, and
 * hands the server's string result to the listener asynchronously.
 */
package com.tuya.smart.group.usecase.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

/**
 * @描述： 蓝牙mesh 群组相关
 */
public class BluemeshBusiness extends Business {

    private final static String API_MESH_GROUP_LOCAL_ID_ALLOC = "tuya.m.device.ble.mesh.local.id.alloc";

    public void getMeshGroupLocalId(String meshId, String meshType, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_MESH_GROUP_LOCAL_ID_ALLOC, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("meshId", meshId);
        apiParams.putPostData("type", meshType);
        // The result comes back as a raw string; SigMeshGroupDeviceListModel reads it as
        // hexadecimal.
        asyncRequest(apiParams, String.class, listener);
    }
}
