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
        app.registerActivityLifecycleCallbacks(com.tuyasmart.stencil.app.Constant.TRACKER);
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

        // ---- personal modules

        /** The logged-in user; null without a session. */
        public User getUser() {
            String uid = StubCloud.get().currentUid();
            if (uid == null) return null;
            User user = new User(uid);
            user.setTempUnit(StubCloud.get().tempUnit());
            user.setNickName(StubCloud.get().nickName());
            user.setTimezoneId(StubCloud.get().timezoneId());
            user.setHeadPic(StubCloud.get().avatar());
            return user;
        }

        // settings
        /** Fetches the user's account data from the cloud (getUser then answers with it). */
        public void updateUserInfo(IResultCallback callback) {
            StubCloud.call(StubCloud::tempUnit, unit -> callback.onSuccess(), callback::onError);
        }

        public void setTempUnit(com.tuya.smart.sdk.enums.TempUnitEnum unit, IResultCallback callback) {
            StubCloud.call(c -> {
                c.setTempUnit(unit.getType());
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        // Me page: the app build's common links, from the cloud
        public void getCommonServices(com.tuya.smart.android.user.api.ICommonConfigCallback callback) {
            new com.tuya.smart.android.network.Business().asyncRequest(
                    new com.tuya.smart.android.base.ApiParams("tuya.m.app.build.common.get", "1.0"),
                    com.tuya.smart.android.user.bean.CommonConfigBean.class,
                    new com.tuya.smart.android.network.Business.ResultListener<com.tuya.smart.android.user.bean.CommonConfigBean>() {
                        @Override
                        public void onFailure(com.tuya.smart.android.network.http.BusinessResponse response,
                                              com.tuya.smart.android.user.bean.CommonConfigBean bean, String api) {
                            callback.onError(response.getErrorCode(), response.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(com.tuya.smart.android.network.http.BusinessResponse response,
                                              com.tuya.smart.android.user.bean.CommonConfigBean bean, String api) {
                            callback.onSuccess(bean);
                        }
                    });
        }

        // profile
        public void reRickName(String nickName, com.tuya.smart.android.user.api.IReNickNameCallback callback) {
            StubCloud.call(c -> {
                c.setNickName(nickName);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        /** Keeps the user on the phone; getUser answers from the cloud, which already holds every change. */
        public void saveUser(User user) {
        }

        /** Uploads a picture file as the user's avatar (kept by the cloud under the file's name). */
        public void uploadUserAvatar(java.io.File file, IBooleanCallback callback) {
            StubCloud.call(c -> {
                if (!file.isFile() || file.length() == 0) throw new StubCloud.CloudError("2309", "image is empty");
                c.setAvatar("upload/" + file.getName());
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        /** Makes one of the cloud's default avatars (by its picture's name) the user's. */
        public void updateAvatarWithImageUrl(String imageName, IBooleanCallback callback) {
            StubCloud.call(c -> {
                c.setAvatar(imageName);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        public void logout(com.tuya.smart.android.user.api.ILogoutCallback callback) {
            StubCloud.call(c -> {
                c.logout();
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

        // group: groups of a kind of device
        public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
            StubCloud.call(c -> {
                long id = c.createGroup(homeId, name, productId);
                c.saveGroupDevices(homeId, id, devIds);
                return id;
            }, callback::onSuccess, callback::onError);
        }

        public void createCommonGroup(com.tuya.smart.home.sdk.builder.GroupCreateBuilder builder, ITuyaResultCallback<Long> callback) {
            StubCloud.call(c -> c.addGroup(homeId, builder.getName(), builder.getProductId(), builder.getCategory(),
                    builder.getGroupType(), null).getId(), callback::onSuccess, callback::onError);
        }

        /** A group in the gateway meshId: the cloud gives it its local id there. */
        public void createZigbeeGroup(String productId, String meshId, String name,
                                      ITuyaResultCallback<com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean> callback) {
            StubCloud.call(c -> {
                com.tuya.smart.sdk.bean.GroupBean g = c.addGroup(homeId, name, productId, null, 2, meshId);
                return new com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean(g.getId(), g.getLocalId());
            }, callback::onSuccess, callback::onError);
        }

        public void queryDeviceListToAddGroup(long groupId, String productId,
                                              ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback) {
            StubCloud.call(c -> c.productCandidates(homeId, productId, groupId, null), callback::onSuccess, callback::onError);
        }

        public void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String meshId,
                                                    ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback) {
            StubCloud.call(c -> c.productCandidates(homeId, productId, groupId, meshId), callback::onSuccess, callback::onError);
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

    public static final class Device implements com.tuya.smart.sdk.api.ITuyaDevice {
        private final String devId;

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            StubCloud.call(c -> {
                c.removeDevice(devId);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        // The pairing result page names the added device
        public void renameDevice(String name, IResultCallback callback) {
            StubCloud.call(c -> {
                c.renameDevice(devId, name);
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

    // Pairing (activator module)
    public static ActivatorInstance getActivatorInstance() {
        return new ActivatorInstance();
    }

    // ---- message centre and push

    public static MessageManager getMessageInstance() {
        return new MessageManager();
    }

    public static PushManager getPushInstance() {
        return new PushManager();
    }

    /** The message centre's list queries and do-not-disturb reads; answers come from the API cloud stand-in. */
    public static final class MessageManager {
        public void getMessageListByMsgType(int offset, int limit, com.tuya.smart.sdk.bean.message.MessageType type,
                                            com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.bean.message.MessageListBean> callback) {
            getMessageListByMsgSrcId(offset, limit, type, null, false, callback);
        }

        public void getMessageListByMsgSrcId(int offset, int limit, com.tuya.smart.sdk.bean.message.MessageType type, String msgSrcId,
                                             boolean includeRead,
                                             com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.bean.message.MessageListBean> callback) {
            ApiCalls.call(c -> new com.tuya.smart.sdk.bean.message.MessageListBean(
                    new ArrayList<>(c.messages(type.getType(), msgSrcId, offset, limit)),
                    c.messageCount(type.getType(), msgSrcId)), callback::onSuccess, callback::onError);
        }

        public void getDNDList(com.tuya.smart.sdk.api.ITuyaDataCallback<ArrayList<com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO>> callback) {
            ApiCalls.call(c -> new ArrayList<>(c.dndList()), callback::onSuccess, callback::onError);
        }

        public void getDeviceDNDSetting(com.tuya.smart.sdk.api.ITuyaDataCallback<Boolean> callback) {
            ApiCalls.call(com.tuya.smart.android.network.ApiCloud::dndOpen, callback::onSuccess, callback::onError);
        }

        public void cancelAll() {
        }
    }

    /** The user's push switches: all pushes, and each kind of push. */
    public static final class PushManager {
        public void getPushStatus(ITuyaResultCallback<com.tuya.smart.sdk.bean.push.PushStatusBean> callback) {
            ApiCalls.call(c -> new Gson().fromJson("{\"isPushEnable\":\"" + (c.pushEnabled() ? 1 : 0) + "\"}",
                    com.tuya.smart.sdk.bean.push.PushStatusBean.class), callback::onSuccess, callback::onError);
        }

        public void setPushStatus(boolean open, com.tuya.smart.sdk.api.ITuyaDataCallback<Boolean> callback) {
            ApiCalls.call(c -> {
                c.setPushEnabled(open);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void getPushStatusByType(com.tuya.smart.sdk.bean.push.PushType type,
                                        com.tuya.smart.sdk.api.ITuyaDataCallback<Boolean> callback) {
            ApiCalls.call(c -> c.pushEnabled(type.name()), callback::onSuccess, callback::onError);
        }

        public void setPushStatusByType(com.tuya.smart.sdk.bean.push.PushType type, boolean open,
                                        com.tuya.smart.sdk.api.ITuyaDataCallback<Boolean> callback) {
            ApiCalls.call(c -> {
                c.setPushEnabled(type.name(), open);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void onDestroy() {
        }
    }

    // scene module: the SDK's local view of the cloud's homes and devices
    // ---- Bluetooth bonding: the classic Bluetooth side of paired devices, as the cloud records it

    public static BleManager getBleManager() {
        return new BleManager();
    }

    // Mesh gateway pairing
    public static BlueMeshConfig getBlueMeshConfig() {
        return new BlueMeshConfig();
    }

    /** Pairs mesh gateways heard over Bluetooth: each joins the home's Wi-Fi network the builder gives. */
    public static final class BlueMeshConfig {
        /** The home's Bluetooth mesh network, made when it has none yet. */
        public void queryOrCreateMesh(long homeId, com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.bean.BlueMeshBean> callback) {
            StubCloud.call(c -> c.meshOf(homeId), callback::onSuccess, callback::onError);
        }

        /** The home's mesh network; null when it has none yet. */
        public com.tuya.smart.sdk.bean.BlueMeshBean getMesh(long homeId) {
            return StubCloud.get().meshes().get(homeId);
        }

        public com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator newWifiActivator(
                com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder builder) {
            return new com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator() {
                private boolean stopped;

                @Override
                public void startActivator() {
                    for (com.tuya.smart.android.blemesh.bean.SearchDeviceBean bean : builder.searchDeviceBeans) {
                        StubCloud.call(c -> c.joinMesh(builder.homeId, bean.mac, builder.ssid, builder.password), device -> {
                            if (!stopped) builder.listener.onSuccess(bean.mac, device);
                        }, (code, error) -> {
                            if (!stopped) builder.listener.onError(bean.mac, code, error);
                        });
                    }
                    StubCloud.call(c -> true, done -> {
                        if (!stopped) builder.listener.onFinish();
                    }, (code, error) -> { });
                }

                @Override
                public void stopActivator() {
                    stopped = true;
                }
            };
        }
    }

    private static final BleOperator BLE_OPERATOR = new BleOperator();

    /** The phone's one Bluetooth radio. */
    public static BleOperator getBleOperator() {
        return BLE_OPERATOR;
    }

    public static final class BleManager {
        /** The device's Bluetooth address and whether the phone is bonded with it. */
        public void getBluetoothState(String devId, ITuyaResultCallback<com.tuya.smart.android.ble.api.BluetoothBondStateBean> callback) {
            StubCloud.call(c -> c.btState(devId), callback::onSuccess, callback::onError);
        }
    }

    public static final class BleOperator {
        public void createBond(String mac, IResultCallback callback) {
            StubCloud.call(c -> {
                c.setBond(mac, true);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        /** A scan of the phone's own Bluetooth whose results the system hands to the intent; none while Bluetooth is off. */
        public void startScan(List<android.bluetooth.le.ScanFilter> filters, android.bluetooth.le.ScanSettings settings,
                              android.app.PendingIntent callbackIntent) {
            android.bluetooth.le.BluetoothLeScanner scanner = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner != null) scanner.startScan(filters, settings, callbackIntent);
        }

        public void stopScan(android.app.PendingIntent callbackIntent) {
            android.bluetooth.le.BluetoothLeScanner scanner = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner != null) scanner.stopScan(callbackIntent);
        }

        // The pairing module's Bluetooth search
        private android.os.Handler scanHandler;

        /**
         * Searches for devices in Bluetooth pairing mode until the setting's timeout: with the phone's Bluetooth on,
         * each device of the cloud data's pairing list is heard once. The radio is hardware; nothing else is heard.
         */
        public void startLeScan(com.tuya.smart.android.ble.api.LeScanSetting setting,
                                com.tuya.smart.android.ble.api.TuyaBleScanResponse response) {
            stopLeScan();
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            scanHandler = handler;
            response.onScanStart();
            android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                for (com.tuya.smart.sdk.bean.DeviceBean device : StubCloud.get().pairingDevices()) {
                    handler.post(() -> response.onResult(new com.tuya.smart.android.ble.api.ScanDeviceBean(
                            device.getDevId(), device.getName(), device.getDevId(), "SINGLE_BLE")));
                }
            }
            handler.postDelayed(() -> {
                scanHandler = null;
                response.onScanStop("timeout");
            }, setting.getTimeout());
        }

        public void stopLeScan() {
            if (scanHandler != null) scanHandler.removeCallbacksAndMessages(null);
            scanHandler = null;
        }

        public void removeBond(String mac, IResultCallback callback) {
            StubCloud.call(c -> {
                c.setBond(mac, false);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }

    public static DataInstance getDataInstance() {
        return new DataInstance();
    }

    public static final class DataInstance {
        /** The home, or null when the user has no such home. */
        public com.tuya.smart.home.sdk.bean.HomeBean getHomeBean(long homeId) {
            try {
                return StubCloud.get().homeDetail(homeId);
            } catch (StubCloud.CloudError e) {
                return null;
            }
        }

        /** The device, or null when no home of the user has it. */
        public com.tuya.smart.sdk.bean.DeviceBean getDeviceBean(String devId) {
            try {
                return StubCloud.get().device(devId);
            } catch (StubCloud.CloudError e) {
                return null;
            }
        }

        /** group: the cloud already keeps each group it made, so there is nothing to add to a cache here. */
        public void addGroup(com.tuya.smart.interior.device.bean.GroupRespBean group) {
        }

        // Groups
        /** The group, or null when no home of the user has it. */
        public com.tuya.smart.sdk.bean.GroupBean getGroupBean(long groupId) {
            return StubCloud.get().group(groupId);
        }

        // Pairing by code
        public com.tuya.smart.sdk.bean.DeviceBean getDev(String devId) {
            return getDeviceBean(devId);
        }

        /** Asks the cloud for the device; one that no home of the user has is an error. */
        public void queryDev(String devId, com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.bean.DeviceBean> callback) {
            StubCloud.call(c -> c.device(devId), callback::onSuccess, callback::onError);
        }
    }

    // ---- Groups

    /** The local groups of Zigbee gateways (hardware): the cloud stand-in keeps their members. */
    public static ZigbeeGroup newZigbeeGroupInstance() {
        return new ZigbeeGroup();
    }

    /** group: a gateway group of the cloud, by its id. */
    public static ZigbeeGroup newZigbeeGroupInstance(long groupId) {
        ZigbeeGroup group = new ZigbeeGroup();
        group.groupId = groupId;
        return group;
    }

    /** group: a mesh or beacon group of the cloud; its devices are reached over their mesh (hardware). */
    public static Group newGroupInstance(long groupId) {
        return new Group(groupId);
    }

    public static final class Group {
        private final long groupId;

        Group(long groupId) {
            this.groupId = groupId;
        }

        public void addDevice(String devId, IResultCallback callback) {
            StubCloud.call(c -> {
                c.meshGroupMember(groupId, devId, true);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        public void removeDevice(String devId, IResultCallback callback) {
            StubCloud.call(c -> {
                c.meshGroupMember(groupId, devId, false);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        public void renameGroup(String name, IResultCallback callback) {
            StubCloud.call(c -> {
                c.renameGroup(groupId, name);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        public void updateDeviceList(List<String> devIds, IResultCallback callback) {
            StubCloud.call(c -> {
                com.tuya.smart.sdk.bean.GroupBean g = c.group(groupId);
                if (g == null) throw new StubCloud.CloudError("GROUP_NOT_EXIST", "群组不存在");
                for (com.tuya.smart.home.sdk.bean.HomeBean home : c.homes()) {
                    if (home.getGroupList().stream().anyMatch(x -> x.getId() == groupId)) {
                        c.saveGroupDevices(home.getHomeId(), groupId, devIds);
                    }
                }
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }

    public static final class ZigbeeGroup {
        /** Puts the gateway meshId's sub-devices into its group groupId; a device elsewhere or offline fails. */
        public void addDeviceToGroup(String meshId, List<String> devIds, String groupId,
                                     ITuyaResultCallback<com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean> callback) {
            StubCloud.call(c -> c.zigbeeGroup(meshId, groupId, devIds, true), callback::onSuccess, callback::onError);
        }

        private long groupId;

        /** group: the group's devices in the cloud once the gateway has done its part. */
        public void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback) {
            StubCloud.call(c -> {
                c.saveGroupDevices(homeId, groupId, devIds);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        public void delDeviceToGroup(String meshId, List<String> devIds, String groupId,
                                     ITuyaResultCallback<com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean> callback) {
            StubCloud.call(c -> c.zigbeeGroup(meshId, groupId, devIds, false), callback::onSuccess, callback::onError);
        }
    }

    public static com.tuya.smart.sdk.api.ITuyaWifiGroup newWifiGroupInstance() {
        return new WifiGroup();
    }

    /** The group's calls carry its id themselves, so the instance is the same. */
    public static com.tuya.smart.sdk.api.ITuyaWifiGroup newWifiGroupInstance(long groupId) {
        return new WifiGroup();
    }

    // ---- The pairing result's room choice
    public static Room newRoomInstance(long roomId) {
        return new Room(roomId);
    }

    public static final class Room {
        private final long roomId;

        Room(long roomId) {
            this.roomId = roomId;
        }

        /** Puts the device in this room (and out of any other room of its home). */
        public void addDevice(String devId, IResultCallback callback) {
            StubCloud.call(c -> {
                c.moveDeviceToRoom(roomId, devId);
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }
}
