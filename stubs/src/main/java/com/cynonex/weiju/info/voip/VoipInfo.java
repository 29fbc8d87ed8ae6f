package com.cynonex.weiju.info.voip;

/**
 * Stand-in for the Weiju SDK's VoIP account (cloud client): SIP user, password, domain and port.
 */
public class VoipInfo {
    private final String username;
    private final String password;
    private final String domain;
    private final int port;

    public VoipInfo(String username, String password, String domain, int port) {
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }
}
