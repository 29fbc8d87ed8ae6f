package com.cynonex.voip.sdk;

/**
 * Stand-in for the EVVoip SDK's account (VoIP client): a SIP user, and for a door monitor the
 * payload naming its device, community and group.
 */
public class EVVoipAccount {
    private final String username;
    private final String displayName;
    private final String domain;
    private final int port;
    private final PayLoad payLoad;

    public EVVoipAccount(String username, String displayName, String domain, int port, PayLoad payLoad) {
        this.username = username;
        this.displayName = displayName;
        this.domain = domain;
        this.port = port;
        this.payLoad = payLoad;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public PayLoad getPayLoad() {
        return payLoad;
    }

    /** What a door monitor sends with its call. */
    public static class PayLoad {
        private final String deviceCode;
        private final int cid;
        private final String group;

        public PayLoad(String deviceCode, int cid, String group) {
            this.deviceCode = deviceCode;
            this.cid = cid;
            this.group = group;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public int getCid() {
            return cid;
        }

        public String getGroup() {
            return group;
        }
    }
}
