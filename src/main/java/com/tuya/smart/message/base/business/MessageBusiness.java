/*
 * Looks up the home that owns a device or a scene rule through two session-bound async API calls.
 * Each call parses the reply into a GroupBean for the caller's listener.
 */
package com.tuya.smart.message.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.GroupBean;

public class MessageBusiness extends Business {

    public static final String GET_FAMILY_BY_DEVICE = "tuya.m.device.family.get";
    public static final String GET_FAMILY_BY_SCENE = "tuya.m.linkage.rule.queryFamilyName";

    public void getFamilyByDevice(String devId, final ResultListener<GroupBean> listener) {
        ApiParams params = new ApiParams(GET_FAMILY_BY_DEVICE, "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        asyncRequest(params, GroupBean.class, listener);
    }

    public void getFamilyByScene(String sceneId, final ResultListener<GroupBean> listener) {
        ApiParams params = new ApiParams(GET_FAMILY_BY_SCENE, "1.0");
        params.setSessionRequire(true);
        // The scene ID is posted under the key ruleId, not sceneId.
        params.putPostData("ruleId", sceneId);
        asyncRequest(params, GroupBean.class, listener);
    }
}
