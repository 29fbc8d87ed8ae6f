// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.utils;

/** The app's UI config by component: the app ships none, so every component keeps its default look. */
public final class UIConfigUtil {
    private UIConfigUtil() {
    }

    public static <T> T getFeatureBean(String component, Class<T> type) {
        return null;
    }
}
