package com.cynonex.weiju;

import com.cynonex.weiju.info.face.FaceInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in data of the Weiju cloud (see WeijuManage): the signed-in user's token and VoIP
 * account, the door devices of community 1, the elevators, and the faces enrolled per residence.
 */
public final class WeijuCloud {
    public static final String TOKEN = "weiju-token-1";
    public static final String VOIP_USER = "8001";
    public static final String VOIP_PASSWORD = "voip-8001";
    public static final String VOIP_DOMAIN = "127.0.0.1";
    public static final int VOIP_PORT = 5060;
    private static final Set<String> DOORS = new HashSet<>();
    private static final Set<String> ELEVATORS = new HashSet<>();
    private static final Map<String, FaceInfo> FACES = new HashMap<>();
    private static final Map<String, Integer> OPENINGS = new HashMap<>();

    static {
        DOORS.add("1/door-0101");
        ELEVATORS.add("1/lift-a");
    }

    private WeijuCloud() {
    }

    /** Opens a door of a community; false when the cloud has no such door. */
    public static synchronized boolean unlock(int cid, String deviceCode) {
        String key = cid + "/" + deviceCode;
        if (!DOORS.contains(key)) {
            return false;
        }
        Integer n = OPENINGS.get(key);
        OPENINGS.put(key, n == null ? 1 : n + 1);
        return true;
    }

    public static synchronized int openings(int cid, String deviceCode) {
        Integer n = OPENINGS.get(cid + "/" + deviceCode);
        return n == null ? 0 : n;
    }

    public static synchronized boolean callElevator(int cid, String group) {
        return ELEVATORS.contains(cid + "/" + group);
    }

    public static synchronized FaceInfo face(String residentialId) {
        return FACES.get(residentialId);
    }

    public static synchronized FaceInfo saveFace(String residentialId, List<String> images, String remark) {
        FaceInfo info = new FaceInfo(residentialId, images, remark);
        FACES.put(residentialId, info);
        return info;
    }
}
