// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls (Me page, scene cards).
package com.tuya.smart.uibizcomponents.utils;

/** The kit components' look (sizes, spacing) by component name; this app configures none, so each takes its defaults. */
public final class UIConfigUtil {
    private UIConfigUtil() {
    }

    public static <T> T getFeatureBean(String component, Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
