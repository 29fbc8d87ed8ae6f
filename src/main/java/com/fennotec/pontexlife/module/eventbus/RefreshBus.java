package com.fennotec.pontexlife.module.eventbus;

/**
 * Asks the coupon lists to reload.
 */
public class RefreshBus {
    private boolean refresh;

    public RefreshBus(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
