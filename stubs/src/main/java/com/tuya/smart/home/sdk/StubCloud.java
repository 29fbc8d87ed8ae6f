// Stand-in for the smart-home cloud behind the SDK, which can't be had here (see README). It keeps users,
// homes, rooms, devices, scenes, devices waiting to pair and QR login tokens in memory (and signs users in by the
// property server's tickets), loaded at SDK init from tuya-cloud.json beside this class; the SDK stand-in classes call
// it and answer on the main thread.
package com.tuya.smart.home.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public final class StubCloud {
    /** A failed cloud call: code and message go to the caller's onError. */
    public static final class CloudError extends RuntimeException {
        public final String code;

        CloudError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class UserRec {
        String uid;
        String password;
        List<Long> homes = new ArrayList<>();
        int tempUnit = 1;
        String nickName;
        String timezoneId;
        String avatar;
    }

    static final class HomeRec extends HomeBean {
        List<SceneBean> scenes = new ArrayList<>();
        // The recommended scenes the home no longer wants (dismissed or saved as its own scene)
        java.util.Set<Long> doneRecommends = new java.util.HashSet<>();
    }

    static final class Data {
        List<UserRec> users = new ArrayList<>();
        List<HomeRec> homes = new ArrayList<>();
        List<DeviceBean> pairing = new ArrayList<>();
        // Wi-Fi accessories that joined the home network in the phone's settings and announce themselves on it (not
        // over Bluetooth); Zigbee sub-devices in pairing mode, which a Zigbee gateway of a home lets in
        List<DeviceBean> lanPairing = new ArrayList<>();
        List<DeviceBean> subPairing = new ArrayList<>();
        List<String> qrTokens = new ArrayList<>();
        // The key shared with the property-management server, which signs the community sign-in tickets
        String ticketKey;
        Map<String, Long> tokens = new java.util.HashMap<>();
        // The add-device catalogue, device codes, devices waiting for a Wi-Fi network by mode, the homes'
        // Wi-Fi networks (name -> password) and cellular devices waiting to be bound (by their code's id)
        com.google.gson.JsonObject catalogue = new com.google.gson.JsonObject();
        Map<String, com.google.gson.JsonObject> qrCodes = new java.util.HashMap<>();
        Map<String, List<DeviceBean>> wifiPairing = new java.util.HashMap<>();
        Map<String, String> wifi = new java.util.HashMap<>();
        // The members who can open each lock, by device id
        Map<String, List<com.tuya.smart.scene.model.condition.LockDeviceMember>> lockMembers = new java.util.HashMap<>();
        Map<String, DeviceBean> cellular = new java.util.HashMap<>();
        // The classic Bluetooth side of devices (by device id)
        Map<String, com.tuya.smart.android.ble.api.BluetoothBondStateBean> bt = new java.util.HashMap<>();
        // Devices in lightning pairing mode by the gateway that hears them; gateways on the phone's network
        Map<String, List<com.tuya.smart.home.sdk.bean.LightningSearchBean>> lightning = new java.util.HashMap<>();
        List<com.tuya.smart.android.hardware.bean.HgwBean> lanGateways = new ArrayList<>();
        // Mesh gateways waiting to be paired over Bluetooth (by their Bluetooth address)
        Map<String, DeviceBean> meshGateways = new java.util.HashMap<>();
        Map<Long, com.tuya.smart.sdk.bean.BlueMeshBean> meshes = new java.util.HashMap<>();
        // The members of Zigbee gateways' local groups (by gateway mesh id and group id)
        Map<String, java.util.Set<String>> zigbeeGroups = new java.util.HashMap<>();
        // The timers kept in Bluetooth devices (by device id)
        Map<String, List<com.tuya.smart.android.device.bean.AlarmTimerBean>> bleTimers = new java.util.HashMap<>();
        // scene module: paid notifications by kind (mobile: phone call, sms: text message)
        Map<String, PushServiceRec> pushServices = new java.util.HashMap<>();
        // The scenes the cloud recommends (templates naming products), those it keeps as collected, and
        // where each product can be bought
        List<com.tuya.smart.scene.model.RecommendScene> recommends = new ArrayList<>();
        List<Long> collects = new ArrayList<>();
        Map<String, String> productUrls = new java.util.HashMap<>();
        // scene tab: the pages of the scene tab's first-use guide
        com.tuya.smart.scene.model.ext.BannerList guideBanners = new com.tuya.smart.scene.model.ext.BannerList();
        // the voice assistant's answers to questions, each with the words an asked text must all hold
        List<QuestionRec> questions = new ArrayList<>();
    }

    static final class QuestionRec {
        List<String> words = new ArrayList<>();
        String title;
        String content;
        String url;
    }

    static final class PushServiceRec {
        long remaining;
        String desc;
        String emptyDesc;
        String shopUrl;
    }

    private static final Gson GSON = new Gson();
    private static StubCloud instance;

    private final Data data;
    private final SharedPreferences session;

    private StubCloud(Data data, SharedPreferences session) {
        this.data = data;
        this.session = session;
    }

    /** Loads the cloud's data file; the logged-in user id is kept like the SDK keeps its session. */
    public static void load(Context context) {
        try (InputStreamReader in = new InputStreamReader(
                StubCloud.class.getResourceAsStream("tuya-cloud.json"), StandardCharsets.UTF_8)) {
            instance = new StubCloud(GSON.fromJson(in, Data.class),
                    context.getSharedPreferences("tuya_stub_session", Context.MODE_PRIVATE));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StubCloud get() {
        if (instance == null) {
            throw new IllegalStateException("TuyaHomeSdk.init was not called");
        }
        return instance;
    }

    /** Runs a cloud call now and hands its answer (or its error) to the caller on the main thread. */
    public static <T> void call(Function<StubCloud, T> work, Consumer<T> onSuccess, BiConsumer<String, String> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            T result = work.apply(get());
            main.post(() -> onSuccess.accept(result));
        } catch (CloudError e) {
            main.post(() -> onError.accept(e.code, e.getMessage()));
        }
    }

    private static <T> T copy(Object o, Class<T> type) {
        return GSON.fromJson(GSON.toJson(o), type);
    }

    /** Full scenes keep the whole numbers of their expressions as Integer, as the SDK's JSON reading gives them. */
    private static final Gson SCENE_GSON = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(in -> {
        String number = in.nextString();
        try {
            return Integer.valueOf(number);
        } catch (NumberFormatException e) {
            return Double.valueOf(number);
        }
    }).create();

    private static <T> T copyScene(Object o, Class<T> type) {
        return SCENE_GSON.fromJson(SCENE_GSON.toJson(o), type);
    }

    // ---- users

    /** Logs in with uid and password, or registers an unknown uid (with a new home when createHome). */
    public long loginOrRegister(String uid, String password, boolean createHome) {
        UserRec user = null;
        for (UserRec u : data.users) {
            if (u.uid.equals(uid)) user = u;
        }
        if (user == null) {
            if (uid == null || uid.isEmpty() || password == null || password.isEmpty()) {
                throw new CloudError("USER_NAME_IS_EMPTY", "uid or password is empty");
            }
            user = new UserRec();
            user.uid = uid;
            user.password = password;
            data.users.add(user);
            if (createHome) {
                long id = 1;
                for (HomeRec h : data.homes) id = Math.max(id, h.getHomeId() + 1);
                data.homes.add(GSON.fromJson("{\"homeId\":" + id + ",\"name\":\"我的家\",\"admin\":true}", HomeRec.class));
                user.homes.add(id);
            }
        } else if (!user.password.equals(password)) {
            throw new CloudError("USER_PASSWD_WRONG", "密码错误");
        }
        session.edit().putString("uid", uid).apply();
        return user.homes.isEmpty() ? 0 : user.homes.get(0);
    }

    /**
     * The smart-home community's third-party sign-in: a ticket that the property-management server handed over (a
     * user's phone and its HMAC-SHA256 under the shared key) signs that user in; any other ticket is refused.
     */
    public void loginWithTicket(String ticket) {
        int dot = ticket == null ? -1 : ticket.lastIndexOf('.');
        String uid = dot > 0 ? ticket.substring(0, dot) : "";
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(data.ticketKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(mac.doFinal(uid.getBytes(StandardCharsets.UTF_8)));
            if (dot <= 0 || !ticket.substring(dot + 1).equals(sign)) throw new CloudError("TICKET_INVALID", "票据无效");
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (data.users.stream().noneMatch(u -> u.uid.equals(uid))) throw new CloudError("USER_NOT_EXIST", "用户不存在");
        session.edit().putString("uid", uid).apply();
    }

    public String currentUid() {
        return session.getString("uid", null);
    }

    private UserRec user() {
        String uid = currentUid();
        for (UserRec u : data.users) {
            if (u.uid.equals(uid)) return u;
        }
        throw new CloudError("USER_SESSION_LOSS", "未登录");
    }

    // settings: the account's temperature unit (1 Celsius, 2 Fahrenheit) and logging out
    public int tempUnit() {
        return user().tempUnit;
    }

    public void setTempUnit(int unit) {
        user().tempUnit = unit;
    }

    // profile: nickname, time zone and avatar
    public String nickName() {
        return user().nickName;
    }

    public void setNickName(String nickName) {
        if (nickName == null || nickName.trim().isEmpty()) throw new CloudError("NICKNAME_EMPTY", "昵称不能为空");
        user().nickName = nickName;
    }

    public String timezoneId() {
        return user().timezoneId;
    }

    public void setTimezone(String timezoneId) {
        user().timezoneId = timezoneId;
    }

    public String avatar() {
        return user().avatar;
    }

    public void setAvatar(String avatar) {
        user().avatar = avatar;
    }

    public void logout() {
        user();
        session.edit().remove("uid").commit();
    }

    public void qrCodeAuth(long homeId, String token) {
        home(homeId);
        if (!data.qrTokens.remove(token)) {
            throw new CloudError("QRCODE_INVALID", "二维码无效或已过期");
        }
    }

    // ---- homes and devices

    private HomeRec home(long homeId) {
        if (user().homes.contains(homeId)) {
            for (HomeRec h : data.homes) {
                if (h.getHomeId() == homeId) return h;
            }
        }
        throw new CloudError("HOME_NOT_EXIST", "家庭不存在");
    }

    public List<HomeBean> homes() {
        List<HomeBean> list = new ArrayList<>();
        for (long id : user().homes) {
            list.add(homeDetail(id));
        }
        return list;
    }

    /** The home as stored, its rooms' device lists filled from their device ids. */
    public HomeBean homeDetail(long homeId) {
        HomeBean bean = copy(home(homeId), HomeBean.class);
        for (RoomBean room : bean.getRooms()) {
            for (DeviceBean d : bean.getDeviceList()) {
                if (room.getDevIds().contains(d.getDevId())) room.getDeviceList().add(d);
            }
        }
        return bean;
    }

    /** The stored device with devId, in any home of the logged-in user. */
    public DeviceBean device(String devId) {
        for (long id : user().homes) {
            for (DeviceBean d : home(id).getDeviceList()) {
                if (d.getDevId().equals(devId)) return d;
            }
        }
        throw new CloudError("DEVICE_NOT_EXIST", "设备不存在");
    }

    /** The first entry of the list gets the highest order, as the home page lists by falling order. */
    public void sortDevices(long homeId, List<String> devIds) {
        for (DeviceBean d : home(homeId).getDeviceList()) {
            int i = devIds.indexOf(d.getDevId());
            if (i >= 0) d.setHomeDisplayOrder(devIds.size() - i);
        }
    }

    public void removeDevice(String devId) {
        DeviceBean device = device(devId);
        for (long id : user().homes) {
            HomeRec home = home(id);
            home.getDeviceList().remove(device);
            for (RoomBean room : home.getRooms()) room.getDevIds().remove(devId);
        }
    }

    public void publishDps(String devId, Map<String, Object> dps) {
        DeviceBean device = device(devId);
        if (!Boolean.TRUE.equals(device.getIsOnline())) {
            throw new CloudError("DEVICE_OFFLINE", device.getName() + " 离线");
        }
        device.getDps().putAll(dps);
    }

    /** Pairs the first device waiting in pairing mode (Bluetooth, then the network's accessories) into the home. */
    public DeviceBean activate(long homeId) {
        HomeRec home = home(homeId);
        List<DeviceBean> waiting = data.pairing.isEmpty() ? data.lanPairing : data.pairing;
        if (waiting.isEmpty()) {
            throw new CloudError("ACTIVATOR_TIMEOUT", "未发现待配网设备");
        }
        DeviceBean device = waiting.remove(0);
        home.getDeviceList().add(device);
        return device;
    }

    // ---- scenes

    public List<SceneBean> scenes(long homeId) {
        List<SceneBean> list = new ArrayList<>();
        for (SceneBean s : home(homeId).scenes) list.add(copy(s, SceneBean.class));
        return list;
    }

    private SceneBean scene(long homeId, String sceneId) {
        for (SceneBean s : home(homeId).scenes) {
            if (s.getId().equals(sceneId)) return s;
        }
        throw new CloudError("SCENE_NOT_EXIST", "场景不存在");
    }

    private SceneBean scene(String sceneId) {
        for (long id : user().homes) {
            for (SceneBean s : home(id).scenes) {
                if (s.getId().equals(sceneId)) return s;
            }
        }
        throw new CloudError("SCENE_NOT_EXIST", "场景不存在");
    }

    public SceneBean sceneDetail(long homeId, String sceneId) {
        return scene(homeId, sceneId);
    }

    public void addScene(long homeId) {
        HomeRec home = home(homeId);
        home.scenes.add(new SceneBean("scene" + System.nanoTime(), "新场景" + (home.scenes.size() + 1), "4CAF50"));
    }

    public void deleteScene(long homeId, String sceneId) {
        home(homeId).scenes.remove(scene(homeId, sceneId));
    }

    public void sortScenes(long homeId, List<String> sceneIds) {
        home(homeId).scenes.sort((a, b) -> Integer.compare(rank(sceneIds, a), rank(sceneIds, b)));
    }

    private static int rank(List<String> ids, SceneBean s) {
        int i = ids.indexOf(s.getId());
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    public void enableAutomation(String sceneId, boolean enabled) {
        scene(sceneId).setEnabled(enabled);
    }

    /** Sets each action's data points on its device; an offline or removed device fails the run. */
    public void runScene(String sceneId) {
        // scene module: each run is logged with how each of its actions went; the first failure ends it
        SceneBean scene = scene(sceneId);
        SceneLog log = new SceneLog();
        log.item.setEventId("event" + System.nanoTime());
        log.item.setSceneId(sceneId);
        log.item.setSceneName(scene.getName());
        log.item.setExecTime(System.currentTimeMillis());
        logs.computeIfAbsent(homeOfScene(sceneId), k -> new ArrayList<>()).add(0, log);
        try {
            if (sceneDetails.containsKey(sceneId)) {
                runActions(sceneDetails.get(sceneId), log.details);
            } else if (scene.getActions() != null) {
                for (SceneTask task : scene.getActions()) {
                    step(log.details, task.getEntityId(), "dpIssue", () -> publishDps(task.getEntityId(), task.getExecutorProperty()));
                }
            }
            log.item.setExecResult(1);
            log.item.setExecResultMsg("执行成功");
        } catch (CloudError e) {
            log.item.setExecResult(0);
            log.item.setExecResultMsg("执行失败");
            throw e;
        }
    }

    // ---- Pairing (activator module)

    /** A pairing token names the home that asked for it; it is valid for one run of the app. */
    public String activatorToken(long homeId) {
        home(homeId);
        String token = "AY" + homeId + "x" + Long.toHexString(System.nanoTime());
        data.tokens.put(token, homeId);
        return token;
    }

    /** Copies of the devices waiting in pairing mode. */
    public List<DeviceBean> pairingDevices() {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean d : data.pairing) list.add(copy(d, DeviceBean.class));
        return list;
    }

    /** Copies of the devices that a search of the local network and Bluetooth hears: those in pairing mode and the accessories. */
    public List<DeviceBean> announcingDevices() {
        List<DeviceBean> list = pairingDevices();
        for (DeviceBean d : data.lanPairing) list.add(copy(d, DeviceBean.class));
        return list;
    }

    /** Pairs the waiting device devId into the home that issued token; one still bound in another account's home is refused. */
    public DeviceBean activate(String token, String devId) {
        Long homeId = data.tokens.get(token);
        if (homeId == null) {
            throw new CloudError("TOKEN_INVALID", "配网令牌无效");
        }
        HomeRec home = home(homeId);
        for (HomeRec other : data.homes) {
            if (user().homes.contains(other.getHomeId())) continue;
            for (DeviceBean d : other.getDeviceList()) {
                if (d.getDevId().equals(devId)) throw new CloudError("DEVICE_ALREADY_BIND", "设备已被其他账号绑定");
            }
        }
        for (List<DeviceBean> waiting : java.util.Arrays.asList(data.pairing, data.lanPairing)) {
            for (DeviceBean d : waiting) {
                if (d.getDevId().equals(devId)) {
                    waiting.remove(d);
                    home.getDeviceList().add(d);
                    return copy(d, DeviceBean.class);
                }
            }
        }
        throw new CloudError("DEVICE_NOT_FOUND", "设备未处于配网状态");
    }

    /**
     * The gateway gwId lets in the Zigbee sub-devices waiting in pairing mode: each joins the gateway's home as its
     * sub-device. An offline gateway hears none; a device that is no gateway of sub-devices lets none in.
     */
    public List<DeviceBean> activateSub(String gwId) {
        DeviceBean gateway = device(gwId);
        if (!Boolean.TRUE.equals(gateway.getIsOnline())) {
            throw new CloudError("GATEWAY_OFFLINE", gateway.getName() + " 离线");
        }
        List<DeviceBean> list = new ArrayList<>();
        if (!gateway.hasConfigZigbee() && !gateway.hasConfigSubpieces()) return list;
        HomeRec home = null;
        for (long id : user().homes) {
            if (home(id).getDeviceList().contains(gateway)) home = home(id);
        }
        for (DeviceBean d : data.subPairing) {
            com.google.gson.JsonObject fields = GSON.toJsonTree(d).getAsJsonObject();
            fields.addProperty("zigBeeSubDev", true);
            fields.addProperty("meshId", gwId);
            fields.addProperty("isOnline", true);
            DeviceBean sub = GSON.fromJson(fields, DeviceBean.class);
            home.getDeviceList().add(sub);
            list.add(copy(sub, DeviceBean.class));
        }
        data.subPairing.clear();
        return list;
    }

    /** The product (name and icon) of a device in pairing mode; its product id here is its device id. */
    public Map<String, String> pairingProduct(String productId) {
        for (DeviceBean d : data.pairing) {
            if (d.getDevId().equals(productId)) {
                Map<String, String> product = new java.util.HashMap<>();
                product.put("name", d.getName());
                product.put("icon", d.getIconUrl());
                return product;
            }
        }
        throw new CloudError("PRODUCT_NOT_FOUND", "未知的产品");
    }

    /** The devices in lightning pairing mode that the gateway hears; null when it is no lightning gateway. */
    public List<com.tuya.smart.home.sdk.bean.LightningSearchBean> lightningHeard(String gwId) {
        List<com.tuya.smart.home.sdk.bean.LightningSearchBean> heard = data.lightning.get(gwId);
        if (heard == null) return null;
        List<com.tuya.smart.home.sdk.bean.LightningSearchBean> list = new ArrayList<>();
        for (com.tuya.smart.home.sdk.bean.LightningSearchBean b : heard) {
            list.add(copy(b, com.tuya.smart.home.sdk.bean.LightningSearchBean.class));
        }
        return list;
    }

    /** Pairs the device heard in lightning mode (by its uuid, which becomes its device id) into the token's home. */
    public DeviceBean activateLightning(String token, String uuid) {
        Long homeId = data.tokens.get(token);
        if (homeId == null) {
            throw new CloudError("TOKEN_INVALID", "配网令牌无效");
        }
        for (List<com.tuya.smart.home.sdk.bean.LightningSearchBean> heard : data.lightning.values()) {
            for (com.tuya.smart.home.sdk.bean.LightningSearchBean b : heard) {
                if (b.uuid.equals(uuid)) {
                    heard.remove(b);
                    Map<String, Object> fields = new java.util.HashMap<>();
                    fields.put("devId", b.uuid);
                    fields.put("uuid", b.uuid);
                    fields.put("name", b.name);
                    fields.put("iconUrl", b.iconUrl);
                    fields.put("isOnline", true);
                    DeviceBean d = copy(fields, DeviceBean.class);
                    home(homeId).getDeviceList().add(d);
                    return copy(d, DeviceBean.class);
                }
            }
        }
        throw new CloudError("DEVICE_NOT_FOUND", "设备未处于配网状态");
    }

    public List<com.tuya.smart.android.hardware.bean.HgwBean> lanGateways() {
        List<com.tuya.smart.android.hardware.bean.HgwBean> list = new ArrayList<>();
        for (com.tuya.smart.android.hardware.bean.HgwBean g : data.lanGateways) {
            list.add(copy(g, com.tuya.smart.android.hardware.bean.HgwBean.class));
        }
        return list;
    }

    // ---- Groups

    /** The group with groupId in a home of the user; null when there is none. */
    public com.tuya.smart.sdk.bean.GroupBean group(long groupId) {
        for (long id : user().homes) {
            for (com.tuya.smart.sdk.bean.GroupBean g : home(id).getGroupList()) {
                if (g.getId() == groupId) return g;
            }
        }
        return null;
    }

    /** The home's devices of the product (all of them for no product), checked when in group groupId. */
    public List<com.tuya.smart.android.device.bean.GroupDeviceRespBean> standardGroupDevices(long homeId, String productId, long groupId) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        List<com.tuya.smart.android.device.bean.GroupDeviceRespBean> list = new ArrayList<>();
        for (DeviceBean d : home(homeId).getDeviceList()) {
            if (productId != null && !productId.isEmpty() && !productId.equals(d.getProductId())) continue;
            if (!d.isSupportGroup()) continue;
            list.add(new com.tuya.smart.android.device.bean.GroupDeviceRespBean(d.getDevId(), d.getProductId(),
                    group != null && group.getDevIds().contains(d.getDevId()), Boolean.TRUE.equals(d.getIsOnline())));
        }
        return list;
    }

    /** The home's devices of the category that may join a group, checked when in group groupId. */
    public List<com.tuya.smart.sdk.bean.GroupDeviceBean> groupCandidates(long homeId, String category, long groupId) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        List<com.tuya.smart.sdk.bean.GroupDeviceBean> list = new ArrayList<>();
        for (DeviceBean d : home(homeId).getDeviceList()) {
            if (!d.isSupportGroup() || (category != null && !category.equals(d.getCategory()))) continue;
            com.tuya.smart.sdk.bean.GroupDeviceBean bean = new com.tuya.smart.sdk.bean.GroupDeviceBean();
            bean.setDeviceBean(copy(d, DeviceBean.class));
            bean.setProductId(d.getProductId());
            bean.setOnline(Boolean.TRUE.equals(d.getIsOnline()));
            bean.setChecked(group != null && group.getDevIds().contains(d.getDevId()));
            list.add(bean);
        }
        return list;
    }

    public long createGroup(long homeId, String name, String productId) {
        if (name == null || name.trim().isEmpty()) {
            throw new CloudError("GROUP_NAME_EMPTY", "群组名称不能为空");
        }
        HomeRec home = home(homeId);
        long id = 1;
        for (com.tuya.smart.sdk.bean.GroupBean g : home.getGroupList()) id = Math.max(id, g.getId() + 1);
        String category = null;
        for (DeviceBean d : home.getDeviceList()) {
            if (productId != null && productId.equals(d.getProductId())) category = d.getCategory();
        }
        home.getGroupList().add(new com.tuya.smart.sdk.bean.GroupBean(homeId * 1000 + id, name.trim(), productId, category));
        return homeId * 1000 + id;
    }

    /** Sets the group's devices; each must be a device of the home. */
    public void saveGroupDevices(long homeId, long groupId, List<String> devIds) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        if (group == null) throw new CloudError("GROUP_NOT_EXIST", "群组不存在");
        if (devIds.isEmpty()) throw new CloudError("GROUP_DEVICE_EMPTY", "请选择设备");
        for (String devId : devIds) device(devId);
        group.getDevIds().clear();
        group.getDevIds().addAll(devIds);
    }

    /** A group's new name; an empty one is refused. */
    public void renameGroup(long groupId, String name) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        if (group == null) throw new CloudError("GROUP_NOT_EXIST", "群组不存在");
        if (name == null || name.trim().isEmpty()) throw new CloudError("GROUP_NAME_EMPTY", "群组名称不能为空");
        group.setName(name.trim());
    }

    // ---- group: mesh, beacon and gateway groups

    /** A new group of the kind (groupType: 0 Wi-Fi, 2 Zigbee, 3 SIG mesh, 4 beacon) with the next local id of its mesh. */
    public com.tuya.smart.sdk.bean.GroupBean addGroup(long homeId, String name, String productId, String category,
                                                      int groupType, String meshId) {
        long id = createGroup(homeId, name, productId);
        List<com.tuya.smart.sdk.bean.GroupBean> groups = home(homeId).getGroupList();
        com.tuya.smart.sdk.bean.GroupBean plain = group(id);
        int local = 1;
        for (com.tuya.smart.sdk.bean.GroupBean g : groups) if (meshId != null && meshId.equals(g.getMeshId())) local++;
        com.tuya.smart.sdk.bean.GroupBean group = new com.tuya.smart.sdk.bean.GroupBean(id, plain.getName(), productId,
                category == null || category.isEmpty() ? plain.getCategory() : category, groupType, meshId,
                meshId == null ? null : String.format("%04x", 0x8000 + local));
        groups.set(groups.indexOf(plain), group);
        return group;
    }

    /** A standard group (tuya.m.device.group.standard.add): a Zigbee group for a gateway's product, else a SIG mesh one. */
    public com.tuya.smart.sdk.bean.GroupBean addStandardGroup(long homeId, String name, String productId, String meshId,
                                                              List<String> devIds) {
        int type = 3;
        for (DeviceBean d : home(homeId).getDeviceList()) {
            if (d.isZigBeeSubDev() && productId != null && productId.equals(d.getProductId())) type = 2;
        }
        com.tuya.smart.sdk.bean.GroupBean group = addGroup(homeId, name, productId, null, type, meshId);
        if (!devIds.isEmpty()) saveGroupDevices(homeId, group.getId(), devIds);
        return group;
    }

    /** The home's devices of the product that may join a group (of the gateway or mesh meshId when given). */
    public List<com.tuya.smart.sdk.bean.GroupDeviceBean> productCandidates(long homeId, String productId, long groupId, String meshId) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        List<com.tuya.smart.sdk.bean.GroupDeviceBean> list = new ArrayList<>();
        for (DeviceBean d : home(homeId).getDeviceList()) {
            if (!d.isSupportGroup() || (productId != null && !productId.equals(d.getProductId()))) continue;
            if (meshId != null && !meshId.equals(d.getMeshId())) continue;
            com.tuya.smart.sdk.bean.GroupDeviceBean bean = new com.tuya.smart.sdk.bean.GroupDeviceBean();
            bean.setDeviceBean(copy(d, DeviceBean.class));
            bean.setProductId(d.getProductId());
            bean.setOnline(reached(d));
            bean.setChecked(group != null && group.getDevIds().contains(d.getDevId()));
            list.add(bean);
        }
        return list;
    }

    /** Whether the device answers: it is online, and so is the gateway it talks through. */
    private boolean reached(DeviceBean d) {
        if (!Boolean.TRUE.equals(d.getIsOnline())) return false;
        if (!d.isZigBeeSubDev()) return true;
        try {
            return Boolean.TRUE.equals(device(d.getMeshId()).getIsOnline());
        } catch (CloudError e) {
            return false;
        }
    }

    /** The device joins (or leaves) the group over its mesh: it must answer and, for a mesh group, be in that mesh. */
    public void meshGroupMember(long groupId, String devId, boolean add) {
        com.tuya.smart.sdk.bean.GroupBean group = group(groupId);
        if (group == null) throw new CloudError("GROUP_NOT_EXIST", "群组不存在");
        DeviceBean d = device(devId);
        if (!reached(d) || (group.getMeshId() != null && !group.getMeshId().equals(d.getMeshId()))) {
            throw new CloudError("DEVICE_NOT_REACHED", d.getName() + " 无响应");
        }
        if (!add) group.getDevIds().remove(devId);
        else if (!group.getDevIds().contains(devId)) group.getDevIds().add(devId);
    }

    // ---- Rooms of paired devices
    public void moveDeviceToRoom(long roomId, String devId) {
        device(devId);
        for (long id : user().homes) {
            HomeRec home = home(id);
            for (RoomBean room : home.getRooms()) {
                if (room.getRoomId() != roomId) continue;
                for (RoomBean other : home.getRooms()) other.getDevIds().remove(devId);
                room.getDevIds().add(devId);
                return;
            }
        }
        throw new CloudError("ROOM_NOT_EXIST", "房间不存在");
    }

    // ---- scene module: the scene service's full scenes. The home's scene list keeps each scene's list
    // view (SceneBean); the full scene (conditions, actions, look) is kept beside it by id.

    private final Map<String, com.tuya.smart.scene.model.NormalScene> sceneDetails = new java.util.HashMap<>();

    /** The condition types the cloud offers in every home: run by hand, device, weather, timer, geofence. */
    private static final List<Integer> CONDITION_TYPES = java.util.Arrays.asList(99, 1, 3, 6, 10);

    private long homeOfScene(String sceneId) {
        for (long id : user().homes) {
            for (SceneBean s : home(id).scenes) {
                if (s.getId().equals(sceneId)) return id;
            }
        }
        throw new CloudError("SCENE_NOT_EXIST", "场景不存在");
    }

    /** The full scene: as last saved, or built from the home's list entry. */
    public com.tuya.smart.scene.model.NormalScene normalScene(long homeId, String sceneId) {
        SceneBean bean = scene(homeId, sceneId);
        com.tuya.smart.scene.model.NormalScene full = sceneDetails.get(sceneId);
        com.tuya.smart.scene.model.NormalScene scene = copyScene(full != null ? full : bean, com.tuya.smart.scene.model.NormalScene.class);
        scene.setEnabled(bean.isEnabled());
        scene.setOwnerId(String.valueOf(homeId));
        return scene;
    }

    public List<com.tuya.smart.scene.model.NormalScene> normalScenes(long homeId) {
        List<com.tuya.smart.scene.model.NormalScene> list = new ArrayList<>();
        for (SceneBean s : home(homeId).scenes) list.add(normalScene(homeId, s.getId()));
        return list;
    }

    /** Stores a new scene at the end of the home's list, under a new id; a scene needs a name and an action. */
    public com.tuya.smart.scene.model.NormalScene saveScene(long homeId, com.tuya.smart.scene.model.NormalScene scene) {
        HomeRec home = home(homeId);
        if (scene.getName() == null || scene.getName().trim().isEmpty()) {
            throw new CloudError("SCENE_NAME_EMPTY", "场景名称不能为空");
        }
        if (scene.getActions() == null || scene.getActions().isEmpty()) {
            throw new CloudError("SCENE_ACTION_EMPTY", "场景动作不能为空");
        }
        com.tuya.smart.scene.model.NormalScene stored = copyScene(scene, com.tuya.smart.scene.model.NormalScene.class);
        stored.setId("scene" + System.nanoTime());
        stored.setOwnerId(String.valueOf(homeId));
        sceneDetails.put(stored.getId(), stored);
        home.scenes.add(copy(stored, SceneBean.class));
        return normalScene(homeId, stored.getId());
    }

    /** Replaces the scene with sceneId, keeping its place in the home's list. */
    public com.tuya.smart.scene.model.NormalScene modifyScene(String sceneId, com.tuya.smart.scene.model.NormalScene scene) {
        long homeId = homeOfScene(sceneId);
        HomeRec home = home(homeId);
        if (scene.getActions() == null || scene.getActions().isEmpty()) {
            throw new CloudError("SCENE_ACTION_EMPTY", "场景动作不能为空");
        }
        com.tuya.smart.scene.model.NormalScene stored = copyScene(scene, com.tuya.smart.scene.model.NormalScene.class);
        stored.setId(sceneId);
        stored.setOwnerId(String.valueOf(homeId));
        sceneDetails.put(sceneId, stored);
        home.scenes.set(home.scenes.indexOf(scene(homeId, sceneId)), copy(stored, SceneBean.class));
        return normalScene(homeId, sceneId);
    }

    public void deleteScene(String sceneId) {
        deleteScene(homeOfScene(sceneId), sceneId);
        sceneDetails.remove(sceneId);
    }

    public List<Integer> conditionTypes(long homeId) {
        List<Integer> types = new ArrayList<>(CONDITION_TYPES);
        // a home with a lock also offers the lock member condition
        for (DeviceBean d : home(homeId).getDeviceList()) {
            if ("jtmspro".equals(d.getCategory())) {
                types.add(11);
                break;
            }
        }
        return types;
    }

    /** The members who can open a lock of the user's homes; a device that is no lock has none to give. */
    public List<com.tuya.smart.scene.model.condition.LockDeviceMember> lockMembers(String devId) {
        device(devId);
        List<com.tuya.smart.scene.model.condition.LockDeviceMember> members = data.lockMembers.get(devId);
        if (members == null) throw new CloudError("NOT_A_LOCK", "该设备不是门锁");
        List<com.tuya.smart.scene.model.condition.LockDeviceMember> list = new ArrayList<>();
        for (com.tuya.smart.scene.model.condition.LockDeviceMember m : members) list.add(copy(m, com.tuya.smart.scene.model.condition.LockDeviceMember.class));
        return list;
    }

    /** A home holds at most 100 scenes. */
    public com.tuya.smart.scene.model.ext.CountLimit countLimit(long homeId) {
        return GSON.fromJson("{\"limit\":100,\"count\":" + home(homeId).scenes.size() + "}",
                com.tuya.smart.scene.model.ext.CountLimit.class);
    }

    // ---- recommended scenes

    /** The template with recommendId (its number or its string id), its products filled with the home's devices. */
    public com.tuya.smart.scene.model.RecommendScene recommendation(long homeId, String recommendId) {
        HomeRec home = home(homeId);
        for (com.tuya.smart.scene.model.RecommendScene r : data.recommends) {
            if (String.valueOf(r.getId()).equals(recommendId) || recommendId.equals(r.getRecommendId())) {
                return filled(home, r);
            }
        }
        throw new CloudError("RECOMMEND_NOT_EXIST", "推荐场景不存在");
    }

    /** Each device entry names the first device of the home with its product, or none ("") when the home has none. */
    private com.tuya.smart.scene.model.RecommendScene filled(HomeRec home, com.tuya.smart.scene.model.RecommendScene template) {
        com.tuya.smart.scene.model.RecommendScene r = copyScene(template, com.tuya.smart.scene.model.RecommendScene.class);
        if (r.getConditions() != null) {
            for (com.tuya.smart.scene.model.condition.SceneCondition c : r.getConditions()) {
                DeviceBean d = deviceOfProduct(home, c.getProductId());
                if (c.getProductId() != null) c.setEntityId(d == null ? "" : d.getDevId());
                if (d != null) c.setEntityName(d.getName());
            }
        }
        if (r.getActions() != null) {
            for (com.tuya.smart.scene.model.action.SceneAction a : r.getActions()) {
                DeviceBean d = deviceOfProduct(home, a.getProductId());
                if (a.getProductId() != null) a.setEntityId(d == null ? "" : d.getDevId());
                if (d != null) a.setEntityName(d.getName());
            }
        }
        return r;
    }

    private static DeviceBean deviceOfProduct(HomeRec home, String productId) {
        if (productId == null) return null;
        for (DeviceBean d : home.getDeviceList()) {
            if (productId.equals(d.getProductId())) return d;
        }
        return null;
    }

    private static boolean hasAllDevices(com.tuya.smart.scene.model.RecommendScene r) {
        if (r.getConditions() != null) {
            for (com.tuya.smart.scene.model.condition.SceneCondition c : r.getConditions()) {
                if ("".equals(c.getEntityId())) return false;
            }
        }
        for (com.tuya.smart.scene.model.action.SceneAction a : r.getActions()) {
            if ("".equals(a.getEntityId())) return false;
        }
        return true;
    }

    /** The templates the home has neither dismissed nor saved. */
    public List<com.tuya.smart.scene.model.RecommendScene> recommendations(long homeId) {
        HomeRec home = home(homeId);
        List<com.tuya.smart.scene.model.RecommendScene> list = new ArrayList<>();
        for (com.tuya.smart.scene.model.RecommendScene r : data.recommends) {
            if (!home.doneRecommends.contains(r.getId())) list.add(filled(home, r));
        }
        return list;
    }

    /** The templates the cloud keeps as collected. */
    public List<com.tuya.smart.scene.model.RecommendScene> collectedRecommendations(long homeId) {
        List<com.tuya.smart.scene.model.RecommendScene> list = new ArrayList<>();
        for (com.tuya.smart.scene.model.RecommendScene r : recommendations(homeId)) {
            if (data.collects.contains(r.getId())) list.add(r);
        }
        return list;
    }

    /** For the home page: the recommendations the home's own devices can run now. */
    public List<com.tuya.smart.scene.model.RecommendScene> homeRecommendations(long homeId) {
        List<com.tuya.smart.scene.model.RecommendScene> list = new ArrayList<>();
        for (com.tuya.smart.scene.model.RecommendScene r : recommendations(homeId)) {
            if (hasAllDevices(r)) list.add(r);
        }
        return list;
    }

    /** At most size recommendations that use the device devId. */
    public List<com.tuya.smart.scene.model.RecommendScene> deviceRecommendations(long homeId, String devId, int size) {
        List<com.tuya.smart.scene.model.RecommendScene> list = new ArrayList<>();
        for (com.tuya.smart.scene.model.RecommendScene r : recommendations(homeId)) {
            boolean uses = false;
            if (r.getConditions() != null) {
                for (com.tuya.smart.scene.model.condition.SceneCondition c : r.getConditions()) uses |= devId.equals(c.getEntityId());
            }
            for (com.tuya.smart.scene.model.action.SceneAction a : r.getActions()) uses |= devId.equals(a.getEntityId());
            if (uses && list.size() < size) list.add(r);
        }
        return list;
    }

    /** The home no longer wants the recommendation: it leaves the home's lists. */
    public void dismissRecommendation(long homeId, String recommendId) {
        home(homeId).doneRecommends.add(recommendation(homeId, recommendId).getId());
    }

    /** Saves scene (the recommendation as the user edited it) as the home's own and drops the recommendation. */
    public void saveRecommendation(long homeId, String recommendId, com.tuya.smart.scene.model.NormalScene scene) {
        long id = recommendation(homeId, recommendId).getId();
        com.tuya.smart.scene.model.NormalScene own = copyScene(scene, com.tuya.smart.scene.model.NormalScene.class);
        own.setId(null);
        saveScene(homeId, own);
        home(homeId).doneRecommends.add(id);
    }

    public com.tuya.smart.scene.model.ext.ProductUrl productUrl(String productId) {
        String url = data.productUrls.get(productId);
        if (url == null) throw new CloudError("PRODUCT_NOT_SOLD", "该产品暂无购买链接");
        return new com.tuya.smart.scene.model.ext.ProductUrl(productId, url);
    }

    /** The weather cities (tuya-cities.json beside this class): id, name, place. */
    private List<com.tuya.smart.scene.model.condition.LocationCity> cities;
    private final Map<String, double[]> cityPlaces = new java.util.HashMap<>();

    private List<com.tuya.smart.scene.model.condition.LocationCity> cities() {
        if (cities == null) {
            try (InputStreamReader in = new InputStreamReader(
                    StubCloud.class.getResourceAsStream("tuya-cities.json"), StandardCharsets.UTF_8)) {
                List<Map<String, Object>> rows = GSON.fromJson(in, new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
                cities = new ArrayList<>();
                for (Map<String, Object> row : rows) {
                    cities.add(GSON.fromJson(GSON.toJson(row), com.tuya.smart.scene.model.condition.LocationCity.class));
                    cityPlaces.put((String) row.get("cityId"), new double[]{(Double) row.get("lon"), (Double) row.get("lat")});
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cities;
    }

    public com.tuya.smart.scene.model.condition.LocationCity city(long cityId) {
        for (com.tuya.smart.scene.model.condition.LocationCity c : cities()) {
            if (c.getCityId().equals(String.valueOf(cityId))) return c;
        }
        throw new CloudError("CITY_NOT_EXIST", "城市不存在");
    }

    public com.tuya.smart.scene.model.condition.LocationCity nearestCity(double lon, double lat) {
        com.tuya.smart.scene.model.condition.LocationCity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (com.tuya.smart.scene.model.condition.LocationCity c : cities()) {
            double[] p = cityPlaces.get(c.getCityId());
            double d = (p[0] - lon) * (p[0] - lon) + (p[1] - lat) * (p[1] - lat);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    /** All weather cities, in the table's order. */
    public List<com.tuya.smart.scene.model.condition.LocationCity> cityList() {
        return new ArrayList<>(cities());
    }

    /**
     * The weathers a condition may watch (tuya-weather.json beside this class), with temperatures in
     * Fahrenheit when asked; the first comparison of a number is the chosen one.
     */
    @SuppressWarnings("unchecked")
    public List<com.tuya.smart.scene.model.condition.WeatherData> weatherConditions(long homeId, boolean fahrenheit) {
        home(homeId);
        List<Map<String, Object>> rows;
        try (InputStreamReader in = new InputStreamReader(
                StubCloud.class.getResourceAsStream("tuya-weather.json"), StandardCharsets.UTF_8)) {
            rows = GSON.fromJson(in, new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<com.tuya.smart.scene.model.condition.WeatherData> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            com.tuya.smart.scene.model.condition.WeatherValueData value = null;
            if (row.containsKey("unit")) {
                String unit = (String) row.get("unit");
                int min = ((Double) row.get("min")).intValue(), max = ((Double) row.get("max")).intValue();
                int current = ((Double) row.get("value")).intValue();
                if (fahrenheit && "°C".equals(unit)) {
                    unit = "°F";
                    min = min * 9 / 5 + 32;
                    max = max * 9 / 5 + 32;
                    current = current * 9 / 5 + 32;
                }
                List<kotlin.Pair<String, Boolean>> operators = new ArrayList<>();
                for (Object op : (List<Object>) row.get("operators")) operators.add(new kotlin.Pair<>((String) op, operators.isEmpty()));
                value = new com.tuya.smart.scene.model.condition.WeatherValueData(current, operators, unit, min, max,
                        ((Double) row.get("step")).intValue());
            }
            List<com.tuya.smart.scene.model.condition.WeatherEnumData> values = new ArrayList<>();
            if (row.containsKey("values")) {
                for (Map.Entry<String, Object> e : ((Map<String, Object>) row.get("values")).entrySet()) {
                    values.add(new com.tuya.smart.scene.model.condition.WeatherEnumData(e.getKey(), (String) e.getValue(), null, false));
                }
            }
            list.add(new com.tuya.smart.scene.model.condition.WeatherData(3, (String) row.get("entitySubId"), null,
                    value != null ? "value" : "enum", (String) row.get("entityName"), value, values, null));
        }
        return list;
    }

    /** Runs a full scene's actions in order: set data points, run a scene, switch an automation; a delay waits for nothing here. */
    private void runActions(com.tuya.smart.scene.model.NormalScene scene, List<com.tuya.smart.scene.model.log.ExecuteLogDetail> details) {
        if (scene.getActions() == null) return;
        for (com.tuya.smart.scene.model.action.SceneAction action : scene.getActions()) {
            String executor = action.getActionExecutor() == null ? "dpIssue" : action.getActionExecutor();
            step(details, action.getEntityId(), executor, () -> {
                switch (executor) {
                    case "ruleTrigger":
                        runScene(action.getEntityId());
                        break;
                    case "ruleEnable":
                    case "ruleDisable":
                        enableAutomation(action.getEntityId(), executor.equals("ruleEnable"));
                        break;
                    case "mobileVoiceSend":
                        usePushService("mobile");
                        break;
                    case "smsSend":
                        usePushService("sms");
                        break;
                    case "delay":
                    case "appPushTrigger":
                        break;
                    default:
                        publishDps(action.getEntityId(), action.getExecutorProperty());
                }
            });
        }
    }

    // ---- scene module: execution logs, newest first, by home

    static final class SceneLog {
        final com.tuya.smart.scene.model.log.ExecuteLogItem item = new com.tuya.smart.scene.model.log.ExecuteLogItem();
        final List<com.tuya.smart.scene.model.log.ExecuteLogDetail> details = new ArrayList<>();
    }

    private final Map<Long, List<SceneLog>> logs = new java.util.HashMap<>();

    /** Runs one action of a logged run and notes how it went. */
    private void step(List<com.tuya.smart.scene.model.log.ExecuteLogDetail> details, String entityId, String executor, Runnable work) {
        com.tuya.smart.scene.model.log.ExecuteLogDetail detail = new com.tuya.smart.scene.model.log.ExecuteLogDetail();
        detail.setActionId("action" + System.nanoTime());
        detail.setActionEntityId(entityId);
        detail.setActionExecutor(executor);
        detail.setActionEntityName(entityName(entityId));
        detail.setExecuteTime(String.valueOf(System.currentTimeMillis()));
        details.add(detail);
        try {
            work.run();
            detail.setExecStatus(1);
        } catch (CloudError e) {
            detail.setErrorCode(e.code);
            detail.setErrorMsg(e.getMessage());
            throw e;
        }
    }

    private String entityName(String entityId) {
        for (long id : user().homes) {
            for (DeviceBean d : home(id).getDeviceList()) if (d.getDevId().equals(entityId)) return d.getName();
            for (SceneBean s : home(id).scenes) if (s.getId().equals(entityId)) return s.getName();
        }
        return entityId;
    }

    /** A page of the home's runs between startTime and endTime (0: now), after the run lastId when given. */
    public com.tuya.smart.scene.model.log.ExecuteLogList executeLogs(long homeId, String deviceId, long startTime, long endTime,
                                                                     int size, String lastId) {
        home(homeId);
        com.tuya.smart.scene.model.log.ExecuteLogList page = new com.tuya.smart.scene.model.log.ExecuteLogList();
        boolean after = lastId == null || lastId.isEmpty();
        for (SceneLog log : logs.getOrDefault(homeId, new ArrayList<>())) {
            long time = log.item.getExecTime();
            boolean ofDevice = deviceId == null || log.details.stream().anyMatch(d -> deviceId.equals(d.getActionEntityId()));
            if (after && ofDevice && time >= startTime && (endTime <= 0 || time <= endTime) && page.getDatas().size() < size) {
                page.getDatas().add(copy(log.item, com.tuya.smart.scene.model.log.ExecuteLogItem.class));
            }
            if (!after && log.item.getEventId().equals(lastId)) after = true;
        }
        page.setTotalCount(page.getDatas().size());
        return page;
    }

    /** How each action of the run eventId went. */
    public List<com.tuya.smart.scene.model.log.ExecuteLogDetail> executeLogDetail(long homeId, String eventId) {
        for (SceneLog log : logs.getOrDefault(homeId, new ArrayList<>())) {
            if (log.item.getEventId().equals(eventId)) {
                List<com.tuya.smart.scene.model.log.ExecuteLogDetail> list = new ArrayList<>();
                for (com.tuya.smart.scene.model.log.ExecuteLogDetail d : log.details) list.add(copy(d, com.tuya.smart.scene.model.log.ExecuteLogDetail.class));
                return list;
            }
        }
        throw new CloudError("LOG_NOT_EXIST", "日志不存在");
    }

    // ---- Adding devices by code, by category and by Wi-Fi

    /** What a device code stands for: its action's name and data. */
    public com.google.gson.JsonObject qrCode(String code) {
        com.google.gson.JsonObject action = data.qrCodes.get(code);
        if (action == null) {
            throw new CloudError("QRCODE_INVALID", "无法识别的二维码");
        }
        return action;
    }

    /** The catalogue's top categories (without their sections). */
    public com.google.gson.JsonArray categories() {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : data.catalogue.getAsJsonArray("categories")) {
            com.google.gson.JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("sections");
            list.add(c);
        }
        return list;
    }

    /** A top category's sections, each with its kinds of device. */
    public com.google.gson.JsonArray sections(String level1Code) {
        for (com.google.gson.JsonElement e : data.catalogue.getAsJsonArray("categories")) {
            com.google.gson.JsonObject c = e.getAsJsonObject();
            if (c.get("level1Code").getAsString().equals(level1Code)) {
                return c.getAsJsonArray("sections");
            }
        }
        throw new CloudError("CATEGORY_NOT_FOUND", "没有这个品类");
    }

    /** The kinds of gateway that sub-devices pair through. */
    public com.google.gson.JsonArray gatewayKinds() {
        return data.catalogue.getAsJsonArray("gateways");
    }

    /** Every kind of device of the product (all kinds for a null product). */
    public com.google.gson.JsonArray kindsOfProduct(String productId) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        List<com.google.gson.JsonElement> kinds = new ArrayList<>();
        for (com.google.gson.JsonElement e : data.catalogue.getAsJsonArray("categories")) {
            for (com.google.gson.JsonElement sec : e.getAsJsonObject().getAsJsonArray("sections")) {
                for (com.google.gson.JsonElement k : sec.getAsJsonObject().getAsJsonArray("level3Items")) kinds.add(k);
            }
        }
        for (com.google.gson.JsonElement k : gatewayKinds()) kinds.add(k);
        for (com.google.gson.JsonElement k : kinds) {
            com.google.gson.JsonElement pid = k.getAsJsonObject().get("productId");
            if (productId == null || (pid != null && pid.getAsString().equals(productId))) list.add(k);
        }
        return list;
    }

    /**
     * The devices waiting in the mode join the Wi-Fi network and the home of the token; none join when the
     * network is not one of the homes'. A wrong password is refused.
     */
    public List<DeviceBean> joinWifi(String token, String mode, String ssid, String password) {
        Long homeId = data.tokens.get(token);
        if (homeId == null) {
            throw new CloudError("TOKEN_INVALID", "配网令牌无效");
        }
        List<DeviceBean> joined = new ArrayList<>();
        String known = data.wifi.get(ssid);
        if (known == null) {
            return joined;
        }
        if (!known.equals(password == null ? "" : password)) {
            throw new CloudError("WIFI_PASSWORD_ERROR", "Wi-Fi 密码错误");
        }
        List<DeviceBean> waiting = data.wifiPairing.get(mode);
        if (waiting != null) {
            home(homeId).getDeviceList().addAll(waiting);
            for (DeviceBean d : waiting) joined.add(copy(d, DeviceBean.class));
            waiting.clear();
        }
        return joined;
    }

    /** The home's Bluetooth mesh network, made on first use. */
    public com.tuya.smart.sdk.bean.BlueMeshBean meshOf(long homeId) {
        home(homeId);
        return data.meshes.computeIfAbsent(homeId, id -> {
            com.tuya.smart.sdk.bean.BlueMeshBean mesh = new com.tuya.smart.sdk.bean.BlueMeshBean();
            mesh.meshId = "mesh" + id;
            mesh.name = "mesh";
            return mesh;
        });
    }

    public Map<Long, com.tuya.smart.sdk.bean.BlueMeshBean> meshes() {
        return data.meshes;
    }

    /** The mesh gateway heard at mac joins the Wi-Fi network and the home; a wrong password or an unknown address fails. */
    public DeviceBean joinMesh(long homeId, String mac, String ssid, String password) {
        DeviceBean waiting = data.meshGateways.get(mac);
        if (waiting == null) {
            throw new CloudError("DEVICE_NOT_FOUND", "设备未处于配网状态");
        }
        String known = data.wifi.get(ssid);
        if (known == null || !known.equals(password == null ? "" : password)) {
            throw new CloudError("WIFI_PASSWORD_ERROR", "Wi-Fi 密码错误");
        }
        data.meshGateways.remove(mac);
        home(homeId).getDeviceList().add(waiting);
        return copy(waiting, DeviceBean.class);
    }

    /** Gives the device a new name; an empty one is refused. */
    public void renameDevice(String devId, String name) {
        if (name == null || name.trim().isEmpty()) throw new CloudError("DEVICE_NAME_EMPTY", "设备名称不能为空");
        device(devId).setName(name);
    }

    /** The device's classic Bluetooth side; a device without one is refused. */
    public com.tuya.smart.android.ble.api.BluetoothBondStateBean btState(String devId) {
        device(devId);
        com.tuya.smart.android.ble.api.BluetoothBondStateBean state = data.bt.get(devId);
        if (state == null) throw new CloudError("BT_NOT_SUPPORT", "设备不支持蓝牙音频");
        return copy(state, com.tuya.smart.android.ble.api.BluetoothBondStateBean.class);
    }

    /** The phone bonds with (or forgets) the Bluetooth address of a device; an unknown address fails. */
    public void setBond(String mac, boolean bonded) {
        for (com.tuya.smart.android.ble.api.BluetoothBondStateBean state : data.bt.values()) {
            if (state.mac.equals(mac)) {
                state.pair = bonded;
                return;
            }
        }
        throw new CloudError("BT_BOND_FAILED", "蓝牙配对失败");
    }

    /** Adds the devices to (or removes them from) the gateway's local group: its online sub-devices succeed. */
    public com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean zigbeeGroup(String meshId, String groupId, List<String> devIds, boolean add) {
        java.util.Set<String> members = data.zigbeeGroups.computeIfAbsent(meshId + "/" + groupId, k -> new java.util.HashSet<>());
        com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean result = new com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean();
        for (String devId : devIds) {
            DeviceBean device = device(devId);
            if (meshId != null && meshId.equals(device.getMeshId()) && reached(device)) {
                if (add) members.add(devId); else members.remove(devId);
                result.getSuccess().add(devId);
            } else {
                result.getFailure().add(devId);
            }
        }
        return result;
    }

    // ---- Bluetooth device timers; a device that is offline can't be reached

    private DeviceBean reachable(String devId) {
        DeviceBean device = device(devId);
        if (!Boolean.TRUE.equals(device.getIsOnline())) throw new CloudError("DEVICE_OFFLINE", device.getName() + " 离线");
        return device;
    }

    /** Copies of the device's timers of the category (all of them for an empty one). */
    public List<com.tuya.smart.android.device.bean.AlarmTimerBean> bleTimers(String devId, String category) {
        reachable(devId);
        List<com.tuya.smart.android.device.bean.AlarmTimerBean> list = new ArrayList<>();
        for (com.tuya.smart.android.device.bean.AlarmTimerBean t : data.bleTimers.getOrDefault(devId, new ArrayList<>())) {
            if (category == null || category.isEmpty() || category.equals(t.getCategory())) {
                list.add(copy(t, com.tuya.smart.android.device.bean.AlarmTimerBean.class));
            }
        }
        return list;
    }

    public com.tuya.smart.android.device.bean.AlarmTimerBean bleTimer(String devId, String timerId) {
        reachable(devId);
        for (com.tuya.smart.android.device.bean.AlarmTimerBean t : data.bleTimers.getOrDefault(devId, new ArrayList<>())) {
            if (t.getTimerId().equals(timerId)) return t;
        }
        throw new CloudError("TIMER_NOT_FOUND", "定时不存在");
    }

    public void removeBleTimer(String devId, String timerId) {
        data.bleTimers.get(devId).remove(bleTimer(devId, timerId));
    }

    /** Binds the cellular device that waits under id into the home. */
    public DeviceBean bindCellular(long homeId, String id) {
        HomeRec home = home(homeId);
        DeviceBean device = data.cellular.remove(id);
        if (device == null) {
            throw new CloudError("DEVICE_NOT_FOUND", "设备不存在或已被绑定");
        }
        home.getDeviceList().add(device);
        return copy(device, DeviceBean.class);
    }

    /** Adds a virtual device of the product to the home, named after the product. */
    public DeviceBean bindVirtual(long homeId, String productId) {
        HomeRec home = home(homeId);
        com.google.gson.JsonArray kinds = kindsOfProduct(productId);
        if (productId == null || kinds.size() == 0) {
            throw new CloudError("PRODUCT_NOT_FOUND", "产品不存在");
        }
        com.google.gson.JsonObject d = new com.google.gson.JsonObject();
        d.addProperty("devId", "vdev" + productId + home.getDeviceList().size());
        d.addProperty("name", kinds.get(0).getAsJsonObject().get("name").getAsString());
        d.addProperty("isOnline", true);
        d.addProperty("virtual", true);
        com.google.gson.JsonObject product = new com.google.gson.JsonObject();
        product.addProperty("id", productId);
        d.add("productBean", product);
        DeviceBean device = GSON.fromJson(d, DeviceBean.class);
        home.getDeviceList().add(device);
        return copy(device, DeviceBean.class);
    }

    // ---- scene tab: the first-use guide's pages, for a logged-in user

    public com.tuya.smart.scene.model.ext.BannerList guideBanners() {
        user();
        return copy(data.guideBanners, com.tuya.smart.scene.model.ext.BannerList.class);
    }

    // ---- scene module: notifications of a scene

    private PushServiceRec pushService(String kind) {
        PushServiceRec rec = data.pushServices.get(kind);
        if (rec == null) throw new CloudError("SERVICE_NOT_EXIST", "服务不存在");
        return rec;
    }

    /** The ways a scene may notify: a message in the app, and the paid phone call and text message. */
    public List<com.tuya.smart.scene.model.action.PushItemData> pushServices() {
        user();
        List<com.tuya.smart.scene.model.action.PushItemData> list = new ArrayList<>();
        list.add(new com.tuya.smart.scene.model.action.PushItemData(com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_MESSAGE,
                false, null, 0, null, null));
        list.add(new com.tuya.smart.scene.model.action.PushItemData(com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_MOBILE,
                false, pushService("mobile").shopUrl, 0, null, null));
        list.add(new com.tuya.smart.scene.model.action.PushItemData(com.tuya.smart.scene.model.constant.PushType.PUSH_TYPE_SMS,
                false, pushService("sms").shopUrl, 0, null, null));
        return list;
    }

    /** The uses left of a paid notification ("mobile" or "sms"), and its package in words. */
    public com.tuya.smart.scene.model.action.ServiceLeftTime serviceLeftTime(String kind) {
        user();
        PushServiceRec rec = pushService(kind);
        return new com.tuya.smart.scene.model.action.ServiceLeftTime(rec.remaining,
                rec.remaining > 0 ? String.format(rec.desc, rec.remaining) : rec.emptyDesc, rec.remaining > 0 ? 1 : 2);
    }

    /** Whom the paid notifications reach: the account's phone number. */
    public String pushContacts() {
        return user().uid;
    }

    /** A scene's run sends one paid notification; with none left it fails. */
    private void usePushService(String kind) {
        PushServiceRec rec = pushService(kind);
        if (rec.remaining <= 0) throw new CloudError("SERVICE_USED_UP", rec.emptyDesc);
        rec.remaining--;
    }

    // ---- voice assistant: answers to questions

    /** The first answer whose words the asked text all holds: its title, content and address; null when none does. */
    public Map<String, String> question(String text) {
        for (QuestionRec q : data.questions) {
            if (q.words.stream().allMatch(text::contains)) {
                Map<String, String> info = new java.util.HashMap<>();
                info.put("title", q.title);
                info.put("content", q.content);
                info.put("url", q.url);
                return info;
            }
        }
        return null;
    }
}
