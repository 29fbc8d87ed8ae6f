// Stand-in for afkT DevUtils SizeUtils, not served: dp to px with the display density.
package dev.utils.app;

import dev.DevUtils;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dipConvertPx(float value) {
        float scale = DevUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }
}
