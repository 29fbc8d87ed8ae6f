// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uicomponents.thirdparty.bean;

import android.content.Context;

/** The third-party services block's look: its side padding. */
public class ThirdPartyFeatureBean {
    public float getPadding(Context context) {
        return 16 * context.getResources().getDisplayMetrics().density;
    }
}
