// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.gzlminiapp.open.api;

import com.tuya.smart.api.service.MicroService;

import java.util.List;

/** The mini-app module's cache (this app has no mini-apps and registers none). */
public abstract class AbsMiniAppClearCacheService extends MicroService {
    public abstract List<String> getCacheDir();

    public abstract void clearCache();
}
