// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.api;

import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.RecommendScene;
import com.tuya.smart.scene.model.ext.ProductUrl;

import java.util.List;

/** Scene service of the SDK: scene details, order, deletion and automation switches, and running scenes. */
public class ISceneService {
    public BaseService baseService() {
        return new BaseService();
    }

    public ExecuteService executeService() {
        return new ExecuteService();
    }

    public static class BaseService {
        public void getSceneDetail(long homeId, String sceneId, IResultCallback<NormalScene> callback) {
            StubCloud.call(c -> {
                return c.normalScene(homeId, sceneId);
            }, callback::onSuccess, callback::onError);
        }

        public void deleteSceneWithHomeId(long homeId, String sceneId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.deleteScene(homeId, sceneId);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.sortScenes(homeId, sceneIds);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void enableAutomation(String sceneId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.enableAutomation(sceneId, true);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void disableAutomation(String sceneId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.enableAutomation(sceneId, false);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        // scene module: the scene editor's and the scene cache's calls
        public void getSimpleSceneAll(long homeId, IResultCallback<List<NormalScene>> callback) {
            StubCloud.call(c -> c.normalScenes(homeId), callback::onSuccess, callback::onError);
        }

        public void getSceneALlMemberCache(long homeId, IResultCallback<List<NormalScene>> callback) {
            getSimpleSceneAll(homeId, callback);
        }

        public void saveScene(long homeId, NormalScene scene, IResultCallback<NormalScene> callback) {
            StubCloud.call(c -> c.saveScene(homeId, scene), callback::onSuccess, callback::onError);
        }

        public void modifyScene(String sceneId, NormalScene scene, IResultCallback<NormalScene> callback) {
            StubCloud.call(c -> c.modifyScene(sceneId, scene), callback::onSuccess, callback::onError);
        }

        public void deleteScene(String sceneId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.deleteScene(sceneId);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        public void deleteBatchSceneData(long homeId, List<String> sceneIds, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                for (String id : sceneIds) c.deleteScene(id);
                return true;
            }, callback::onSuccess, callback::onError);
        }

        /**
         * The time argument is ignored in this stub and the scene is simply enabled, unlike the
         * SDK, whose timed call sends the time with the enable request.
         */
        public void enableAutomationWithTime(String sceneId, int time, IResultCallback<Boolean> callback) {
            enableAutomation(sceneId, callback);
        }

        public void getCountLimit(long homeId, IResultCallback<com.tuya.smart.scene.model.ext.CountLimit> callback) {
            StubCloud.call(c -> c.countLimit(homeId), callback::onSuccess, callback::onError);
        }
    }

    public static class ExecuteService {
        public void executeScene(NormalScene scene, com.tuya.smart.sdk.api.IResultCallback callback) {
            StubCloud.call(c -> {
                c.runScene(scene.getId());
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }

        // scene tab: who hears of scene changes pushed by the cloud (this stand-in has no other client
        // that changes a home's scenes, so it pushes none)
        private static com.tuya.smart.scene.api.service.SceneChangeCallback sceneChangeCallback;

        public void registerDeviceMqttListener(com.tuya.smart.scene.api.service.SceneChangeCallback callback) {
            sceneChangeCallback = callback;
        }

        public void unRegisterDeviceMqttListener() {
            sceneChangeCallback = null;
        }
    }

    // scene module: the services of the scene editor's extras and its condition catalogue
    public ExtService extService() {
        return new ExtService();
    }

    public ConditionService conditionService() {
        return new ConditionService();
    }

    /** Devices as scene actions use them. The cloud's devices are Wi-Fi devices: no gateway holds local scenes. */
    public static class ExtService {
        public com.tuya.smart.sdk.bean.DeviceBean getDevice(String deviceId) {
            try {
                return StubCloud.get().device(deviceId);
            } catch (StubCloud.CloudError e) {
                return null;
            }
        }

        public String getDeviceCommunication(String deviceId) {
            com.tuya.smart.sdk.bean.DeviceBean device = getDevice(deviceId);
            return device == null ? null : device.getCommunicationId();
        }

        public String getDeviceNodeId(String deviceId) {
            com.tuya.smart.sdk.bean.DeviceBean device = getDevice(deviceId);
            return device == null ? null : device.getNodeId();
        }

        /** True when the device already shows every data point of the action. */
        public boolean isDeviceDpOk(String devId, java.util.Map<String, Object> executorProperty) {
            com.tuya.smart.sdk.bean.DeviceBean device = getDevice(devId);
            if (device == null) return false;
            for (java.util.Map.Entry<String, Object> e : executorProperty.entrySet()) {
                if (!java.util.Objects.equals(device.getDps().get(e.getKey()), e.getValue())) return false;
            }
            return true;
        }

        public boolean isModeWR(String devId, java.util.Map<String, Object> executorProperty) {
            return false;
        }

        public void executeDeviceDp(com.tuya.smart.scene.model.action.SceneAction action) {
            StubCloud.call(c -> {
                c.publishDps(action.getEntityId(), action.getExecutorProperty());
                return true;
            }, ok -> { }, (code, error) -> { });
        }

        public void addGidSid(List<String> cids, com.tuya.smart.scene.model.device.StandardSceneInfo info) {
        }

        public void clearGidSid(List<String> cids, com.tuya.smart.scene.model.device.StandardSceneInfo info) {
        }

        public void registerGwMqttListener(kotlin.jvm.functions.Function4<Integer, String, List<String>, List<Integer>, ?> listener) {
        }

        public void unRegisterGwMqttListener() {
        }

        public void registerDeviceListener(String deviceId, kotlin.jvm.functions.Function2<String, String, ?> listener) {
        }

        public void unRegisterDevListener(String deviceId) {
        }

        public boolean groupHasDevice(com.tuya.smart.scene.model.action.SceneAction action, String deviceId) {
            return false;
        }

        public void addGeofence(com.tuya.smart.scene.model.condition.SceneCondition condition) {
        }

        public void removeGeofence(String geofenceId) {
        }

        // scene module: notifications of a scene
        public void getPushServices(IResultCallback<List<com.tuya.smart.scene.model.action.PushItemData>> callback) {
            StubCloud.call(StubCloud::pushServices, callback::onSuccess, callback::onError);
        }

        /** kind: "mobile" (phone call) or "sms" (text message). */
        public void getServiceLeftTime(String kind, IResultCallback<com.tuya.smart.scene.model.action.ServiceLeftTime> callback) {
            StubCloud.call(c -> c.serviceLeftTime(kind), callback::onSuccess, callback::onError);
        }

        public void getPushContacts(IResultCallback<String> callback) {
            StubCloud.call(StubCloud::pushContacts, callback::onSuccess, callback::onError);
        }

        public void getGuideBannerAll(IResultCallback<com.tuya.smart.scene.model.ext.BannerList> callback) {
            StubCloud.call(StubCloud::guideBanners, callback::onSuccess, callback::onError);
        }

        /** Cover colours and icons the scene editor offers. */
        public void getSceneStyle(IResultCallback<com.tuya.smart.scene.model.edit.SceneStyle> callback) {
            StubCloud.call(c -> {
                com.tuya.smart.scene.model.edit.SceneStyle style = new com.tuya.smart.scene.model.edit.SceneStyle();
                style.setCoverColors(java.util.Arrays.asList("63A993", "4CAF50", "FF9800", "2196F3"));
                style.setCoverIconList(java.util.Arrays.asList("scene_label.png"));
                return style;
            }, callback::onSuccess, callback::onError);
        }
    }

    /** The condition types a home's scenes may use. */
    public static class ConditionService {
        public void getConditionAll(long homeId, boolean fahrenheit, IResultCallback<List<Integer>> callback) {
            StubCloud.call(c -> c.conditionTypes(homeId), callback::onSuccess, callback::onError);
        }

        /** The family members who can open the lock devId. */
        public void getLockDeviceMembers(String devId, IResultCallback<List<com.tuya.smart.scene.model.condition.LockDeviceMember>> callback) {
            StubCloud.call(c -> c.lockMembers(devId), callback::onSuccess, callback::onError);
        }

        /** The weathers a condition may watch in the home, temperatures in Fahrenheit or Celsius. */
        public void getWeatherConditionAll(long homeId, boolean fahrenheit,
                                           IResultCallback<List<com.tuya.smart.scene.model.condition.WeatherData>> callback) {
            StubCloud.call(c -> c.weatherConditions(homeId, fahrenheit), callback::onSuccess, callback::onError);
        }
    }

    public RecommendService recommendService() {
        return new RecommendService();
    }

    /** Recommended scenes: the cloud's templates, filled with the home's devices; saved or dismissed per home. */
    public static class RecommendService {
        /** "save" stores scene as the home's own, "remove" dismisses the recommendation. */
        public void handleRecommend(long homeId, String recommendId, String action, NormalScene scene,
                                    IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                if ("save".equals(action)) {
                    c.saveRecommendation(homeId, recommendId, scene);
                } else {
                    c.dismissRecommendation(homeId, recommendId);
                }
                return true;
            }, callback::onSuccess, callback::onError);
        }

        /** Whether the home may get recommendations: any home of the user may. */
        public void requireRecommendMatch(long homeId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> c.recommendations(homeId) != null, callback::onSuccess, callback::onError);
        }

        public void requireRecommendMatchTwo(long homeId, IResultCallback<Boolean> callback) {
            requireRecommendMatch(homeId, callback);
        }

        public void getRecommendAll(long homeId, IResultCallback<List<RecommendScene>> callback) {
            StubCloud.call(c -> c.recommendations(homeId), callback::onSuccess, callback::onError);
        }

        public void getCollectAll(long homeId, IResultCallback<List<RecommendScene>> callback) {
            StubCloud.call(c -> c.collectedRecommendations(homeId), callback::onSuccess, callback::onError);
        }

        public void getHomeRecommend(long homeId, IResultCallback<List<RecommendScene>> callback) {
            StubCloud.call(c -> c.homeRecommendations(homeId), callback::onSuccess, callback::onError);
        }

        public void getRecommendsByDevice(long homeId, String deviceId, int size, IResultCallback<List<RecommendScene>> callback) {
            StubCloud.call(c -> c.deviceRecommendations(homeId, deviceId, size), callback::onSuccess, callback::onError);
        }

        public void requestRecommendDetail(long homeId, String recommendId, IResultCallback<RecommendScene> callback) {
            StubCloud.call(c -> c.recommendation(homeId, recommendId), callback::onSuccess, callback::onError);
        }

        public void unlikeRecommend(long homeId, long recommendId, IResultCallback<Boolean> callback) {
            StubCloud.call(c -> {
                c.dismissRecommendation(homeId, String.valueOf(recommendId));
                return true;
            }, callback::onSuccess, callback::onError);
        }

        /** Where the product can be bought (the app's own shop and an OEM app's shop are one table here). */
        public void getProductUrl(long homeId, String productId, String countryCode, IResultCallback<ProductUrl> callback) {
            StubCloud.call(c -> c.productUrl(productId), callback::onSuccess, callback::onError);
        }

        public void getOemProductUrl(long homeId, String productId, String countryCode, IResultCallback<ProductUrl> callback) {
            getProductUrl(homeId, productId, countryCode, callback);
        }
    }

    /** Weather cities, from the cloud's city table. */
    public static class CityService {
        public void getCityByCityId(long cityId, IResultCallback<com.tuya.smart.scene.model.condition.LocationCity> callback) {
            StubCloud.call(c -> c.city(cityId), callback::onSuccess, callback::onError);
        }

        public void getCityList(IResultCallback<List<com.tuya.smart.scene.model.condition.LocationCity>> callback) {
            StubCloud.call(StubCloud::cityList, callback::onSuccess, callback::onError);
        }

        public void getCityByLatLng(String lon, String lat, IResultCallback<com.tuya.smart.scene.model.condition.LocationCity> callback) {
            StubCloud.call(c -> c.nearestCity(Double.parseDouble(lon), Double.parseDouble(lat)), callback::onSuccess, callback::onError);
        }
    }

    public CityService cityService() {
        return new CityService();
    }

    // scene module: the execution logs of a home's scenes
    public LogService logService() {
        return new LogService();
    }

    /** Execution logs: pages of runs (of all scenes, or of those acting on one device) and the actions of one run. */
    public static class LogService {
        /**
         * startTime, endTime and lastRecordTime are ignored in this stub, so a page can hold runs
         * from any time, unlike the SDK's log query, which is bounded by that time window.
         */
        public void getExecuteLogAll(long relationId, long startTime, long endTime, int size, String lastId, Long lastRecordTime,
                                     IResultCallback<com.tuya.smart.scene.model.log.ExecuteLogList> callback) {
            StubCloud.call(c -> c.executeLogs(relationId, null, startTime, endTime, size, lastId), callback::onSuccess, callback::onError);
        }

        public void getDeviceLogAll(long relationId, String deviceId, long startTime, long endTime, int size, String lastId,
                                    Long lastRecordTime, IResultCallback<com.tuya.smart.scene.model.log.ExecuteLogList> callback) {
            // As with getExecuteLogAll, the time window and lastRecordTime are dropped here; only
            // the device id narrows the runs.
            StubCloud.call(c -> c.executeLogs(relationId, deviceId, startTime, endTime, size, lastId), callback::onSuccess, callback::onError);
        }

        public void getExecuteLogDetail(long relationId, String eventId, long startTime, long endTime, long returnType,
                                        IResultCallback<List<com.tuya.smart.scene.model.log.ExecuteLogDetail>> callback) {
            StubCloud.call(c -> c.executeLogDetail(relationId, eventId), callback::onSuccess, callback::onError);
        }

        /** Answers come at once here, so there is no call left to cancel. */
        public void onDestroy() {
        }
    }

    // scene module: devices and their data points as scene conditions and actions use them
    public DeviceService deviceService() {
        return new DeviceService();
    }
}
