// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

/** A gateway's local scene ids: scene id (sid) and group id (gid) on gateway gwId. */
public class StandardSceneInfo {
    private String sid;
    private String gid;
    private String gwId;

    public StandardSceneInfo() {
    }

    /** From an action's {sid, gid, gwId}. */
    public StandardSceneInfo(String[] info) {
        if (info != null && info.length >= 3) {
            sid = info[0];
            gid = info[1];
            gwId = info[2];
        }
    }

    public String getSid() { return sid; }
    public String getGid() { return gid; }
    public String getGwId() { return gwId; }
}
