// Stand-in for the smart-home cloud's API server behind the SDK (see README), which can't be had here: it answers
// the named cloud APIs of the message centre, the account's security settings, the voice assistant and the app
// release from its own data (api-cloud.json beside this class), per logged-in
// user of StubCloud, and keeps the changes in memory.
package com.tuya.smart.android.network;

import com.google.gson.Gson;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiCloud {
    /** A refused call: code and message reach the caller's onFailure/onError. */
    public static final class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the cloud keeps for one user. */
    static final class Account {
        List<MessageBean> messages = new ArrayList<>();
        boolean pushEnable = true;
        Map<String, Boolean> pushTypes = new HashMap<>();
        Map<String, Integer> devicePush = new HashMap<>();
        boolean dndOpen;
        List<DeviceAlarmNotDisturbVO> dnd = new ArrayList<>();
        List<Map<String, Object>> thirdBinds = new ArrayList<>();
        List<Map<String, Object>> apps = new ArrayList<>();
        boolean mfaOn;
    }

    static final class Data {
        Map<String, Account> accounts = new LinkedHashMap<>();
        Map<String, Object> appRelease;
        List<Map<String, String>> timezones = new ArrayList<>();
        List<String> avatars = new ArrayList<>();
        Map<String, String> commonConfig;
        List<Map<String, Object>> thirdParty = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static ApiCloud instance;
    private final Data data;
    private final StubCloud cloud;
    private final AssistantCloud assistant = new AssistantCloud();

    private ApiCloud(Data data, StubCloud cloud) {
        this.data = data;
        this.cloud = cloud;
    }

    /** The API server of the SDK's current cloud: loaded again from its data file when the SDK starts again. */
    public static synchronized ApiCloud get() {
        // Whenever StubCloud.get() returns a different object than the one this instance was built
        // with, api-cloud.json is read anew and every change held in the old Data is dropped. The
        // smart-home cloud, by contrast, keeps a user's messages and settings on its server.
        if (instance == null || instance.cloud != StubCloud.get()) {
            try (InputStreamReader in = new InputStreamReader(
                    ApiCloud.class.getResourceAsStream("api-cloud.json"), StandardCharsets.UTF_8)) {
                instance = new ApiCloud(GSON.fromJson(in, Data.class), StubCloud.get());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** The logged-in user's record; a call without a session is refused. */
    public Account account() {
        String uid = StubCloud.get().currentUid();
        if (uid == null) throw new ApiError("USER_SESSION_LOSS", "未登录");
        return data.accounts.computeIfAbsent(uid, k -> new Account());
    }

    /** Answers one named API call with a value that Gson turns into the caller's type. */
    public Object answer(ApiParams params) {
        Map<String, Object> in = params.getPostData();
        Account a = account();
        switch (params.getApiName()) {
            // profile: time zones and default avatars
            case "tuya.m.timezone.list":
                return data.timezones;
            case "tuya.m.user.timezone.update":
                for (Map<String, String> zone : data.timezones) {
                    if (zone.get("timezoneId").equals(in.get("timezoneId"))) {
                        cloud.setTimezone(zone.get("timezoneId"));
                        return true;
                    }
                }
                throw new ApiError("TIMEZONE_INVALID", "时区无效");
            case "tuya.m.app.domain.query": {
                List<Map<String, String>> list = new ArrayList<>();
                if ("default_avatar".equals(in.get("bizCode"))) {
                    for (String uri : data.avatars) list.add(java.util.Collections.singletonMap("uri", uri));
                }
                // The pairing pages' help (bizCode faq) is the app's FAQ page
                if ("faq".equals(in.get("bizCode")) && data.commonConfig != null && data.commonConfig.get("faq") != null) {
                    list.add(java.util.Collections.singletonMap("uri", data.commonConfig.get("faq")));
                }
                return java.util.Collections.singletonMap("list", list);
            }
            case "tuya.m.app.third.party.info": // Me page: services offered beside the app
                return data.thirdParty;
            case "tuya.m.app.build.common.get": // Me page
                if (data.commonConfig == null) throw new ApiError("NO_CONFIG", "没有应用配置");
                return data.commonConfig;
            case "tuya.m.app.version.latest":
                if (data.appRelease == null) throw new ApiError("NO_RELEASE", "没有版本信息");
                return data.appRelease;
            case "tuya.m.user.mfa.get": // the account page reads the setting back
                return a.mfaOn;
            case "tuya.m.user.mfa.setting":
                a.mfaOn = number(in.get("mfaOn")) == 1;
                return true;
            case "tuya.m.user.third.bind.info": {
                List<String> types = split(in.get("types"));
                List<Map<String, Object>> infos = new ArrayList<>();
                for (Map<String, Object> bind : a.thirdBinds) {
                    if (types.contains(String.valueOf(bind.get("type")))) infos.add(bind);
                }
                return infos;
            }
            case "tuya.m.user.third.unbind":
                for (Map<String, Object> bind : a.thirdBinds) {
                    if (bind.get("type").equals(in.get("type")) && Boolean.TRUE.equals(bind.get("bind"))) {
                        bind.put("bind", false);
                        return true;
                    }
                }
                throw new ApiError("THIRD_NOT_BIND", "未绑定该账号");
            case "tuya.op.user.capp.list":
                return a.apps;
            case "tuya.op.user.capp.unbind":
                if (!a.apps.removeIf(app -> app.get("code").equals(in.get("cappId"))
                        && app.get("appUserId").equals(in.get("appUserId")))) {
                    throw new ApiError("CAPP_NOT_EXIST", "该应用未获授权");
                }
                return true;
            case "tuya.m.msg.list":
                return a.messages;
            case "tuya.m.msg.new": {
                Map<String, Boolean> has = new HashMap<>();
                has.put("alarm", hasNew(a, 1));
                has.put("family", hasNew(a, 2));
                has.put("notification", hasNew(a, 3));
                return has;
            }
            case "tuya.m.user.msg.new":
                return hasNew(a, 1) || hasNew(a, 2) || hasNew(a, 3);
            case "tuya.m.msg.remove": {
                int type = number(in.get("msgType"));
                List<String> ids = split(in.get("ids"));
                List<String> srcIds = split(in.get("msgSrcIds"));
                if (ids.isEmpty() && srcIds.isEmpty()) throw new ApiError("PARAM_ILLEGAL", "未选择消息");
                a.messages.removeIf(m -> m.getMsgType() == type
                        && (ids.contains(m.getId()) || srcIds.contains(m.getMsgSrcId())));
                return true;
            }
            case "tuya.m.msg.read.batch":
            case "tuya.m.msg.read.all": {
                int type = number(in.get("msgType"));
                List<String> ids = split(in.get("ids"));
                for (MessageBean m : a.messages) {
                    if (m.getMsgType() == type && (ids.isEmpty() || ids.contains(m.getId()))) m.setHasNotRead(false);
                }
                return true;
            }
            case "tuya.m.device.family.get":
                return familyOf(String.valueOf(in.get("devId")), true);
            case "tuya.m.linkage.rule.queryFamilyName":
                return familyOf(String.valueOf(in.get("ruleId")), false);
            case "tuya.m.device.push.status.switch":
                a.devicePush.put(device(in.get("deviceId")).getDevId(), number(in.get("status")));
                return true;
            case "tuya.m.device.push.status.get": {
                Integer status = a.devicePush.get(device(in.get("deviceId")).getDevId());
                Map<String, Object> bean = new HashMap<>();
                bean.put("isPushEnable", String.valueOf(status == null ? 1 : status));
                return bean;
            }
            case "tuya.m.device.alarm.nodisturb.setting":
                a.dndOpen = Boolean.TRUE.equals(in.get("open"));
                return true;
            case "tuya.m.device.alarm.nodisturb.status":
                return a.dndOpen;
            case "tuya.m.device.alarm.nodisturb.devices":
                return nodisturbDevices();
            case "tuya.m.device.alarm.nodisturb.list":
                return a.dnd;
            case "tuya.m.device.alarm.nodisturb.add": {
                DeviceAlarmNotDisturbVO vo = period(in);
                long id = 1;
                for (DeviceAlarmNotDisturbVO d : a.dnd) id = Math.max(id, d.getId() + 1);
                vo.setId(id);
                a.dnd.add(vo);
                return id;
            }
            case "tuya.m.device.alarm.nodisturb.update": {
                DeviceAlarmNotDisturbVO vo = period(in);
                DeviceAlarmNotDisturbVO old = dnd(a, number(in.get("id")));
                vo.setId(old.getId());
                a.dnd.set(a.dnd.indexOf(old), vo);
                return true;
            }
            case "tuya.m.device.alarm.nodisturb.remove":
                a.dnd.remove(dnd(a, number(in.get("id"))));
                return true;
            // Standard groups
            case "tuya.m.device.group.standard.dev.list":
                return cloud.standardGroupDevices(params.getGid(), (String) in.get("productId"),
                        in.get("groupId") == null ? -1 : number(in.get("groupId")));
            // group: a standard Zigbee or SIG mesh group
            case "tuya.m.device.group.standard.add": {
                @SuppressWarnings("unchecked")
                List<String> devIds = in.get("devIds") == null ? new ArrayList<>() : (List<String>) in.get("devIds");
                com.tuya.smart.sdk.bean.GroupBean g = cloud.addStandardGroup(params.getGid(), (String) in.get("name"),
                        (String) in.get("productId"), (String) in.get("meshId"), devIds);
                Map<String, Object> bean = new HashMap<>();
                bean.put("id", g.getId());
                bean.put("localId", g.getLocalId());
                return bean;
            }
            // Adding devices by code, by category and by cellular or virtual binding
            case "tuya.m.qrcode.parse":
            case "tuya.m.device.category.level1.list":
            case "tuya.m.device.category.level2.list":
            case "tuya.m.category.gateway.list":
            case "tuya.m.category.scheme.third.list":
            case "tuya.m.device.nb.bind":
            case "tuya.m.device.gprs.bind":
            case "tuya.m.device.virtual.bind":
            case "tuya.m.device.scan.product.info":
                return pairing(params.getApiName(), params.getGid(), in);
            // Any name outside these cases and the two assistant prefixes is refused with
            // API_NOT_FOUND here, while the smart-home cloud itself serves many more APIs.
            default:
                if (params.getApiName().startsWith("tuya.m.assistant.") || params.getApiName().startsWith("tuya.ai.speech.")) {
                    return assistant.answer(params);
                }
                throw new ApiError("API_NOT_FOUND", "不支持的接口 " + params.getApiName());
        }
    }

    /** The user's messages of one kind, newest first, from offset, at most limit of them. */
    public List<MessageBean> messages(int msgType, String msgSrcId, int offset, int limit) {
        List<MessageBean> list = new ArrayList<>();
        for (MessageBean m : account().messages) {
            if (m.getMsgType() == msgType && (msgSrcId == null || msgSrcId.equals(m.getMsgSrcId()))) list.add(m);
        }
        list.sort((x, y) -> Long.compare(y.getTime(), x.getTime()));
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    public int messageCount(int msgType, String msgSrcId) {
        return messages(msgType, msgSrcId, 0, Integer.MAX_VALUE).size();
    }

    private static boolean hasNew(Account a, int type) {
        for (MessageBean m : a.messages) {
            if (m.getMsgType() == type && m.isHasNotRead()) return true;
        }
        return false;
    }

    private static DeviceAlarmNotDisturbVO period(Map<String, Object> in) {
        String start = String.valueOf(in.get("startTime"));
        String end = String.valueOf(in.get("endTime"));
        String loops = String.valueOf(in.get("loops"));
        if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || !loops.matches("[01]{7}")) {
            throw new ApiError("PARAM_ILLEGAL", "时间或重复格式错误");
        }
        for (String devId : split(in.get("devIds"))) device(devId);
        DeviceAlarmNotDisturbVO vo = new DeviceAlarmNotDisturbVO();
        vo.setStartTime(start);
        vo.setEndTime(end);
        vo.setLoops(loops);
        vo.setDevIds(in.get("devIds") == null ? "" : String.valueOf(in.get("devIds")));
        return vo;
    }

    private static DeviceAlarmNotDisturbVO dnd(Account a, int id) {
        for (DeviceAlarmNotDisturbVO d : a.dnd) {
            if (d.getId() == id) return d;
        }
        throw new ApiError("DND_NOT_EXIST", "免打扰时段不存在");
    }

    private static DeviceBean device(Object devId) {
        try {
            return StubCloud.get().device(String.valueOf(devId));
        } catch (StubCloud.CloudError e) {
            throw new ApiError("DEVICE_NOT_EXIST", e.getMessage());
        }
    }

    /** The home (id and name) that holds the device, or the scene when byDevice is false. */
    private static Map<String, Object> familyOf(String id, boolean byDevice) {
        for (HomeBean home : StubCloud.get().homes()) {
            boolean holds = false;
            if (byDevice) {
                for (DeviceBean d : home.getDeviceList()) holds |= d.getDevId().equals(id);
            } else {
                try {
                    StubCloud.get().sceneDetail(home.getHomeId(), id);
                    holds = true;
                } catch (RuntimeException ignored) {
                    // not in this home
                }
            }
            if (holds) {
                Map<String, Object> group = new HashMap<>();
                group.put("id", home.getHomeId());
                group.put("name", home.getName());
                return group;
            }
        }
        throw new ApiError(byDevice ? "DEVICE_NOT_EXIST" : "SCENE_NOT_EXIST", "未找到所属家庭");
    }

    private static List<Map<String, Object>> nodisturbDevices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (HomeBean home : StubCloud.get().homes()) {
            List<Map<String, Object>> devices = new ArrayList<>();
            for (DeviceBean d : home.getDeviceList()) {
                Map<String, Object> dev = new HashMap<>();
                dev.put("devId", d.getDevId());
                dev.put("deviceName", d.getName());
                dev.put("deviceIcon", d.getIconUrl());
                devices.add(dev);
            }
            Map<String, Object> group = new HashMap<>();
            group.put("locationName", home.getName());
            group.put("devices", devices);
            list.add(group);
        }
        return list;
    }

    private static int number(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            throw new ApiError("PARAM_ILLEGAL", "参数错误 " + o);
        }
    }

    private static List<String> split(Object joined) {
        if (joined == null || String.valueOf(joined).isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(String.valueOf(joined).split(",")));
    }

    // ---- push and do-not-disturb switches, for the SDK's push and message managers

    public boolean pushEnabled() {
        return account().pushEnable;
    }

    public void setPushEnabled(boolean open) {
        account().pushEnable = open;
    }

    public boolean pushEnabled(String type) {
        Boolean on = account().pushTypes.get(type);
        return on == null || on;
    }

    public void setPushEnabled(String type, boolean open) {
        account().pushTypes.put(type, open);
    }

    public List<DeviceAlarmNotDisturbVO> dndList() {
        return account().dnd;
    }

    public boolean dndOpen() {
        return account().dndOpen;
    }

    // ---- Adding devices

    private Object pairing(String api, long homeId, Map<String, Object> in) {
        try {
            switch (api) {
                case "tuya.m.qrcode.parse":
                    return cloud.qrCode((String) in.get("code"));
                case "tuya.m.device.category.level1.list":
                    return cloud.categories();
                case "tuya.m.device.category.level2.list":
                    return cloud.sections((String) in.get("level1Code"));
                case "tuya.m.category.gateway.list":
                    return cloud.gatewayKinds();
                case "tuya.m.category.scheme.third.list":
                    return cloud.kindsOfProduct((String) in.get("productId"));
                case "tuya.m.device.nb.bind":
                    return cloud.bindCellular(homeId, (String) in.get("token"));
                case "tuya.m.device.gprs.bind":
                    return cloud.bindCellular(homeId, (String) in.get("uuid")).getDevId();
                case "tuya.m.device.scan.product.info":
                    return cloud.pairingProduct((String) in.get("productId"));
                default:
                    return cloud.bindVirtual(homeId, (String) in.get("productId")).getDevId();
            }
        } catch (StubCloud.CloudError e) {
            throw new ApiError(e.code, e.getMessage());
        }
    }
}
