package com.tuya.smart.personal.config;

import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.personal.config.bean.LinkBean;

/** Me page entries as the app's remote configuration sets them: an entry shows unless its "show" is false. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static LinkBean path(String key, String defaultLink) {
        return new LinkBean(TuyaConfig.path("personalcenter:" + key).valueBoolean("show", true), defaultLink);
    }
}
