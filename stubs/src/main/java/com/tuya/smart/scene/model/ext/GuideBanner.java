// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.ext;

/** A page of the scene tab's first-use guide: its words and its picture's address. */
public class GuideBanner {
    private String context;
    private String iconUrl;

    public String getContext() { return context; }

    public String getIconUrl() { return iconUrl; }
}
