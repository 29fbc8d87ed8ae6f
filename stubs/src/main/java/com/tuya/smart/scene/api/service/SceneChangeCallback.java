// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.api.service;

/** Told when the home's scenes change in the cloud. */
public interface SceneChangeCallback {
    void onDisableScene(String sceneId);

    void onEnableScene(String sceneId);

    void onDeleteScene(String sceneId);

    void onAddScene(String sceneId);

    void onUpdateScene(String sceneId);
}
