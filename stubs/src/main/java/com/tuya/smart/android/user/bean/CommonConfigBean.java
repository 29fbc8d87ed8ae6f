// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.android.user.bean;

/** The app build's common links, as the cloud answers them (tuya.m.app.build.common.get). */
public class CommonConfigBean {
    private String privacy;
    private String service_url;
    private String faq;
    private String method_url;
    private String router_help;

    public String getPrivacy() {
        return privacy;
    }

    public String getService_url() {
        return service_url;
    }

    public String getFaq() {
        return faq;
    }

    // The pairing pages' help links (how to pair, the router's help)
    public String getMethod_url() {
        return method_url;
    }

    public String getRouter_help() {
        return router_help;
    }
}
