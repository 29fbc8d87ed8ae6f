package com.fennotec.pontexlife.module.intefce;

/**
 * Tells an order page that its payment ended (close it when true).
 */
public interface PlayCloseOderIntefe {
    void onPlayCloseOderIntefe(boolean isclose);
}
