// Stand-in for afkT DevUtils ResourceUtils, not served: resources read through DevUtils' context.
package dev.utils.app;

import androidx.core.content.ContextCompat;

import dev.DevUtils;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(DevUtils.getContext(), id);
    }

    public static int getDimensionInt(int id) {
        return (int) DevUtils.getContext().getResources().getDimension(id);
    }

    public static String getString(int id) {
        return DevUtils.getContext().getString(id);
    }
}
