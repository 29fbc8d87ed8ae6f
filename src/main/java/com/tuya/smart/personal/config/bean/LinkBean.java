package com.tuya.smart.personal.config.bean;

/** A Me page entry's configuration: whether it shows, and the page it opens. */
public class LinkBean {
    private final boolean show;
    private final String link;

    public LinkBean(boolean show, String link) {
        this.show = show;
        this.link = link;
    }

    public boolean isShow() {
        return show;
    }

    public String getLink() {
        return link;
    }
}
