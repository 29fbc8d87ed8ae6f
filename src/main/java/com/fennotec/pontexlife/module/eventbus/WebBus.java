package com.fennotec.pontexlife.module.eventbus;

/**
 * Tells the open web pages to reload (after an activity sign-up succeeded).
 */
public class WebBus {
    private boolean load;

    public WebBus(boolean load) {
        this.load = load;
    }

    public boolean isLoad() {
        return load;
    }
}
