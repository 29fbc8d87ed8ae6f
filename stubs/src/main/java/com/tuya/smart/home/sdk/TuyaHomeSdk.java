// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
// Every call goes to the in-memory cloud (StubCloud) and answers on the main thread.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TuyaHomeSdk {
    private static Application application;

    private TuyaHomeSdk() {
    }

    public static void init(Application app) {
        application = app;
        StubCloud.load(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static UserManager getUserInstance() {
        return new UserManager();
    }

    public static HomeManager getHomeManagerInstance() {
        return new HomeManager();
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static Device newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static SceneManager getSceneManagerInstance() {
        return new SceneManager();
    }

    public static ISceneService getSceneServiceInstance() {
        return new ISceneService();
    }

    public static final class UserManager {
        public void loginOrRegisterWithUid(String countryCode, String uid, String passwd, boolean createHome,
                                           IUidLoginCallback callback) {
            StubCloud.call(c -> c.loginOrRegister(uid, passwd, createHome),
                    homeId -> callback.onSuccess(new User(uid), homeId), callback::onError);
        }

        /** Authorises the login that shows token in its QR code, for the given home. */
        public void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback) {
            StubCloud.call(c -> {
                c.qrCodeAuth(homeId, token);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }

    public static final class HomeManager {
        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            StubCloud.call(StubCloud::homes, callback::onSuccess, callback::onError);
        }
    }

    public static final class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            StubCloud.call(c -> c.homeDetail(homeId), callback::onSuccess, callback::onError);
        }

        public void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> list, IResultCallback callback) {
            List<String> ids = new ArrayList<>();
            for (DeviceAndGroupInHomeBean bean : list) ids.add(bean.getBizId());
            StubCloud.call(c -> {
                c.sortDevices(Long.parseLong(homeId), ids);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }

    public static final class Device {
        private final String devId;

        Device(String devId) {
            this.devId = devId;
        }

        public void removeDevice(IResultCallback callback) {
            StubCloud.call(c -> {
                c.removeDevice(devId);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        /** Sets data points given as JSON ({"1":true}) on the device. */
        public void publishDps(String dps, IResultCallback callback) {
            Map<String, Object> map = new Gson().fromJson(dps, new TypeToken<Map<String, Object>>() {}.getType());
            StubCloud.call(c -> {
                c.publishDps(devId, map);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }

    public static final class SceneManager {
        public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
            StubCloud.call(c -> c.scenes(homeId), callback::onSuccess, callback::onError);
        }
    }
}
