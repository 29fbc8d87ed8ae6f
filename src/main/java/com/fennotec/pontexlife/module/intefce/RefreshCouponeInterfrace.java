package com.fennotec.pontexlife.module.intefce;

/**
 * A coupon list that can be told to reload.
 */
public interface RefreshCouponeInterfrace {
    void RefreshCouponeInterfrace(boolean refresh);
}
