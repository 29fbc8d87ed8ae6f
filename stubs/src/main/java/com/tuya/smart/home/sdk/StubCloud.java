// Stand-in for the smart-home cloud behind the SDK, which can't be had here (see README). It keeps users,
// homes, rooms, devices, scenes, devices waiting to pair and QR login tokens in memory, loaded at SDK init
// from tuya-cloud.json beside this class; the SDK stand-in classes call it and answer on the main thread.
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
        final String code;

        CloudError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class UserRec {
        String uid;
        String password;
        List<Long> homes = new ArrayList<>();
    }

    static final class HomeRec extends HomeBean {
        List<SceneBean> scenes = new ArrayList<>();
    }

    static final class Data {
        List<UserRec> users = new ArrayList<>();
        List<HomeRec> homes = new ArrayList<>();
        List<DeviceBean> pairing = new ArrayList<>();
        List<String> qrTokens = new ArrayList<>();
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

    /** Pairs the first device waiting in pairing mode into the home. */
    public DeviceBean activate(long homeId) {
        HomeRec home = home(homeId);
        if (data.pairing.isEmpty()) {
            throw new CloudError("ACTIVATOR_TIMEOUT", "未发现待配网设备");
        }
        DeviceBean device = data.pairing.remove(0);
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
        SceneBean scene = scene(sceneId);
        if (scene.getActions() == null) return;
        for (SceneTask task : scene.getActions()) {
            publishDps(task.getEntityId(), task.getExecutorProperty());
        }
    }
}
