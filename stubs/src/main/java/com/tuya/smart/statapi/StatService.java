// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.statapi;

import com.tuya.smart.api.service.MicroService;

import java.util.Map;

/** The analytics service; this app sends no analytics, so no module registers one. */
public abstract class StatService extends MicroService {
    public abstract void event(String eventId);

    public abstract void event(String eventId, Map<String, String> values);

    public abstract void setDebug(boolean debug);
}
