// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.api;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.scene.model.device.ActionDeviceDataPointDetail;
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList;
import com.tuya.smart.scene.model.device.ActionDeviceGroupId;
import com.tuya.smart.scene.model.device.DeviceConditionData;
import com.tuya.smart.scene.model.device.OtherTypeData;
import com.tuya.smart.scene.model.device.SchemaExt;
import com.tuya.smart.scene.model.device.ValueTypeData;
import com.tuya.smart.scene.model.constant.DatapointType;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scene service's devices, read from the devices' schemas in the cloud's data: which devices a condition or an
 * action may use (a lock condition: the locks), and their data points as conditions (a number's comparison and range,
 * a switch's or an enum's values) and as actions (one function a data point, a light's brightness, temperature and
 * colour together as one light function).
 */
public class DeviceService {
    /** Function kinds of action data points: a plain one, and a light's. */
    static final int FUNCTION_COMMON = 1;
    static final int FUNCTION_LIGHT = 2;
    private static final List<String> LIGHT_CODES = Arrays.asList("bright_value", "temp_value", "colour_data", "colour_data_v2");

    public void getConditionDeviceIdList(long homeId, IResultCallback<List<String>> callback) {
        StubCloud.call(c -> deviceIds(c.homeDetail(homeId), null), callback::onSuccess, callback::onError);
    }

    public void getLockDeviceIdList(long homeId, IResultCallback<List<String>> callback) {
        StubCloud.call(c -> deviceIds(c.homeDetail(homeId), "jtmspro"), callback::onSuccess, callback::onError);
    }

    public void getFaceDeviceIdList(long homeId, IResultCallback<List<String>> callback) {
        StubCloud.call(c -> deviceIds(c.homeDetail(homeId), "face"), callback::onSuccess, callback::onError);
    }

    public void getActionDeviceIdList(long homeId, IResultCallback<ActionDeviceGroupId> callback) {
        StubCloud.call(c -> {
            HomeBean home = c.homeDetail(homeId);
            List<Long> groups = new ArrayList<>();
            if (home.getGroupList() != null) for (GroupBean g : home.getGroupList()) groups.add(g.getId());
            return new ActionDeviceGroupId(deviceIds(home, null), groups, new HashMap<>());
        }, callback::onSuccess, callback::onError);
    }

    public void getConditionDeviceDpAll(String devId, IResultCallback<List<DeviceConditionData>> callback) {
        StubCloud.call(c -> conditionDps(c.device(devId)), callback::onSuccess, callback::onError);
    }

    public void getActionDeviceDpAll(String devId, IResultCallback<List<ActionDeviceDataPointList>> callback) {
        StubCloud.call(c -> actionDps(c.device(devId)), callback::onSuccess, callback::onError);
    }

    /** A group's functions are those of its first device. */
    public void getActionGroupDpAll(long groupId, IResultCallback<List<ActionDeviceDataPointList>> callback) {
        StubCloud.call(c -> {
            GroupBean group = c.group(groupId);
            if (group == null || group.getDevIds().isEmpty()) return new ArrayList<ActionDeviceDataPointList>();
            return actionDps(c.device(group.getDevIds().get(0)));
        }, callback::onSuccess, callback::onError);
    }

    /** Devices with a schema (of the category, if one is given). */
    private static List<String> deviceIds(HomeBean home, String category) {
        List<String> ids = new ArrayList<>();
        for (DeviceBean d : home.getDeviceList()) {
            if (d.getSchema().isEmpty()) continue;
            if (category == null || category.equals(d.getCategory())) ids.add(d.getDevId());
        }
        return ids;
    }

    private static List<DeviceConditionData> conditionDps(DeviceBean device) {
        List<DeviceConditionData> list = new ArrayList<>();
        for (SchemaBean s : device.getSchema()) {
            DatapointType type = typeOf(s);
            ValueTypeData value = null;
            List<OtherTypeData> others = null;
            if (type == DatapointType.DATAPOINT_TYPE_VALUE) {
                Object current = device.getDps().get(String.valueOf(s.id));
                int v = current instanceof Number ? ((Number) current).intValue() : s.min;
                value = new ValueTypeData(v, Arrays.asList(new kotlin.Pair<>("<", false), new kotlin.Pair<>("==", true),
                        new kotlin.Pair<>(">", false)), s.unit, s.min, s.scale, s.max, s.step);
            } else if (type == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                others = Arrays.asList(new OtherTypeData("true", "开", false, null, null),
                        new OtherTypeData("false", "关", false, null, null));
            } else if (type == DatapointType.DATAPOINT_TYPE_ENUM) {
                others = new ArrayList<>();
                for (String r : s.range) others.add(new OtherTypeData(r, r, false, null, null));
            }
            list.add(new DeviceConditionData(device.getDevId(), type, s.id, s.name, device.getIconUrl(), value, others,
                    null, null, new SchemaExt(s.inputType, null)));
        }
        return list;
    }

    private static List<ActionDeviceDataPointList> actionDps(DeviceBean device) {
        List<ActionDeviceDataPointList> list = new ArrayList<>();
        List<ActionDeviceDataPointDetail> light = new ArrayList<>();
        for (SchemaBean s : device.getSchema()) {
            Map<String, Object> property = new LinkedHashMap<>();
            property.put("type", s.type);
            List<List<Object>> range = new ArrayList<>();
            if (typeOf(s) == DatapointType.DATAPOINT_TYPE_VALUE) {
                property.put("min", s.min);
                property.put("max", s.max);
                property.put("scale", s.scale);
                property.put("step", s.step);
                property.put("unit", s.unit);
            } else if (typeOf(s) == DatapointType.DATAPOINT_TYPE_BOOLEAN) {
                range.add(Arrays.asList(true, "开"));
                range.add(Arrays.asList(false, "关"));
            } else {
                for (String r : s.range) range.add(Arrays.asList(r, r));
            }
            ActionDeviceDataPointDetail detail = new ActionDeviceDataPointDetail(s.id, s.name, s.id, true,
                    JSON.toJSONString(property), JSON.toJSONString(range), s.code, device.getDps().get(String.valueOf(s.id)),
                    null, null);
            if (s.code != null && LIGHT_CODES.contains(s.code)) {
                light.add(detail);
            } else {
                list.add(new ActionDeviceDataPointList(s.id, s.name, FUNCTION_COMMON, java.util.Collections.singletonList(detail)));
            }
        }
        if (!light.isEmpty()) list.add(new ActionDeviceDataPointList(light.get(0).getId(), "灯光", FUNCTION_LIGHT, light));
        return list;
    }

    private static DatapointType typeOf(SchemaBean s) {
        for (DatapointType t : DatapointType.values()) if (t.getType().equals(s.type)) return t;
        return DatapointType.DATAPOINT_TYPE_STRING;
    }
}
