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
            service = fromModuleConfig(name);
        }
        if (service == null) {
            TuyaWrapper.serviceNotFound(name);
        }
        return (T) service;
    }

    // ---- module service table

    /**
     * The service that the modules' configs (services.properties beside this class) name for the interface,
     * made on first use and kept.
     */
    private MicroService fromModuleConfig(String name) {
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = MicroServiceManager.class.getResourceAsStream("services.properties")) {
            if (in != null) config.load(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String impl = config.getProperty(name);
        if (impl == null) return null;
        try {
            MicroService service = (MicroService) Class.forName(impl).getDeclaredConstructor().newInstance();
            register(name, service);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
