// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.ext.api;

import com.tuya.smart.scene.ext.api.bridge.ISceneLocationProvider;
import com.tuya.smart.scene.ext.api.bridge.ISceneMapProvider;

/** What the app hands the scene module: a map and a location; an app that sets none leaves the module its own choosers. */
public final class SceneExtProviderManager {
    private static final SceneExtProviderManager INSTANCE = new SceneExtProviderManager();
    private ISceneMapProvider sceneMapProvider;
    private ISceneLocationProvider sceneLocationProvider;

    private SceneExtProviderManager() {
    }

    public static SceneExtProviderManager getInstance() {
        return INSTANCE;
    }

    public ISceneMapProvider getSceneMapProvider() {
        return sceneMapProvider;
    }

    public void setSceneMapProvider(ISceneMapProvider provider) {
        sceneMapProvider = provider;
    }

    public ISceneLocationProvider getSceneLocationProvider() {
        return sceneLocationProvider;
    }

    public void setSceneLocationProvider(ISceneLocationProvider provider) {
        sceneLocationProvider = provider;
    }
}
