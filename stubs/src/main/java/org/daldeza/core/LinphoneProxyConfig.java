package org.daldeza.core;

/**
 * Stand-in for the SIP library's account registration (SIP engine): identity, proxy, expiry.
 */
public class LinphoneProxyConfig {
    private final String identity;
    private final String proxy;
    private final int expires;
    /**
     * Kept here; the real library holds passwords in separate auth info.
     */
    private final String password;

    public LinphoneProxyConfig(String identity, String proxy, int expires, String password) {
        this.identity = identity;
        this.proxy = proxy;
        this.expires = expires;
        this.password = password;
    }

    public String getIdentity() {
        return identity;
    }

    public String getProxy() {
        return proxy;
    }

    public int getExpires() {
        return expires;
    }
}
