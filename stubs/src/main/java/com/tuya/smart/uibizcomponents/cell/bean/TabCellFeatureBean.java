// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.uibizcomponents.cell.bean;

import android.content.Context;

/** A menu cell's look: the space above a section of cells. */
public class TabCellFeatureBean {
    public float getSectionSpace(Context context) {
        return 12 * context.getResources().getDisplayMetrics().density;
    }
}
