// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uicomponents.thirdpartymultib.bean;

import android.content.Context;

/** A third-party service cell's look: the space between cells and the narrowest a cell may be (phone, tablet). */
public class ThirdPartyMultiBViewFeatureBean {
    public float getItemSpace(Context context) {
        return 12 * context.getResources().getDisplayMetrics().density;
    }

    public float getMinWidth(Context context) {
        return 100 * context.getResources().getDisplayMetrics().density;
    }

    public float getPadMinWidth(Context context) {
        return 140 * context.getResources().getDisplayMetrics().density;
    }
}
