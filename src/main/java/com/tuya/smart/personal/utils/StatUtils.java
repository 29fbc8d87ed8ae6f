package com.tuya.smart.personal.utils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;

import java.util.Map;

/** The personal module's analytics events, sent through the app's StatService when one is registered. */
public final class StatUtils {
    private StatUtils() {
    }

    public static void event(String eventId) {
        StatService service = MicroContext.findServiceByInterface(StatService.class.getName());
        if (service != null) service.event(eventId);
    }

    public static void event(String eventId, Map<String, String> values) {
        StatService service = MicroContext.findServiceByInterface(StatService.class.getName());
        if (service != null) service.event(eventId, values);
    }
}
