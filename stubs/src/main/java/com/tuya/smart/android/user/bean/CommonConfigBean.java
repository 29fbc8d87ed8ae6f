// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.android.user.bean;

/** The app build's common links, as the cloud answers them (tuya.m.app.build.common.get). */
public class CommonConfigBean {
    private String privacy;
    private String service_url;
    private String faq;
    private String method_url;

    public String getPrivacy() {
        return privacy;
    }

    public String getService_url() {
        return service_url;
    }

    public String getFaq() {
        return faq;
    }

    // t12: the lightning search page's help on putting devices in pairing mode
    public String getMethod_url() {
        return method_url;
    }
}
