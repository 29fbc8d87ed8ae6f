// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.interior.device.confusebean;

import com.alibaba.fastjson.JSONObject;

/** MQTT protocol 401: a scene was added, changed, removed, switched on or off (type, ruleId). */
public class MQ_401_SmartEnableUpdate {
    private final JSONObject smartData;

    public MQ_401_SmartEnableUpdate(JSONObject smartData) {
        this.smartData = smartData;
    }

    public JSONObject getSmartData() {
        return smartData;
    }
}
