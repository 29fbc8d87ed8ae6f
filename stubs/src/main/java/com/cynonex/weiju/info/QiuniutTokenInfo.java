package com.cynonex.weiju.info;

/**
 * Stand-in for the Weiju SDK's upload token (cloud client): where face photos go and the token.
 */
public class QiuniutTokenInfo {
    private final String domain;
    private final String token;

    public QiuniutTokenInfo(String domain, String token) {
        this.domain = domain;
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }
}
