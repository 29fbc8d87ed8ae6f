// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;

public final class MicroContext {
    private MicroContext() {
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static <T extends MicroService> T findServiceByInterface(String name) {
        return MicroServiceManager.getInstance().findServiceByInterface(name);
    }

    // Message centre, personal and speech modules; scene module
    public static android.app.Application getApplication() {
        return com.tuya.smart.home.sdk.TuyaHomeSdk.getApplication();
    }
}
