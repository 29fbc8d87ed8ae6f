/*
 * Wraps the device alarm do-not-disturb APIs: a global on/off switch and its status, the list of
 * devices that can be chosen, and create, list, update and delete calls for timed rules. Every
 * request needs a session and runs asynchronously, handing the parsed result to the given
 * listener.
 */
package com.tuya.smart.message.base.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.NodisturbDevicesBean;

import java.util.ArrayList;

public class NoDisturbBusiness extends Business {

    private static final String API_NODISTURB_SETTING = "tuya.m.device.alarm.nodisturb.setting"; //设置免打扰

    private static final String API_NODISTURB_STATUS = "tuya.m.device.alarm.nodisturb.status"; //获取免打扰状态

    private static final String API_NODISTURB_LIST = "tuya.m.device.alarm.nodisturb.list"; //免打扰列表

    private static final String API_NODISTURB_DEVICES = "tuya.m.device.alarm.nodisturb.devices"; //免打扰设备列表

    private static final String API_NODISTURB_ADD_ALARM = "tuya.m.device.alarm.nodisturb.add"; //新增免打扰任务

    private static final String API_NODISTURB_REMOVE = "tuya.m.device.alarm.nodisturb.remove"; //删除免打扰列表

    private static final String API_NODISTURB_UPDATE = "tuya.m.device.alarm.nodisturb.update";//更新免打扰

    public void noDisturbSetting(boolean open, ResultListener<Boolean> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_SETTING, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("open", open);
        // asyncRequestBoolean delivers the reply as a Boolean; the status, remove and update calls
        // use the same form.
        asyncRequestBoolean(apiParams, cb);
    }

    public void noDisturbStatus(ResultListener<Boolean> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_STATUS, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, cb);
    }

    public void noDisturbDeviceList(ResultListener<ArrayList<NodisturbDevicesBean>> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_DEVICES, "1.0");
        apiParams.setSessionRequire(true);
        // The reply is parsed as a list of NodisturbDevicesBean; each entry holds a location name
        // and its devices, the shape that DeviceSelectAdapter flattens into rows.
        asyncArrayList(apiParams, NodisturbDevicesBean.class, cb);
    }

    /**
     * The times, device IDs and loops all arrive as pre-formatted strings and are posted
     * unchanged; the reply is parsed as a Long.
     */
    public void noDisturbAddAlarm(String startTime, String endTime, String devIds, String loops, ResultListener<Long> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_ADD_ALARM, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("startTime", startTime);
        apiParams.putPostData("endTime", endTime);
        apiParams.putPostData("devIds", devIds);
        apiParams.putPostData("loops", loops);
        asyncRequest(apiParams, Long.class, cb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void getNodisturbList(ResultListener<ArrayList<DeviceAlarmNotDisturbVO>> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, DeviceAlarmNotDisturbVO.class, cb);
    }

    public void removeNodisturbList(long nodisturbId, ResultListener<Boolean> cb) {
        ApiParams apiParams = new ApiParams(API_NODISTURB_REMOVE, "1.0");
        apiParams.setSessionRequire(true);
        // The rule to delete is identified by its numeric id, posted under the key id.
        apiParams.putPostData("id", nodisturbId);
        asyncRequestBoolean(apiParams, cb);
    }

    /**
     * Posts every field that noDisturbAddAlarm sends, plus the rule id, rather than only the
     * changed fields; the reply is a Boolean.
     */
    public void editNodisturbAlarm(long nodisturbAlarmId, String mStartTime, String mEndTime, String devIds, String loops, ResultListener<Boolean> cb){
        ApiParams apiParams = new ApiParams(API_NODISTURB_UPDATE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", nodisturbAlarmId);
        apiParams.putPostData("startTime", mStartTime);
        apiParams.putPostData("endTime", mEndTime);
        apiParams.putPostData("devIds", devIds);
        apiParams.putPostData("loops", loops);
        asyncRequestBoolean(apiParams, cb);
    }
}
