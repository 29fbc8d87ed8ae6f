// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.service;

import com.tuya.smart.wrapper.api.TuyaWrapper;

import java.util.HashMap;
import java.util.Map;

/** The registry of services, by interface class name. */
public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, MicroService> services = new HashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void register(String name, MicroService service) {
        services.put(name, service);
    }

    /** The service registered under name; null (reported to the wrapper's listener) when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends MicroService> T findServiceByInterface(String name) {
        MicroService service = services.get(name);
        if (service == null) {
            TuyaWrapper.serviceNotFound(name);
        }
        return (T) service;
    }
}
