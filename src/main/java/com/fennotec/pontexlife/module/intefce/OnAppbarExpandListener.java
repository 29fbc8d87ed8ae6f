package com.fennotec.pontexlife.module.intefce;

/**
 * Asks the host page to expand its app bar.
 */
public interface OnAppbarExpandListener {
    void onExpand();
}
