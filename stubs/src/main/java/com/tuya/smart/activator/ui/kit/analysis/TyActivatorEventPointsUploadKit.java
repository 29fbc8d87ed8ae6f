// Stand-in for the pairing module's analytics upload (an analytics service, not rebuilt; see README): events go to the log.
package com.tuya.smart.activator.ui.kit.analysis;

import com.tuya.smart.android.common.utils.L;

public final class TyActivatorEventPointsUploadKit {
    private static final TyActivatorEventPointsUploadKit INSTANCE = new TyActivatorEventPointsUploadKit();

    public static TyActivatorEventPointsUploadKit getInstance() {
        return INSTANCE;
    }

    /** How the user came to add a device ("manual", ...). */
    public void eventEntryTypeUpload(String entryType) {
        L.d("ActivatorEvent", "entry type " + entryType);
    }

    /** A named event of the pairing pages (the scan page's search time-out). */
    public void eventUpload(String event) {
        L.d("ActivatorEvent", event);
    }

    public void eventUpload(String event, java.util.Map<String, Object> fields) {
        L.d("ActivatorEvent", event + " " + fields);
    }

    /** A pairing run ended: how many devices it tried and how many failed. */
    public void eventFinishBusinessFlow(int total, int failed) {
        L.d("ActivatorEvent", "finish " + total + ", failed " + failed);
    }

    /** What a pairing page shows ("bt_not_open", ...). */
    public void activatorItemStatusUpload(String name) {
        L.d("ActivatorEvent", "item status " + name);
    }
}
