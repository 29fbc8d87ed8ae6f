package com.fennotec.pontexlife.module.intefce;

/**
 * Holder of the refresh callback a community page hands to its child lists.
 */
public interface SmartRefreshListener {
    interface SmartRefresh {
        void refresh();
    }
}
