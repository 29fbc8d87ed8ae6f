// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.api;

import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.model.NormalScene;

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
                com.tuya.smart.home.sdk.bean.scene.SceneBean s = c.sceneDetail(homeId, sceneId);
                return new NormalScene(s.getId(), s.getName());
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
    }

    public static class ExecuteService {
        public void executeScene(NormalScene scene, com.tuya.smart.sdk.api.IResultCallback callback) {
            StubCloud.call(c -> {
                c.runScene(scene.getId());
                return true;
            }, ok -> callback.onSuccess(), callback::onError);
        }
    }
}
