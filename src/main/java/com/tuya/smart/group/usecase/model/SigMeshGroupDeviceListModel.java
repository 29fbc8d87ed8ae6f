/*
 * Gets a SIG mesh group id by asking the cloud for a local id, adding a fixed offset and passing
 * the result to the callback as hex text.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.group.usecase.business.BluemeshBusiness;
import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback;

public class SigMeshGroupDeviceListModel extends MeshGroupDeviceListModel {

    @Override
    public void getEnableGroupId(String meshId, final IMeshGetEnableGroupCallback callback) {
        BluemeshBusiness business = new BluemeshBusiness();
        // The mesh type is fixed to "1" for this subclass.
        business.getMeshGroupLocalId(meshId, "1", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                // Server failures are passed to the callback as their error code and message.
                callback.onFail(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                // The server id is read as hex and offset by 0x4000, so "1" gives 0x4001 and is
                // reported as "4001". A non-hex or null result makes parseInt throw inside the
                // listener. Results above 0xBFFF format to five digits.
                int groupId = Integer.parseInt(bizResult, 16) + 0x4000;
                callback.onSuccess(String.format("%04x", groupId));
            }
        });
    }

}
